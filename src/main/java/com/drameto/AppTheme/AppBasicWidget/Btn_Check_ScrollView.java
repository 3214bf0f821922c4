/*
 * A titled, scrollable grid of toggle buttons, one per channel item up to and including the first
 * Main-type item. addChannelItemArray builds the buttons, giving each the item's rawIndex as view
 * id and its list position as tag. A tap flips the button and reports the item and its new state
 * to the delegate. layoutSubviews finds each button again by id and lays the buttons out in rows
 * of 8, or 6 on DeviceType_S1_1216. It reads channelItemArray, so the items must be added before
 * the first layout.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Btn_Check_ScrollView extends   Basic_View  {
    public interface Dca_Check_Scro_Listener {
        void dca_CheckAt(ChannelItem channelItem, Boolean check);
    }
    Basic_Label   title_TV;
    protected Btn_Check_ScrollView.Dca_Check_Scro_Listener delegate;
    ArrayList<ChannelItem> channelItemArray;
    Basic_Scrollview curScrollView;
    public void setDelegate(Btn_Check_ScrollView.Dca_Check_Scro_Listener delegate) {
        this.delegate = delegate;
    }

    public void setTitle(String text) {
        title_TV.setText(text);
    }
    public void setTitle(int title) {
        setTitle(ProHandle.gc_string(title));
    }
    /**
     * Looks the button up by the rawIndex id given in addChannelItemArray; an item without a
     * button, such as one after Main, finds null and nothing changes.
     */
    public void update_checkAt(ChannelItem channelItem, Boolean check) {
        Basic_Button cb = curScrollView.findViewById(channelItem.rawIndex);
        if (channelItem.channelType != KSEnum.ChannelType.ChannelType_FX) {

        }
        if (cb != null) {
            cb.setSelecteMe(check);
        }
    }
    public void addChannelItemArray(ArrayList<ChannelItem> items) {
        channelItemArray = items;
        for (int index = 0; index < items.size(); index++) {
            Basic_Button cb = new Basic_Button(context);
            curScrollView.addSubView(cb);
            ChannelItem item = items.get(index);
            cb.setId(item.rawIndex);
            // The tag holds the list position, which the tap handler reads back to pick the
            // ChannelItem.
            cb.setTag(index);
            cb.setBgImage(R.mipmap.btn_round_rect_off,Basic_Button.ButtonState.ButtonState_Normal);
            cb.setBgImage(R.mipmap.btn_round_rect_on,Basic_Button.ButtonState.ButtonState_Selected);
            cb.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
            cb.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Selected);
            switch (DeviceItem.deviceType) {
                case DeviceType_S1_1216:
                    cb.setFontSize(20);
                    break;
                default:
                    break;
            }
            cb.setDelegate(new Basic_Button.ButtonTap_Listener() {
                public void  btn_Touch(Basic_Button this_tap){
                    // The state is flipped before the delegate is called, so a button that was off
                    // reports true.
                    this_tap.setSelecteMe(!this_tap.selecteMe);
                    int tag = (int) this_tap.getTag();
                    ChannelItem item = channelItemArray.get(tag);
                    if (delegate != null) {
                        delegate.dca_CheckAt(item, this_tap.selecteMe);
                    }
                }
            });
            cb.setTitle(item.fixName,Basic_Button.ButtonState.ButtonState_Normal);
            // The Main item is titled home_052 instead of fixName, and the loop stops after it, so
            // later items in the list get no button.
            if (item.channelType == KSEnum.ChannelType.ChannelType_Main) {
                cb.setTitle(R.string.home_052,Basic_Button.ButtonState.ButtonState_Normal);
                break;
            }
        }
    }
    public Btn_Check_ScrollView(Context context) {
        super(context);
        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontBold(true);
        title_TV.setFontSize(30);
        curScrollView = new Basic_Scrollview(context);
        addView(curScrollView);
    }

    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_h = UILogic.longBarH;
        size_w = width;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = title_TV.max_y;
        size_h = height - org_y;
        size_w = width;
        curScrollView.setFrame_2(org_x, org_y, size_w, size_h);

        int thSpace = width;
        int mSpace;
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
                mSpace = 6;
                size_h = (int) (UILogic.longBarH * 1.2);
                size_w = size_h * 215 / 98;
            break;
            default:
                mSpace = 8;
                size_h = UILogic.longBarH;
                size_w = size_h * 215 / 98;
                break;
        }
        // mSpace is the column count, and the spare width is split into mSpace + 1 equal gaps. For
        // example, width 2000 and longBarH 98 on the default device give 215 by 98 buttons, remain
        // 280 and hSpace 31; height 600 gives vSpace 30.
        int thSpace_remain = thSpace - size_w * mSpace;
        hSpace = thSpace_remain / (mSpace+1);
        vSpace = height / 20;

        int lDateCount = channelItemArray.size();
        for (int tIndex = 0; tIndex < lDateCount; tIndex++) {
            ChannelItem itemData = channelItemArray.get(tIndex);
            Basic_Button cb = curScrollView.findViewById(itemData.rawIndex);
            // With the numbers above, index 9 lands in column 1 and row 1, at x 1*(31+215)+31 =
            // 277 and y 1*(98+30)+30 = 158. Two items with the same rawIndex would both resolve to
            // the first button.
            org_x = tIndex % mSpace * (hSpace + size_w) + hSpace;
            org_y = tIndex / mSpace  * (size_h + vSpace) + vSpace;
            cb.setFrame_2(org_x, org_y, size_w, size_h);
            if (itemData.channelType == KSEnum.ChannelType.ChannelType_Main) {
                break;
            }
        }

        size_w = width;
        // The content height uses the laid-out button height, and it counts all items, including
        // those after Main.
        size_h = (lDateCount /mSpace + 1) * (size_h + vSpace);
        // With the numbers above, 20 items in 8 columns give (2+1)*128 = 384.
        curScrollView.setContentSize(size_w,size_h);

    }
}
