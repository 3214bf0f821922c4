/*
 * Selectable card for one mute group, showing its 1-based number, its name and a mute toggle. Both
 * the card and the toggle have normal and selected background images. setMuteGroupItem binds the
 * card to a shared MuteGroupItem and must be called before the toggle is tapped or the update
 * methods run, since all of them read that item. Tapping the toggle flips its selection, writes
 * groupMuteOn into the item and posts a mute-group command. The two update methods redraw the card
 * and the toggle from the item after changes made elsewhere.
 */
package com.drameto.MiniPart.App_MuteGroups;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Group_Main_CheckBtn extends Basic_Button {

    MuteGroupItem muteGroupItem;

    // sub UI V
    private Basic_Label groupNumTV;
    private Basic_Label groupNameTV;
    private Basic_Button groupMuteBtn;
    // sub UI ^

    public Group_Main_CheckBtn(Context context) {
        super(context);

        // init UI V
        groupNumTV = new Basic_Label(context);
        this.addView(groupNumTV);

        groupNameTV = new Basic_Label(context);
        this.addView(groupNameTV);

        groupMuteBtn = new Basic_Button(context);
        this.addView(groupMuteBtn);
        // init UI ^

        groupNumTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        groupNameTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        groupMuteBtn.setBgImage(R.mipmap.mute_group_off, ButtonState.ButtonState_Normal);
        groupMuteBtn.setBgImage(R.mipmap.mute_group_on, ButtonState.ButtonState_Selected);

        this.setBgImage(R.mipmap.mute_group_bg_off, ButtonState.ButtonState_Normal);
        this.setBgImage(R.mipmap.mute_group_bg_on, ButtonState.ButtonState_Selected);

        groupNumTV.setFontBold(true);
        groupNameTV.setFontBold(true);

        groupNumTV.setFontSize(27);
        groupNameTV.setFontSize(30);

        groupNumTV.setTextColor(R.color.white);
        groupNameTV.setTextColor(R.color.white);

        groupMuteBtn.setTitle(R.string.home_123, ButtonState.ButtonState_Normal);
        groupMuteBtn.setTitleColor(R.color.black, ButtonState.ButtonState_Normal);
        groupMuteBtn.setTitleColor(R.color.white, ButtonState.ButtonState_Selected);

        groupMuteBtn.setDelegate(new ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The toggle is flipped first and then read back, so the stored and sent values
                // follow the button's new state.
                btn.setSelecteMe(!btn.selecteMe);

                Boolean groupMuteOn = btn.selecteMe;
                muteGroupItem.groupMuteOn = groupMuteOn;

                // By default mute on sends 0 and off sends 1. RS6015 and RS6012 send 1 for on,
                // matching how save_muteGroup_Mute decodes incoming values.
                int value = (groupMuteOn) ? 0 : 1;

                switch (DeviceItem.deviceType)
                {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        value = (groupMuteOn) ? 1 : 0;
                        break;

                    default:
                        break;
                }

                KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_MuteGroup_Mute, KSEnum.SignalType.Signal_MuteGroup, muteGroupItem.groupNum, 1, KSEnum.DataType.DataType_Int, value);
            }
        });
    }

    public void setMuteGroupItem(MuteGroupItem muteGroupItem) {
        this.muteGroupItem = muteGroupItem;

        // groupNum is 0-based, so group 0 is shown as "1".
        groupNumTV.setText((muteGroupItem.groupNum + 1) + "");
        groupNameTV.setText(muteGroupItem.groupName);
        groupMuteBtn.setSelecteMe(muteGroupItem.groupMuteOn);

        this.setSelecteMe(muteGroupItem.checkOnMe);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The number and name labels each take 30% of the height, stacked from the top.
        size_h = height * 3 / 10;
        org_x = org_y = 0;
        size_w = width;
        groupNumTV.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = groupNumTV.max_y;
        groupNameTV.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        // The toggle keeps a 164:80 width-to-height ratio and is centred horizontally, with its
        // bottom gap equal to its side gap org_x. With width 200 and longBarH 40, size_w is 82,
        // org_x is 59 and org_y is height - 99.
        size_w = size_h * 164 / 80;
        org_x = (width - size_w) / 2;
        org_y = height - size_h - org_x;
        groupMuteBtn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Redraws the card's selection from the item without posting anything, as update_groupMuteOn
     * does for the toggle.
     */
    public void update_checkOnMe() {
        this.setSelecteMe(muteGroupItem.checkOnMe);
    }

    public void update_groupMuteOn() {
        groupMuteBtn.setSelecteMe(muteGroupItem.groupMuteOn);
    }
}
