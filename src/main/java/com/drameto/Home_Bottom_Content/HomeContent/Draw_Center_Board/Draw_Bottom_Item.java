/*
 * Draws a channel's name tile. The backing image is chosen by device type, current routing type
 * and channel type. Three label rows are stacked on it: the fixed name, the changeable name and
 * the tip number. draw_Item first resolves the image through bottom_Image. It then places each
 * label relative to the one above, so the order of the three blocks matters. Every gap is scaled
 * from the frame width, and the row heights are scaled from the frame height.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Draw_Label_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.mu_22_mid.R;

public class Draw_Bottom_Item extends  Basic_Draw_Item {
    public int bottom_img;

    public Draw_Label_Item fix_name_item;
    public Draw_Label_Item change_name_item;
    public Draw_Label_Item tip_num_item;

    public Draw_Bottom_Item() {
        super();

        bottom_img = R.mipmap.bar_ch_name_btn;

        fix_name_item = new Draw_Label_Item();
        change_name_item = new Draw_Label_Item();
        tip_num_item = new Draw_Label_Item();

        fix_name_item.font_size = 18;
        fix_name_item.font_bold = true;
        fix_name_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Center;
        fix_name_item.text_color = R.color.white;

        change_name_item.font_size = 16;
        change_name_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Left;
        change_name_item.text_color = R.color.black;

        tip_num_item.font_size = 16;
        tip_num_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Right;
        tip_num_item.text_color = R.color.black;
        tip_num_item.text = "-01";
    }

    public void draw_Item(Object channelItem) {
        // A hidden item draws nothing at all, not even its background image.
        if (hidden) { return; }

        // The argument must be a ChannelItem; any other type makes the cast throw
        // ClassCastException.
        ChannelItem cItem = (ChannelItem)channelItem;

        // Turns the resource id picked for this device, routing and channel combination into the
        // bitmap drawn over the whole frame.
        Bitmap image_on = ProHandle.gc_bitmap(bottom_Image(cItem));
        draw_Image(frame_item, image_on);

        Frame_Item fItem;
        fItem = fix_name_item.frame_item;
        // The margin m is 3.2% of the frame width and is used both across and down. For example,
        // width 250 and height 100 give m = 8, so the label sits 8 in from the left and top, is
        // 234 wide and is (int)26 tall.
        fItem.org_x = frame_item.org_x + frame_item.size_w * 0.032F;
        fItem.org_y = frame_item.org_y + frame_item.size_w * 0.032F;
        fItem.size_w = frame_item.size_w  - frame_item.size_w * 0.032F * 2;
        fItem.size_h = (int)(frame_item.size_h * 0.26);
        fix_name_item.draw_Item(ProHandle.gc_string(cItem.fixName));


        fItem = change_name_item.frame_item;
        // Reuses the fixed-name label's x and width, so this block must run after that label is
        // placed. It starts two margins (16 in the example) below that label's bottom, and its
        // height is 30% of the frame height, truncated.
        fItem.org_x = fix_name_item.org_x();
        fItem.size_w = fix_name_item.size_w();
        fItem.org_y = fix_name_item.max_y() + frame_item.size_w * 0.032F * 2;
        fItem.size_h = (int)(frame_item.size_h * 0.30);
        change_name_item.draw_Item(cItem.change_name());

        fItem = tip_num_item.frame_item;
        fItem.org_x = fix_name_item.org_x();
        fItem.size_w = fix_name_item.size_w();
        // Sits one margin below the changeable-name row and takes whatever height is left down to
        // this item's max_y, less one margin. It therefore grows or shrinks with the frame. If the
        // rows above already reach the bottom, this height comes out zero or negative.
        fItem.org_y = change_name_item.max_y() + frame_item.size_w * 0.032F;
        fItem.size_h = (int)(max_y() -  fItem.org_y - frame_item.size_w * 0.032F);
        tip_num_item.draw_Item(cItem.tipNum);
    }

    /**
     * Returns a mipmap id for the tile. It starts from the base name image and only a matched
     * device, routing and channel combination replaces it.
     */
    public int bottom_Image(ChannelItem cItem) {
        int image = R.mipmap.bar_ch_name_btn;

        switch (DeviceItem.deviceType) {
            // Although listed first, this branch is taken only for device types other than RS6015
            // and RS6012.
            default:
                switch (ProHandle.curRouterItem.routerType) {
                    // With routing off, only Main, MTRX, AUX and Monitor channels turn green.
                    case RoutType_Off:
                        switch (cItem.channelType) {
                            case ChannelType_Main:
                            case ChannelType_MTRX:
                            case ChannelType_AUX:
                            case ChannelType_Monitor:
                                image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    // Mono, AES, FX and USB channels turn orange, while Main, MTRX, AUX and
                    // Monitor turn green.
                    case RoutType_AUX:
                        switch (cItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_FX:
                            case ChannelType_USB:
                                image = R.mipmap.home_bt_name_orange;
                                break;
                            case ChannelType_Main:
                            case ChannelType_MTRX:
                            case ChannelType_AUX:
                            case ChannelType_Monitor:
                                image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    // Main and AUX channels turn yellow, MTRX and Monitor turn green, and every
                    // other type keeps the base image.
                    case RoutType_MTRX:
                        switch (cItem.channelType) {
                            case ChannelType_Main:
                            case ChannelType_AUX:
                                image = R.mipmap.home_bt_name_yellow;
                                break;
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    // Because this case matches enum positions rather than constants, reordering
                    // the ChannelType enum silently changes which channels get orange or green.
                    case RoutType_FX:
                        // channel types matched by their position in the enum
                        switch (cItem.channelType.ordinal()) {
                            case 0:
                            case 2:
                            case 3:
                                image = R.mipmap.home_bt_name_orange;
                                break;
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                                image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    default:
                        image = R.mipmap.bar_ch_name_btn;
                        break;
                }
                break;

            // These two devices color only under Monitor, AesOut and FX routing. Monitor and
            // AesOut give the same orange set, and FX turns BLE, Mono and AES green.
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_Monitor:
                        switch (cItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_FX:
                            case ChannelType_BLE:
                                image = R.mipmap.home_bt_name_orange;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    case RoutType_AesOut:
                        switch (cItem.channelType) {
                            case ChannelType_BLE:
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_FX:
                                image = R.mipmap.home_bt_name_orange;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    case RoutType_FX:
                        switch (cItem.channelType) {
                            case ChannelType_BLE:
                            case ChannelType_Mono:
                            case ChannelType_AES:
                                image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    default:
                        image = R.mipmap.bar_ch_name_btn;
                        break;
                }
                break;
        }

        // Any routing type or channel type not matched above returns the base name image.
        return image;
    }
}
