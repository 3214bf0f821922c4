/*
 * Preview block for the effect page: it sets its title, makes a tap open the Effect page, and adds
 * a Center_Sub_Comm_Effect built in preview mode as keyView.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览块: 当前效果器及其参数. 点击打开效果器页.
 */
public class PreView_Block_Effect extends Basic_PreView_Block {

    public PreView_Block_Effect(Context context) {
        super(context);

        setTitle(R.string.home_146);
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Effect;

        // forPreview must be set before setChannelType builds the panel.
        Center_Sub_Comm_Effect effect = new Center_Sub_Comm_Effect(context);
        effect.forPreview = true;
        // Setting keyView lets the base block lay this panel out under the title and pass it
        // channel type and data.
        addView(keyView = effect);
    }
}
