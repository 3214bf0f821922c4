package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览块: PEQ 曲线. 没有碰到把手的触摸交给本块, 打开 PEQ 页.
 */
public class PreView_Block_PEQ extends Basic_PreView_Block {

    public PreView_Block_PEQ(Context context) {
        super(context);

        setTitle(R.string.home_139);
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Peq;

        // forPreview must be set before setChannelType builds the panel.
        Center_Sub_Comm_Peq peq = new Center_Sub_Comm_Peq(context);
        peq.forPreview = true;
        // In preview the curve passes a touch that misses every handle on to this block.
        peq.setIn_preview(true);
        // keyView is set only after both flags are set, so setChannelType, setChannelItem and
        // layout find the panel ready in its preview form.
        addView(keyView = peq);
    }
}
