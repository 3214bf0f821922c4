package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览块: 压限曲线, GR 电平和参数. 点击打开 Comp 页.
 */
public class PreView_Block_Comp extends Basic_PreView_Block {

    public PreView_Block_Comp(Context context) {
        super(context);

        setTitle(R.string.home_142);
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Comp;

        // forPreview must be set before setChannelType builds the panel.
        Center_Sub_Comm_Comp comp = new Center_Sub_Comm_Comp(context);
        comp.forPreview = true;
        // keyView is set in the constructor, so setChannelType, setChannelItem and layout all
        // reach the panel; while it is null they skip it.
        addView(keyView = comp);
    }
}
