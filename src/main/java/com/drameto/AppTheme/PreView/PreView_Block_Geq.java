package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览块: GEQ 各频段. 点击打开 GEQ 页.
 */
public class PreView_Block_Geq extends Basic_PreView_Block {

    public PreView_Block_Geq(Context context) {
        super(context);

        setTitle(R.string.home_140);
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Geq;

        // forPreview must be set before setChannelType builds the panel.
        Center_Sub_Comm_Geq geq = new Center_Sub_Comm_Geq(context);
        geq.forPreview = true;
        // keyView is set in the constructor, so setChannelType, setChannelItem and layout reach
        // the panel; while it is null they skip it.
        addView(keyView = geq);
    }
}
