/*
 * Draws a button tile for a channel object by calling three hooks that subclasses override: one
 * for the bitmap, one for the label color and one for the label text. draw_Item paints the bitmap
 * over the item's frame, then lays the bold centered label over that same frame. The base image
 * hook returns null, and a null image means nothing is drawn.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Draw_Label_Item;
import com.drameto.mu_22_mid.R;

public class BC_Button_Item  extends Basic_Draw_Item {

    ChannelItem channelItem;

    public Draw_Label_Item  tv_item = new Draw_Label_Item();

    public boolean selete_on = false;

    public BC_Button_Item() {
        super();

        tv_item.font_size = 20;
        tv_item.font_bold = true;
        tv_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Center;
        tv_item.text_color = R.color.white;
    }

    public void draw_Item(Object channelItem) {
        this.channelItem = (ChannelItem)channelItem;
        Bitmap img = draw_Image();
        if (img != null) {
            draw_Image(frame_item,img);

            tv_item.frame_item.org_x = frame_item.org_x;
            tv_item.frame_item.org_y = frame_item.org_y;
            tv_item.frame_item.size_w = frame_item.size_w;
            tv_item.frame_item.size_h = frame_item.size_h;

            // Replaces the constructor's white color on every draw. The base hook returns 0.
            tv_item.text_color = draw_Color();

            tv_item.draw_Item(draw_String());
        }
    }

    public Bitmap draw_Image() {
        return null;
    }

    public int draw_Color() {
        return 0;
    }

    public String draw_String() {
        return "";
    }
}
