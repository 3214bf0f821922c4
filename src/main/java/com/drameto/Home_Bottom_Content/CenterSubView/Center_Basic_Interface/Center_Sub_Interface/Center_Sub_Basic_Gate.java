/*
 * Builds the gate page in showSubView and sizes it in layoutSubviews. The page has two buttons, a
 * gate curve and five sliders, each wrapped in a Full_Info_Bar that shows its title and formatted
 * value. The four linear sliders report to this class's onProgressChanged, which tells them apart
 * by identity, updates text and curve through the matching setter, and then calls the listener.
 * The release slider has its own anonymous listener that does the same for decay. Both buttons
 * report to btn_Touch, and onStartTrackingTouch keeps one focused slider in lastSeekBar.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Curve_Gate;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Gate page: bypass and reset buttons on top, the gate curve on the left and five vertical
 * sliders (threshold, range, attack, hold, release) on the right. User actions go to the
 * listener; the setters only show values and never call the listener back.
 */
public class Center_Sub_Basic_Gate extends Center_Sub_Basic_View
        implements Basic_SeekBar.SeekBar_Change_Listener, Basic_Button.ButtonTap_Listener {

    /**
     * Receives user actions. Slider values are in the displayed unit (dB or ms); the Boolean is
     * the bypass button state after the toggle.
     */
    public interface Center_Sub_Basic_Gate_Listener {
        /**
         * Each value is the slider progress as the slider reports it, passed on without rounding.
         * decayChange carries the release slider's progress.
         */
        void threshChange(float value);
        void rangeChange(float value);
        void attackChange(float value);
        void holdChange(float value);
        void decayChange(float value);
        /**
         * Receives btn.selecteMe after the toggle, so a tap from off passes true.
         */
        void gateByPass_Touch(Boolean isOn);
        void reset_Touch();
    }

    /**
     * While null, user actions still update the display but nothing is sent on.
     */
    protected Center_Sub_Basic_Gate_Listener center_Gate_Listener;

    public void setCenter_Gate_Listener(Center_Sub_Basic_Gate_Listener center_Gate_Listener) {
        this.center_Gate_Listener = center_Gate_Listener;
    }

    /**
     * Uses the Selected-state images, so its look follows setSelecteMe, which both btn_Touch and
     * setGateByPass set. The reset button uses Hilighted and holds no state.
     */
    protected Basic_Button bypass_btn;
    protected Basic_Button reset_btn;
    protected Basic_Curve_Gate curve_Gate;

    /**
     * These sliders are never added directly. Each is passed into its Full_Info_Bar, and only the
     * wrapper is added to the page.
     */
    protected Basic_SeekBar threshold_bar;
    protected Basic_SeekBar range_bar;
    protected Basic_SeekBar attack_bar;
    protected Basic_SeekBar hold_bar;
    protected Release_SeekBar release_bar;

    /**
     * The wrappers hold each slider's title and the value text set by the setters through
     * setChangeInfo.
     */
    protected Full_Info_Bar full_threshold_bar;
    protected Full_Info_Bar full_range_bar;
    protected Full_Info_Bar full_attack_bar;
    protected Full_Info_Bar full_hold_bar;
    protected Full_Info_Bar full_release_bar;

    /** The slider that took the last touch; it keeps the focus border and paramDefault resets it. */
    protected Basic_SeekBar lastSeekBar;

    public Center_Sub_Basic_Gate(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        /* 门限开关 */
        addView(bypass_btn = new Basic_Button(context));
        bypass_btn.setTitle(R.string.home_003, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        bypass_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        // Both buttons share this class as delegate, and btn_Touch tells them apart by reference.
        bypass_btn.setDelegate(this);

        /* 重置 */
        addView(reset_btn = new Basic_Button(context));
        reset_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        reset_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        reset_btn.setDelegate(this);

        /* 曲线 */
        addView(curve_Gate = new Basic_Curve_Gate(context));

        /* 阈值 dB, the same -80..0 span as the curve */
        threshold_bar = new Basic_SeekBar(context);
        threshold_bar.setRange(-80, 0);
        threshold_bar.setPrecision(1f);
        // Wrapping the slider in the bar's constructor is what puts it on screen.
        addView(full_threshold_bar = new Full_Info_Bar(context, threshold_bar));
        full_threshold_bar.setTitle(R.string.sub_threshold);
        threshold_bar.setDelegate(this);

        /* 范围 dB: attenuation below the threshold, -84.8 being the deepest reset value */
        range_bar = new Basic_SeekBar(context);
        // Precision 0.1 matches the one-decimal text in setRange.
        range_bar.setRange(-84.8f, 0);
        range_bar.setPrecision(0.1f);
        addView(full_range_bar = new Full_Info_Bar(context, range_bar));
        full_range_bar.setTitle(R.string.sub_range);
        range_bar.setDelegate(this);

        /* 启动时间 ms */
        attack_bar = new Basic_SeekBar(context);
        attack_bar.setRange(0, 200);
        attack_bar.setPrecision(1f);
        addView(full_attack_bar = new Full_Info_Bar(context, attack_bar));
        full_attack_bar.setTitle(R.string.sub_attack);
        attack_bar.setDelegate(this);

        /* 保持时间 ms */
        hold_bar = new Basic_SeekBar(context);
        // Hold spans ten times the attack range, with the same whole-millisecond precision.
        hold_bar.setRange(0, 2000);
        hold_bar.setPrecision(1f);
        addView(full_hold_bar = new Full_Info_Bar(context, hold_bar));
        full_hold_bar.setTitle(R.string.sub_hold);
        hold_bar.setDelegate(this);

        /* 释放时间 ms, on the non-linear release slider (0..1000 ms) */
        release_bar = new Release_SeekBar(context);
        // The release slider reports through its own ReleaseListener, not through this class's
        // onProgressChanged, so that method has no release branch.
        addView(full_release_bar = new Full_Info_Bar(context, release_bar));
        full_release_bar.setTitle(R.string.home_056);
        release_bar.setReleaseListener(new Release_SeekBar.ReleaseListener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                release_bar.currentHold = progress;
                // Calls setReleaseInfo, not setRelease, so the slider being dragged is not set
                // again from its own value.
                setReleaseInfo(progress);
                if (center_Gate_Listener != null)
                    center_Gate_Listener.decayChange(progress);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                // Routes to the class's handler so the release slider shares the single focus
                // border with the other four.
                Center_Sub_Basic_Gate.this.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });

        // Preview shrinks the button text and passes the flag into each slider wrapper.
        if (forPreview) {
            bypass_btn.setFontSize(UILogic.preFont);
            reset_btn.setFontSize(UILogic.preFont);
            full_threshold_bar.setForPreview(forPreview);
            full_range_bar.setForPreview(forPreview);
            full_attack_bar.setForPreview(forPreview);
            full_hold_bar.setForPreview(forPreview);
            full_release_bar.setForPreview(forPreview);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok)
            return;

        int barH = UILogic.longBarH;
        if (forPreview) {
            barH = UILogic.previewH;
        }

        /* 按钮行, 215:98 buttons as in the Config page */
        org_x = spaceX / 2;
        org_y = spaceY / 2;
        size_h = barH;
        // Example: barH 49 gives 49*215/98 = 107, truncated by integer division; both buttons use
        // this width.
        size_w = size_h * 215 / 98;
        bypass_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Reads bypass_btn.max_x, so the bypass button must be framed first.
        org_x = bypass_btn.max_x + spaceX / 2;
        reset_btn.setFrame_2(org_x, org_y, size_w, size_h);

        /* 曲线: a square on the left, as tall as the space under the buttons allows */
        org_x = spaceX / 2;
        org_y = bypass_btn.max_y + spaceY / 2;
        // The curve is square only when the page is wide enough. With height 600, org_y 69 and
        // width 800, size_h is 521 but size_w is capped at 400.
        size_h = height - org_y - spaceY / 2;
        size_w = size_h;
        if (size_w > width / 2) {
            size_w = width / 2;
        }
        curve_Gate.setFrame_2(org_x, org_y, size_w, size_h);

        /* 五个推子, in equal columns over the rest of the width */
        Full_Info_Bar[] bars = {full_threshold_bar, full_range_bar, full_attack_bar, full_hold_bar, full_release_bar};
        // Reads curve_Gate.max_x, so the curve must be framed before the sliders.
        int left = curve_Gate.max_x + spaceX / 2;
        // Integer division leaves up to four pixels unused at the right. Example: width 800 and
        // left 420 give (800 - 420 - 10) / 5 = 74.
        int colW = (width - left - spaceX / 2) / bars.length;
        for (int i = 0; i < bars.length; i++) {
            // The sliders share the curve's top and height, so they line up with it.
            bars[i].setFrame_2(left + i * colW, org_y, colW, size_h);
        }
    }

    //================================================================================
    // MARK:  用户操作
    //================================================================================

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // The display changes first, then the listener stores and sends the value.
        if (seekBar == threshold_bar) {
            setThresh(progress);
            if (center_Gate_Listener != null)
                center_Gate_Listener.threshChange(progress);
        } else if (seekBar == range_bar) {
            setRange(progress);
            if (center_Gate_Listener != null)
                center_Gate_Listener.rangeChange(progress);
        } else if (seekBar == attack_bar) {
            setAttack(progress);
            if (center_Gate_Listener != null)
                center_Gate_Listener.attackChange(progress);
        } else if (seekBar == hold_bar) {
            setHoldValue(progress);
            if (center_Gate_Listener != null)
                center_Gate_Listener.holdChange(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Only one bar keeps the focus border at a time.
        if (lastSeekBar != null && lastSeekBar != seekBar) {
            lastSeekBar.setFocus(false);
        }
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (btn == bypass_btn) {
            // Toggles the state and then reads it back, so the display and the listener both get
            // the new state.
            btn.setSelecteMe(!btn.selecteMe);
            // Sets the same state again and passes it to the curve, so button and curve stay in
            // step.
            setGateByPass(btn.selecteMe);
            if (center_Gate_Listener != null)
                center_Gate_Listener.gateByPass_Touch(btn.selecteMe);
        } else if (btn == reset_btn) {
            // The subclass asks for confirmation and then reloads every value.
            if (center_Gate_Listener != null)
                center_Gate_Listener.reset_Touch();
        }
    }

    //================================================================================
    // MARK:  显示
    //================================================================================

    public void setThresh(float value) {
        // Like every setter here, it does not call the listener. Outside code can use it to show
        // stored values without sending them back.
        threshold_bar.setCurrentValue(value);
        // String.format uses the default locale and rounds half up. For example, -12.4 shows as
        // "-12dB".
        full_threshold_bar.setChangeInfo(String.format("%.0fdB", value));
        // The int cast drops the fraction toward zero, so -12.7 reaches the curve as -12.
        curve_Gate.setThresh((int) value);
    }

    public void setRange(float value) {
        range_bar.setCurrentValue(value);
        // One decimal, so -84.8 shows as "-84.8dB".
        full_range_bar.setChangeInfo(String.format("%.1fdB", value));
        // The curve takes the attenuation as a positive number, so -60 dB is passed as 60.
        curve_Gate.setRange(-value);
    }

    public void setAttack(float value) {
        attack_bar.setCurrentValue(value);
        full_attack_bar.setChangeInfo(String.format("%.0fms", value));
    }

    public void setHoldValue(float value) {
        hold_bar.setCurrentValue(value);
        full_hold_bar.setChangeInfo(String.format("%.0fms", value));
    }

    public void setRelease(float value) {
        // Goes through release_bar.setRelease, not setCurrentValue as the other setters do.
        release_bar.setRelease(value);
        setReleaseInfo(value);
    }

    private void setReleaseInfo(float value) {
        // Example: 12.34 shows as "12.3ms".
        full_release_bar.setChangeInfo(String.format("%.1fms", value));
    }

    public void setGateByPass(Boolean bState) {
        // Called both from btn_Touch and from outside code. It changes the display only and never
        // calls the listener.
        bypass_btn.setSelecteMe(bState);
        curve_Gate.setGateByPass(bState);
    }
}
