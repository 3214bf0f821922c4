/*
 * Mute button for a channel. It picks the button image and the selected flag from the channel's
 * effective mute state on the current router and picks the text colour. Nothing is drawn when the
 * channel's show_mute flag is off; otherwise the base button class does the painting.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Mute_Btn_Item extends BC_Button_Item{
    @Override
    public Bitmap draw_Image() {
        Boolean sel_on;

        Boolean fit_on = ProHandle.get_Fit_MuteState(channelItem, ProHandle.curRouterItem);

        int tag;
        // DCA channels show only on or off. Other channels show a yellow off image when a DCA or
        // mute group affects them, and the on image replaces both while they are muted.
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA) {
            if (fit_on) {
                //显示亮
                tag = R.mipmap.bar_ch_mute_on;
            } else {
                //显示弱
                tag = R.mipmap.btn_all_round_off;
            }
            sel_on = fit_on;

        } else {
            Boolean dca = ProHandle.dca_affectToMe(channelItem);
            Boolean mute_group = ProHandle.muteGroup_affectToMe(channelItem);
            tag = R.mipmap.btn_all_round_off;
            if (dca || mute_group) {
                tag = R.mipmap.bar_ch_mute_off_yellow;
            }

            sel_on = fit_on;

            // The null check leaves the off image in place when no mute state is returned.
            if (sel_on != null && sel_on.booleanValue() == true) {
                //显示亮
                tag = R.mipmap.bar_ch_mute_on;
            }

        }
        // Set as a side effect, so selete_on reflects the state computed in the latest draw_Image
        // call.
        selete_on = sel_on;
        return ProHandle.gc_bitmap(tag);
    }

    @Override
    public String draw_String() {
        return ProHandle.gc_string(R.string.home_123);
    }

    @Override
    public int draw_Color() {
        //字的颜色
        Boolean fit_on = ProHandle.get_Fit_MuteState(channelItem, ProHandle.curRouterItem);
        boolean on = fit_on.booleanValue();
        // Returns a colour resource id, not a resolved colour: black text while muted, white
        // otherwise.
        return on ? R.color.black : R.color.white;
    }
    @Override
    public void draw_Item(Object dataItem) {
        ChannelItem item = (ChannelItem) dataItem;
        if (item.show_mute == false) return;
        super.draw_Item(dataItem);
    }


}
