/*
 * Shows a row of four image buttons: high-pass, low-pass, PEQ focus and reset. Every tap goes to a
 * single listener. The constructor builds, styles, wires and tags the buttons, and each button
 * reports back to this view through btn_Touch. btn_Touch forwards the tapped button unchanged, so
 * the listener tells the buttons apart by their tags. The set* methods let outside code drive the
 * selected look of three of the buttons, and layoutSubviews places the row from the view's own
 * width and height.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.mu_22_mid.R;

public class Peq_Fsfc_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener
{
    private Peq_Fsfc_Bar_Delegate peq_Top_BarListener;
    /**
     * Optional; while it is null, btn_Touch drops every tap.
     */
    public void setPeq_Top_BarListener(Peq_Fsfc_Bar_Delegate peq_Top_BarListener)
    {
        this.peq_Top_BarListener = peq_Top_BarListener;
    }

    Peq_Top_Bar.Peq_Top_BarBtn_State btn_state = Peq_Top_Bar.Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;

    Boolean atLowPass = true,atLowShelf = true;
    public Basic_Button peqFocusBtn,highPassBtn,lowPassBtn;
    private Basic_Button resetPeqBtn;

    /**
     * Only toggles the selected look, whose image and title colour were chosen in the constructor;
     * the reset button has no such setter.
     */
    public void setPeqFocus(Boolean boo)
    {
        peqFocusBtn.setSelecteMe(boo);
    }

    public void setHighPass(Boolean boo)
    {
        highPassBtn.setSelecteMe(boo);
    }

    public void setLowPass(Boolean boo)
    {
        lowPassBtn.setSelecteMe(boo);
    }

    public Peq_Fsfc_Bar(Context context)
    {
        super(context);
        peqFocusBtn = new Basic_Button(context);
        resetPeqBtn = new Basic_Button(context);
        highPassBtn = new Basic_Button(context);
        lowPassBtn = new Basic_Button(context);

        addView(peqFocusBtn);
        addView(resetPeqBtn);
        addView(highPassBtn);
        addView(lowPassBtn);

        // Each button gets a background per state. Peq focus, high-pass and low-pass swap their
        // image when selected. Reset keeps the same image when highlighted and changes only its
        // title colour.
        peqFocusBtn.setBgImage(R.mipmap.fsfc_peq_off, Basic_Button.ButtonState.ButtonState_Normal);
        peqFocusBtn.setBgImage(R.mipmap.fsfc_peq_on, Basic_Button.ButtonState.ButtonState_Selected);
        peqFocusBtn.setTitle(R.string.home_003, Basic_Button.ButtonState.ButtonState_Normal);
        peqFocusBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        peqFocusBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        peqFocusBtn.setFontBold(true);

        resetPeqBtn.setBgImage(R.mipmap.fsfc_reset_off, Basic_Button.ButtonState.ButtonState_Normal);
        resetPeqBtn.setBgImage(R.mipmap.fsfc_reset_off, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetPeqBtn.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        resetPeqBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        resetPeqBtn.setTitleColor(R.color.darkslateblue, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetPeqBtn.setFontBold(true);

        highPassBtn.setBgImage(R.mipmap.fsfc_hpf_off, Basic_Button.ButtonState.ButtonState_Normal);
        highPassBtn.setBgImage(R.mipmap.fsfc_hpf_on, Basic_Button.ButtonState.ButtonState_Selected);
        highPassBtn.setTitle("20Hz", Basic_Button.ButtonState.ButtonState_Normal);
        highPassBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        highPassBtn.setFontBold(true);

        lowPassBtn.setBgImage(R.mipmap.fsfc_lpf_off, Basic_Button.ButtonState.ButtonState_Normal);
        lowPassBtn.setBgImage(R.mipmap.fsfc_lpf_on, Basic_Button.ButtonState.ButtonState_Selected);
        lowPassBtn.setTitle("20kHz", Basic_Button.ButtonState.ButtonState_Normal);
        lowPassBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        lowPassBtn.setFontBold(true);

        // All four buttons report to this view, so one btn_Touch handles every tap.
        peqFocusBtn.setDelegate(this);
        resetPeqBtn.setDelegate(this);
        highPassBtn.setDelegate(this);
        lowPassBtn.setDelegate(this);

        // The tags are Peq_Top_Bar.Peq_Top_BarBtn_Tag values, so a listener must compare against
        // that enum to know which button was tapped.
        peqFocusBtn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus);
        resetPeqBtn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq);
        highPassBtn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass);
        lowPassBtn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass);
    }

    @Override
    public void btn_Touch(Basic_Button sender)
    {
        // Passes the sender through as it is; nothing here changes any button's state.
        if (peq_Top_BarListener != null)peq_Top_BarListener.onButtonTouch(sender);
    }

    public enum Peq_Top_BarBtn_Tag
    {
        BarBtn_Tag_PeqFocus,
        BarBtn_Tag_ResetPeq,
        BarBtn_Tag_HighPass,
        BarBtn_Tag_LowPass
    }

    public interface Peq_Fsfc_Bar_Delegate
    {
        void onButtonTouch(Basic_Button button);
    }


    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // Spacing assumes four buttons of the filter width. With height 129, each filter button is
        // 404 wide, and on a 2000-wide bar hSpace is (2000 - 1616) / 5 = 76.
        org_y = 0;
        size_h = height;
        size_w = size_h * 404 / 129;
        hSpace = (width - size_w * 4) / 5;
        org_x = hSpace;

        highPassBtn.setFrame_2(org_x,org_y,size_w,size_h);
        // The high-pass title sits in the right half of its button and the low-pass title in the
        // left half, leaving the other half to the background image.
        highPassBtn.setTitleFrame(size_w/2,0,size_w/2,size_h);

        org_x = highPassBtn.max_x + hSpace;
        lowPassBtn.setFrame_2(org_x,org_y,size_w,size_h);
        lowPassBtn.setTitleFrame(0,0,size_w/2,size_h);

        org_x = lowPassBtn.max_x + hSpace;
        // The last two buttons use a narrower ratio, 129 * 264 / 101 = 337 in the same example, so
        // the width they leave unused ends up after the reset button.
        size_w = size_h * 264 / 101;
        peqFocusBtn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = peqFocusBtn.max_x + hSpace;
        resetPeqBtn.setFrame_2(org_x,org_y,size_w,size_h);
    }


}
