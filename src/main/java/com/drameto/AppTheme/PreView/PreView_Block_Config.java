package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览块: 通道设置 (名字, link, 幻象电源, 增益或延时, pan). 点击打开 Config 页.
 */
public class PreView_Block_Config extends Basic_PreView_Block {

    public PreView_Block_Config(Context context) {
        super(context);

        setTitle(R.string.home_150);
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Config;

        // forPreview must be set before setChannelType builds the panel.
        Center_Sub_Comm_Config config = new Center_Sub_Comm_Config(context);
        config.forPreview = true;
        // keyView is set in the constructor, so later setChannelType, setChannelItem and layout
        // calls reach the panel; a null keyView is skipped.
        addView(keyView = config);
    }
}
