/*
 * Preview block for the gate page: it sets its title, makes a tap open the Gate page, and adds a
 * Center_Sub_Comm_Gate built in preview mode as keyView.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览块: Gate 曲线和参数. 点击打开 Gate 页.
 */
public class PreView_Block_Gate extends Basic_PreView_Block {

    public PreView_Block_Gate(Context context) {
        super(context);

        setTitle(R.string.home_141);
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Gate;

        // forPreview must be set before setChannelType builds the panel.
        Center_Sub_Comm_Gate gate = new Center_Sub_Comm_Gate(context);
        gate.forPreview = true;
        // Setting keyView lets the base block lay this panel out under the title and pass it
        // channel type and data.
        addView(keyView = gate);
    }
}
