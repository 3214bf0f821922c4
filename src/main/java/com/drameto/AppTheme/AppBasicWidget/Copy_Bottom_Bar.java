/*
 * Builds a one-row bar with a paste button and two on/off switches, and turns their taps into
 * calls on one Copy_Bottom_BarListener. The constructor creates the controls, layoutSubviews
 * places them left to right, and the two touch callbacks work out which control was tapped by
 * comparing the sender to the stored fields. The second switch's label and the callback it fires
 * are both chosen from DeviceItem.deviceType using the same six types, so the two switch
 * statements must list the same cases.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.mu_22_mid.R;

public class Copy_Bottom_Bar extends Basic_View implements Info_switch_Btn.Info_switch_BtnListener, Basic_Button.ButtonTap_Listener {
    /**
     * setOmit48v writes to omit_at_Two_Btn whatever the device type, including types where that
     * switch carries the home_111 label.
     */
    public Info_switch_Btn omit_at_One_Btn, omit_at_Two_Btn;
    private Basic_Button pasteBtn;

    public interface Copy_Bottom_BarListener {
        void omitLevelsTouch(Boolean bln);

        void omit48vTouch(Boolean bln);

        void omitNameTouch(Boolean bln);

        void paste_Touch();
    }

    /**
     * May stay null; every callback checks it first, so taps made before a listener is set are
     * dropped.
     */
    private Copy_Bottom_BarListener copy_Bottom_BarListener;

    public void setCopy_Bottom_BarListener(Copy_Bottom_BarListener copy_Bottom_BarListener) {
        this.copy_Bottom_BarListener = copy_Bottom_BarListener;
    }

    public void setOmitLevels(Boolean bln) {
        this.omit_at_One_Btn.setBtn_On(bln);
    }

    public void setOmit48v(Boolean bln) {
        this.omit_at_Two_Btn.setBtn_On(bln);
    }

    public Copy_Bottom_Bar(Context context) {
        super(context);
        Basic_Button tempBtn = new Basic_Button(context);
        addView(tempBtn);
        tempBtn.setBgImage(R.mipmap.btn_long_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        tempBtn.setBgImage(R.mipmap.btn_long_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        tempBtn.setTitle(R.string.home_071, Basic_Button.ButtonState.ButtonState_Normal);
        tempBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        tempBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        tempBtn.setDelegate(this);
        this.pasteBtn = tempBtn;
        Info_switch_Btn switchBtn;
        switchBtn = new Info_switch_Btn(context);
        addView(switchBtn);
        // The first switch starts on and the second starts off.
        switchBtn.setBtn_On(true);
        switchBtn.setStr_info(R.string.home_064);
        switchBtn.setmInfo_switch_BtnListener(this);
        omit_at_One_Btn = switchBtn;
        switchBtn = new Info_switch_Btn(context);
        addView(switchBtn);
        switchBtn.setBtn_On(false);
        // These six types give the second switch the home_111 label and every other type gets
        // home_082; onButtonTouch picks omitNameTouch or omit48vTouch from the same list.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                switchBtn.setStr_info(R.string.home_111);
                break;
            default:
                switchBtn.setStr_info(R.string.home_082);
                break;
        }
        switchBtn.setmInfo_switch_BtnListener(this);
        omit_at_Two_Btn = switchBtn;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Each control is four bar-heights wide and one bar-height tall, with width/8 between
        // controls; for example, an 800-wide, 50-high bar gives 200-wide controls and 100-wide
        // gaps.
        spaceX = width / 8;
        org_x = 0;
        org_y = 0;
        size_w = height * 4;
        size_h = height;
        pasteBtn.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = height * 4;
        // Each x is taken from the previous control's max_x, so the three frames must be set in
        // this order.
        org_x = pasteBtn.max_x + spaceX;
        omit_at_One_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = omit_at_One_Btn.max_x + spaceX;
        omit_at_Two_Btn.setFrame_2(org_x, org_y, size_w, size_h);

    }
    @Override
    public void onButtonTouch(Info_switch_Btn btn) {
        if (btn == omit_at_One_Btn) {
            if (copy_Bottom_BarListener != null) {
                // Passes the switch's btn_On state as it stands when the callback arrives.
                copy_Bottom_BarListener.omitLevelsTouch(btn.btn_On);
            }
        } else if (btn == omit_at_Two_Btn) {
            if (copy_Bottom_BarListener != null) {
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        copy_Bottom_BarListener.omitNameTouch(btn.btn_On);
                        break;
                    default:
                        copy_Bottom_BarListener.omit48vTouch(btn.btn_On);
                        break;
                }
            }
        }
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (copy_Bottom_BarListener != null) {
            copy_Bottom_BarListener.paste_Touch();
        }
    }
}
