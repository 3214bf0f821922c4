/*
 * Shows four Howl_Eq_Info_Board panels, one per EQ band, each with its own bottom colour.
 * update_Handle hands a ChannelItem's four band handle items to the matching boards, together with
 * the band type. layoutSubviews stacks the boards top to bottom in LF, LMF, HMF, HF order, which
 * differs from the order they are created.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Eq_Info_Board;
import com.drameto.mu_22_mid.R;

public class Sub_Curve_Right extends Basic_View{
    public Howl_Eq_Info_Board lf_boarg;
    public Howl_Eq_Info_Board hf_boarg;
    public Howl_Eq_Info_Board lmf_boarg;
    public Howl_Eq_Info_Board hmf_boarg;

    public Sub_Curve_Right(Context context) {
        super(context);
        addView(lf_boarg = new Howl_Eq_Info_Board(context));
        addView(hf_boarg = new Howl_Eq_Info_Board(context));
        addView(lmf_boarg = new Howl_Eq_Info_Board(context));
        addView(hmf_boarg = new Howl_Eq_Info_Board(context));

        lf_boarg.bottom_color = R.color.LF_On_TF;
        hf_boarg.bottom_color = R.color.HF_On;
        lmf_boarg.bottom_color = R.color.LMF_On;
        hmf_boarg.bottom_color = R.color.HMF_On_Blue;
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Four boards need three gaps, and each gap is a fiftieth of the height.
        spaceY = height/50;

        // For example, height 400 gives spaceY 8 and board height (400 − 24) / 4 = 94. The cap
        // keeps a board no taller than the view is wide, so at width 80 each board is 80 tall and
        // the space below the last board is left empty.
        size_h = (height - spaceY*3)/4;
        if (size_h > width){
            size_h = width;
        }
        size_w = width;
        org_x = 0; org_y = 0;

        lf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = org_y + size_h + spaceY;
        lmf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = org_y + size_h + spaceY;
        hmf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = org_y + size_h + spaceY;
        hf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * channelItem must not be null. Each board receives its band's handle item and the matching
     * PeqHandleType.
     */
    public void update_Handle(ChannelItem channelItem){
        lf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_LF, channelItem.handleItem_lf);
        lmf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_LMF, channelItem.handleItem_lmf);
        hmf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_HMF, channelItem.handleItem_hmf);
        hf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_HF, channelItem.handleItem_hf);
    }

}
