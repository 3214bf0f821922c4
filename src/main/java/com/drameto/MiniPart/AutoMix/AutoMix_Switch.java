/*
 * Shows which bus the automix settings target and lets the user switch automix on or off for that
 * bus. The constructor picks the bus list by device type: main items for TF10/TF12/MG12, aux items
 * otherwise. It restores the selected entry from the shared setup item's automix_busesCheckAt
 * index. Tapping the arrow button drops down the bus list. Picking an entry writes the index back,
 * refreshes the arrow title and the enable button, and passes the new channel to the delegate. The
 * enable button flips the current channel's automix_enable flag and posts it to the device as 1 or
 * 0.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.PopupWindow;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class AutoMix_Switch extends Basic_View {
    /**
     * Shared setup object; automix_busesCheckAt stored here survives this view, so a new instance
     * reopens on the same bus.
     */
    SetupItem setupItem = ProHandle.getSetupItem();

    Basic_Label title_Tv;
    AutoMix_Arrow_Button arrow_Button;
    Basic_Button enableBtn;

    AutoMix_Buses_List autoMix_List;
    PopupWindow popupWindow;
    /**
     * Holds a reference to the ProParm list itself, so entries and their automix_enable flags are
     * shared with other views.
     */
    ArrayList<ChannelItem> automix_Array;
    /**
     * Must be the element of automix_Array at setupItem.automix_busesCheckAt;
     * update_automix_enable compares against it by identity.
     */
    ChannelItem curChannelItem;

    /**
     * Called after the user picks a bus, with that bus's channel item, once the local title and
     * enable state are refreshed.
     */
    public  interface  AutoMix_Switch_Listener{
        void busesCheckAt(ChannelItem channelItem);
    }
    private AutoMix_Switch_Listener delegate;
    public void setDelegate(AutoMix_Switch_Listener listener){
        delegate = listener;
    }

    public AutoMix_Switch(Context context) {
        super(context);

        title_Tv = new Basic_Label(context);
        addView(title_Tv);

        // The title text depends only on the device type; TF10/TF12/MG12 fall to the default text
        // but hide the label further down.
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                title_Tv.setText(R.string.home_331);
                break;
            case DeviceType_S1_1216:
                title_Tv.setText(R.string.home_384);
                break;
            default:
                title_Tv.setText(R.string.home_090);
                break;
        }
        title_Tv.setFontSize(30);
        title_Tv.setFontBold(true);
        title_Tv.setTextColor(R.color.white);
        title_Tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        arrow_Button = new AutoMix_Arrow_Button(context);
        addView(arrow_Button);

        enableBtn = new Basic_Button(context);
        addView(enableBtn);
        // Each device family gets its own images and text colours for the enable button; only the
        // default branch sets no Selected title.
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
                enableBtn.setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.ButtonState_Normal);
                enableBtn.setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.ButtonState_Selected);
                enableBtn.setTitle(R.string.home_336, Basic_Button.ButtonState.ButtonState_Normal);
                enableBtn.setTitle(R.string.home_337, Basic_Button.ButtonState.ButtonState_Selected);
                enableBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                enableBtn.setBgImage(R.mipmap.ks_0002, Basic_Button.ButtonState.ButtonState_Normal);
                enableBtn.setBgImage(R.mipmap.ks_0001, Basic_Button.ButtonState.ButtonState_Selected);
                enableBtn.setTitle(R.string.home_336, Basic_Button.ButtonState.ButtonState_Normal);
                enableBtn.setTitle(R.string.home_337, Basic_Button.ButtonState.ButtonState_Selected);
                enableBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                break;
            default:
                enableBtn.setBgImage(R.mipmap.automix_off, Basic_Button.ButtonState.ButtonState_Normal);
                enableBtn.setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.ButtonState_Selected);
                enableBtn.setTitle(R.string.home_023, Basic_Button.ButtonState.ButtonState_Normal);
                enableBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }

        autoMix_List = new AutoMix_Buses_List(context);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(autoMix_List);
        popupWindow.setOutsideTouchable(true);

        // On TF10/TF12/MG12 only the enable button stays visible, and it acts on the stored entry
        // of the main list.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                title_Tv.hidden(true);
                arrow_Button.hidden(true);

                automix_Array = ProParm.main_Items;
                // ArrayList.get throws if the stored index is not below the list size, so the
                // saved index must fit the chosen list.
                curChannelItem = automix_Array.get(setupItem.automix_busesCheckAt);
                break;
            default:
                automix_Array = ProParm.aux_Items;
                curChannelItem = automix_Array.get(setupItem.automix_busesCheckAt);
                break;
        }
        arrow_Button.setTitle(curChannelItem.fixName);
        enableBtn.setSelecteMe(curChannelItem.automix_enable);

        arrow_Button.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender) {
                // The arrow's selected state marks the open list; onDismiss clears it, including
                // when the popup closes from an outside touch.
                sender.setSelecteMe(!sender.selecteMe);
                popupWindow.showAsDropDown(sender);
            }
        });
        autoMix_List.setDelegate(new AutoMix_Buses_List.AutoMix_Buses_List_Listener() {
            @Override
            public void busesCheckAt(int checkAt) {
                // Dismissing first also runs onDismiss, which resets the arrow, before the view
                // state is updated.
                popupWindow.dismiss();

                // The index is saved before the delegate call so the delegate already sees the new
                // setup value.
                setupItem.automix_busesCheckAt = checkAt;
                curChannelItem = automix_Array.get(checkAt);
                arrow_Button.setTitle(curChannelItem.fixName);
                enableBtn.setSelecteMe(curChannelItem.automix_enable);

                if (delegate != null){
                    delegate.busesCheckAt(curChannelItem);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow_Button.setSelecteMe(false);
            }
        });

        enableBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender) {
                sender.setSelecteMe(!sender.selecteMe);
                // The model flag follows the button's new state before sending, so later calls to
                // update_automix_enable show the same value.
                curChannelItem.automix_enable = sender.selecteMe;

                // The flag is sent as an int, for example enabled becomes 1 and disabled becomes
                // 0.
                int Auxsw = curChannelItem.automix_enable?1:0;
                // Sent on the main signal with the bus's channelNum as the index and 0 as the
                // second index.
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Automix_Enable, KSEnum.SignalType.Signal_Main, curChannelItem.channelNum, 0, KSEnum.DataType.DataType_Int, Auxsw);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The left three fifths hold the title and arrow, and the right two fifths hold the enable
        // button. For example, width 500 and height 300 give nav_w 300 and spaceY 50, with the
        // title at y 50 and 50 high.
        int nav_w = width * 3/5;
        spaceY = height/6;
        org_x = 0;org_y = spaceY;size_w = nav_w;size_h = (height - spaceY*2)/4;
        title_Tv.setFrame_2(org_x, org_y, size_w, size_h);

        space = nav_w/15;
        size_h = UILogic.longBarH * 4 / 3;
        org_x = space;
        size_w = nav_w - space*2;
        // Centres the arrow vertically in the space left below the title; this needs the title
        // frame set first.
        org_y = (height - title_Tv.max_y - size_h)/2 + title_Tv.max_y;
        arrow_Button.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = arrow_Button.size_h;
        // Keeps the enable button at a 182:85 width-to-height ratio, with the same height as the
        // arrow.
        size_w = size_h*182/85;
        // Centres the button horizontally within the right two-fifths column.
        org_x = arrow_Button.max_x + space + (width*2/5 - size_w)/2;
        org_y = (height - title_Tv.max_y - size_h)/2 + title_Tv.max_y;
        enableBtn.setFrame_2(org_x, org_y, size_w, size_h);

        // One row of longBarH per bus plus half a row of padding; for example, 8 buses with
        // longBarH 40 give 340. The width matches the title column.
        popupWindow.setHeight(automix_Array.size()*UILogic.longBarH + UILogic.longBarH/2);
        popupWindow.setWidth(title_Tv.size_w);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the whole view with a rounded background before the children draw on top.
        paint.reset();
        start_X = 0;start_Y = 0;end_X = width;end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * Refreshes the button only when the changed item is the one currently shown; the check is by
     * identity, not by channel number.
     */
    public void update_automix_enable(ChannelItem channelItem){
        if (channelItem == curChannelItem){
            enableBtn.setSelecteMe(curChannelItem.automix_enable);
        }
    }
}
