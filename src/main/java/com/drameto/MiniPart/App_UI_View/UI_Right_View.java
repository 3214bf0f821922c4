/*
 * Holds the Mac side bar switch in step with the sideBarOn flag of the SetupItem from ProHandle.
 * The constructor shows the stored flag, a tap flips it and posts the new value, and
 * update_mac_sideBar redraws the switch when the flag has changed elsewhere.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Right column of the UI page: the Mac side bar setting, a title over an Off / switch / On row
 * that sends Packet_Btn_SideBar. (This class was named Mac_SideBar.)
 */
public class UI_Right_View extends Basic_UI_ItemView {

    private SetupItem setupItem = ProHandle.getSetupItem();

    // Off On Button.
    Basic_Label off_Tv;
    Basic_Button switchBtn;
    Basic_Label on_Tv;

    public UI_Right_View(Context context) {
        super(context);

        setTitle(R.string.home_048);

        addView(off_Tv = new Basic_Label(context));
        addView(switchBtn = new Basic_Button(context));
        addView(on_Tv = new Basic_Label(context));

        off_Tv.setText(R.string.home_004);
        on_Tv.setText(R.string.home_006);

        off_Tv.setTextColor(R.color.white);
        on_Tv.setTextColor(R.color.white);

        off_Tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        on_Tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        off_Tv.setFontBold(true);
        on_Tv.setFontBold(true);

        switchBtn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
        switchBtn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);

        // The switch starts from the stored flag.
        switchBtn.setSelecteMe(setupItem.sideBarOn);

        switchBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The listener flips selecteMe itself before reading it, so sideBarOn below is the
                // state after the tap.
                btn.setSelecteMe(!btn.selecteMe);

                Boolean sideBarOn = btn.selecteMe;
                setupItem.sideBarOn = sideBarOn;

                // The device gets 1 for on and 0 for off, as an int on the Main signal.
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_SideBar,
                        KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, sideBarOn?1:0);
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX = width / 15;
        org_x = spaceX;
        // The row starts under the title and takes the rest of the height, so the labels are as
        // tall as the row.
        org_y = titleTV.max_y;

        size_w = UILogic.longBarH;
        size_h = height - org_y;
        off_Tv.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH / 2;
        // The switch is half a bar high and keeps the 215:98 ratio of its artwork; e.g. longBarH
        // 50 gives 25 high and 25 * 215 / 98 = 54 wide.
        size_w = size_h * 215 / 98;

        org_x = off_Tv.max_x + spaceX;
        // This centres the switch vertically on the Off label.
        org_y = off_Tv.org_y + (off_Tv.size_h - size_h) / 2;
        switchBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = switchBtn.max_x + spaceX;
        org_y = off_Tv.org_y;
        size_w = off_Tv.size_w;
        size_h = off_Tv.size_h;
        on_Tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Only reads setupItem.sideBarOn; it changes nothing in the model.
     */
    public void update_mac_sideBar() {
        switchBtn.setSelecteMe(setupItem.sideBarOn);
    }

}
