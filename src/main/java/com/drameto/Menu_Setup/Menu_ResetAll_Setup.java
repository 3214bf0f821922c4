/*
 * Shows a single reset-all button with a section title near the bottom of the panel, and calls the
 * listener's resetAll when the button is tapped. Device type S1_1216 gets an empty section title,
 * a different button label and a narrower button; every other type gets the default title and
 * label.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Menu_ResetAll_Setup extends Menu_ClearItem_Setup {
    public interface Menu_ResetAll_Setup_Listener{
        void resetAll();
    }
    public void setResetAll_setup_listener(Menu_ResetAll_Setup_Listener resetAll_setup_listener) {
        this.resetAll_setup_listener = resetAll_setup_listener;
    }

    private Menu_ResetAll_Setup_Listener resetAll_setup_listener;
    /**
     * Kept in a field instead of being found by id, because it is the only button and
     * layoutSubviews positions it directly.
     */
    Basic_Button resetAllBtn;
    public Menu_ResetAll_Setup(Context context) {
        super(context);
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
                setTitle("");
                break;
            default:
                setTitle(R.string.home_118);
        }
        addView(resetAllBtn = new Basic_Button(context));
        resetAllBtn.setFontSize(30);
        resetAllBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetAllBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
                resetAllBtn.setTitle(R.string.home_381, Basic_Button.ButtonState.ButtonState_Normal);
                break;
            default:
                resetAllBtn.setTitle(R.string.home_095, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }
        resetAllBtn.setBgImage(R.mipmap.setup_resetall, Basic_Button.ButtonState.ButtonState_Normal);
        resetAllBtn.setBgImage(R.mipmap.setup_resetall, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetAllBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // Without a listener the tap does nothing.
                if (resetAll_setup_listener!=null){
                    resetAll_setup_listener.resetAll();
                }
            }
        });
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        org_x = UILogic.setupSpace;
        // Uses the same bottom placement as the clear button row, leaving twice setupSpace below
        // the button.
        org_y = height - 2*UILogic.setupSpace - UILogic.setupBtnH;
        size_w = width - 2*UILogic.setupSpace;
        // S1_1216 insets the button by three setupSpace on each side instead of one. For example,
        // width 300 and setupSpace 10 give x 30 and width 240, instead of x 10 and width 280.
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
                org_x = 3*UILogic.setupSpace;
                size_w = width - org_x * 2;
                break;
        }
        size_h = UILogic.setupBtnH;
        resetAllBtn.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
