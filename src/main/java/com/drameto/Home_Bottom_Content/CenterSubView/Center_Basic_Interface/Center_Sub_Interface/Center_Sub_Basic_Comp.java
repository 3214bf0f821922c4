/*
 * Builds the compressor page in showSubView and places its parts in layoutSubviews, so both must
 * run before any setter, since the widgets are created only in showSubView. A touch flows one way:
 * the slider or button callback first updates the display through the matching setter, then tells
 * the listener, which stores and sends the value. Values coming from elsewhere use the same public
 * setters, which change only widgets and the curve and never call the listener. lastSeekBar is the
 * one piece of shared state; it follows slider touches for focus and for resetting.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.Comp.Comp_GR_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Compressor page: bypass, reset and the soft/medium/hard knee buttons on top; below them the
 * transfer curve, the gain-reduction meter and five vertical sliders (threshold, ratio, attack,
 * release, out gain). User actions go to the listener; the setters only show values.
 */
public class Center_Sub_Basic_Comp extends Center_Sub_Basic_View
        implements Basic_SeekBar.SeekBar_Change_Listener, Basic_Button.ButtonTap_Listener {

    /**
     * Receives user actions. Slider values are in the displayed unit; the Boolean is the bypass
     * button state after the toggle.
     */
    public interface Center_Sub_Basic_Comp_Listener {
        void threshChange(float value);
        void ratioChange(float value);
        void attackChange(float value);
        void outGainChange(float value);
        /**
         * Fed by the release slider's own listener, not by onProgressChanged; the value is in the
         * release slider's display unit.
         */
        void decayChange(float value);
        /**
         * Called after the page has already shown the new bypass state.
         */
        void compByPass_Touch(Boolean btnSelected);
        void soft_Hard_Bar_Touch(Basic_Curve_Comp.Curve_Comp_Mode curve_comp_modeCurrent);
        void reset_Touch();
    }

    /**
     * May stay null; every call site checks it, so the page still works for display only.
     */
    protected Center_Sub_Basic_Comp_Listener center_comp_Listener;

    public void setCenter_comp_Listener(Center_Sub_Basic_Comp_Listener center_comp_Listener) {
        this.center_comp_Listener = center_comp_Listener;
    }

    /**
     * Ratio slider. Its range is set in whole ratio steps; some devices use their own span
     * (RS6012/RS6015: -21..-1), so the shown ratio and the curve use the magnitude.
     */
    public static class Ratio_SeekBar extends Basic_SeekBar {
        public Ratio_SeekBar(Context context) {
            super(context);
            setRatioRange(1, 20);
            setPrecision(0.1f);
        }

        /**
         * Only forwards to setRange; setRatio takes the magnitude, so a negative span still shows
         * as a positive ratio.
         */
        public void setRatioRange(int min, int max) {
            setRange(min, max);
        }
    }

    protected Basic_Button bypass_btn;
    protected Basic_Button reset_btn;

    /** 软硬拐点: three buttons, one of them selected. */
    protected Basic_View soft_Hard_Bar;
    protected Basic_Button soft_btn, med_btn, hard_btn;

    protected Basic_Curve_Comp curve_Comp;
    protected Comp_GR_Bar gr_bar;

    protected Basic_SeekBar threshold_bar;
    protected Ratio_SeekBar ratio_bar;
    protected Basic_SeekBar attack_bar;
    protected Release_SeekBar release_bar;
    protected Basic_SeekBar outGain_bar;

    protected Full_Info_Bar full_threshold_bar;
    protected Full_Info_Bar full_ratio_bar;
    protected Full_Info_Bar full_attack_bar;
    protected Full_Info_Bar full_release_bar;
    protected Full_Info_Bar full_outGain_bar;

    /** The slider that took the last touch; it keeps the focus border and paramDefault resets it. */
    protected Basic_SeekBar lastSeekBar;

    public Center_Sub_Basic_Comp(Context context) {
        super(context);
    }

    /**
     * Every button reports taps to this page's btn_Touch, which tells them apart by reference.
     */
    private Basic_Button newButton(int title, Boolean toggle) {
        Basic_Button btn = new Basic_Button(context);
        // Toggles show the on image while selected, one-shot buttons only while pressed.
        Basic_Button.ButtonState onState = toggle ? Basic_Button.ButtonState.ButtonState_Selected
                : Basic_Button.ButtonState.ButtonState_Hilighted;
        btn.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
        btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn.setBgImage(R.mipmap.btn_all_round_on, onState);
        btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn.setTitleColor(R.color.black, onState);
        btn.setDelegate(this);
        // forPreview is read when the button is created, so it must be set before showSubView
        // runs.
        if (forPreview) {
            btn.setFontSize(UILogic.preFont);
        }
        return btn;
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        /* 开关 / 重置 */
        addView(bypass_btn = newButton(R.string.home_003, true));
        // Built as a one-shot button, so it lights only while pressed and never stays selected.
        addView(reset_btn = newButton(R.string.home_078, false));

        /* 软硬拐点 */
        addView(soft_Hard_Bar = new Basic_View(context));
        // All three are toggles; setCompMode keeps exactly one of them selected.
        soft_Hard_Bar.addView(soft_btn = newButton(R.string.sub_knee_soft, true));
        soft_Hard_Bar.addView(med_btn = newButton(R.string.sub_knee_med, true));
        soft_Hard_Bar.addView(hard_btn = newButton(R.string.sub_knee_hard, true));

        /* 曲线 和 增益衰减表 */
        addView(curve_Comp = new Basic_Curve_Comp(context));
        addView(gr_bar = new Comp_GR_Bar(context));

        /* 阈值 dB, the span of the curve's input axis up to 0 */
        threshold_bar = new Basic_SeekBar(context);
        // setThresh casts the value to int for the curve, so the 1 dB step keeps the curve and the
        // label in agreement.
        threshold_bar.setRange(-60, 0);
        threshold_bar.setPrecision(1f);
        addView(full_threshold_bar = new Full_Info_Bar(context, threshold_bar));
        full_threshold_bar.setTitle(R.string.sub_threshold);
        threshold_bar.setDelegate(this);

        /* 压缩比 */
        ratio_bar = new Ratio_SeekBar(context);
        addView(full_ratio_bar = new Full_Info_Bar(context, ratio_bar));
        full_ratio_bar.setTitle(R.string.sub_ratio);
        ratio_bar.setDelegate(this);

        /* 启动时间 ms, device range from ProParm */
        attack_bar = new Basic_SeekBar(context);
        attack_bar.setRange(ProParm.comp_min_attack, ProParm.comp_max_attack);
        attack_bar.setPrecision(1f);
        addView(full_attack_bar = new Full_Info_Bar(context, attack_bar));
        full_attack_bar.setTitle(R.string.sub_attack);
        attack_bar.setDelegate(this);

        /* 释放时间 ms, non-linear slider over the device range from ProParm */
        release_bar = new Release_SeekBar(context);
        release_bar.for_Comp = true;
        release_bar.setupReleaseRange(ProParm.comp_min_release, ProParm.comp_max_release);
        addView(full_release_bar = new Full_Info_Bar(context, release_bar));
        full_release_bar.setTitle(R.string.home_056);
        // The release slider uses its own listener instead of setDelegate, so its changes never
        // reach onProgressChanged. The handler stores the value in currentHold and updates only
        // the label, because calling setRelease here would move the slider while it is being
        // dragged.
        release_bar.setReleaseListener(new Release_SeekBar.ReleaseListener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                release_bar.currentHold = progress;
                setReleaseInfo(progress);
                if (center_comp_Listener != null)
                    center_comp_Listener.decayChange(progress);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                // Sends the touch to the shared handler, so the release slider takes part in the
                // focus border and in lastSeekBar.
                Center_Sub_Basic_Comp.this.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });

        /* 输出增益 dB, up to the top of the curve's output axis */
        outGain_bar = new Basic_SeekBar(context);
        // Covers 0 to 20 dB in steps of 0.5; setOutGain shows one decimal.
        outGain_bar.setRange(0, 20);
        outGain_bar.setPrecision(0.5f);
        addView(full_outGain_bar = new Full_Info_Bar(context, outGain_bar));
        full_outGain_bar.setTitle(R.string.sub_out_gain);
        outGain_bar.setDelegate(this);

        // Preview mode passes the flag to each slider frame, after the frames exist.
        if (forPreview) {
            full_threshold_bar.setForPreview(forPreview);
            full_ratio_bar.setForPreview(forPreview);
            full_attack_bar.setForPreview(forPreview);
            full_release_bar.setForPreview(forPreview);
            full_outGain_bar.setForPreview(forPreview);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The widgets exist only once showSubView has run; until load_ok is set, nothing is
        // placed.
        if (!load_ok)
            return;

        int barH = UILogic.longBarH;
        if (forPreview) {
            barH = UILogic.previewH;
        }

        /* 按钮行 */
        org_x = spaceX / 2;
        org_y = spaceY / 2;
        size_h = barH;
        // Keeps the buttons at a 215:98 aspect ratio; for example, barH 98 gives a width of 215.
        size_w = size_h * 215 / 98;
        bypass_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = bypass_btn.max_x + spaceX / 2;
        reset_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The knee buttons sit side by side at the right end of the row.
        int btnW = size_w;
        // The three knee buttons are right-aligned. For example, with width 1000, spaceX 20 and
        // btnW 215, org_x = 1000 - 10 - 645 = 345.
        org_x = width - spaceX / 2 - btnW * 3;
        soft_Hard_Bar.setFrame_2(org_x, org_y, btnW * 3, size_h);
        soft_btn.setFrame_2(0, 0, btnW, size_h);
        med_btn.setFrame_2(btnW, 0, btnW, size_h);
        hard_btn.setFrame_2(btnW * 2, 0, btnW, size_h);

        /* 曲线: a square on the left, then the GR meter */
        org_x = spaceX / 2;
        org_y = bypass_btn.max_y + spaceY / 2;
        // The curve fills the height left under the button row.
        size_h = height - org_y - spaceY / 2;
        size_w = size_h;
        // The width is capped at two fifths of the page. For example, with width 1000 and size_h
        // 500, size_w becomes 400, so the curve is then not square.
        if (size_w > width * 2 / 5) {
            size_w = width * 2 / 5;
        }
        curve_Comp.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = curve_Comp.max_x + spaceX / 4;
        // The meter is a twentieth of the page width and shares the curve's top and height.
        size_w = width / 20;
        gr_bar.setFrame_2(org_x, org_y, size_w, size_h);

        /* 五个推子 */
        Full_Info_Bar[] bars = {full_threshold_bar, full_ratio_bar, full_attack_bar, full_release_bar, full_outGain_bar};
        int left = gr_bar.max_x + spaceX / 2;
        // The sliders split the remaining width equally, using integer division. For example, with
        // left 500, width 1000 and spaceX 20, colW = 490 / 5 = 98, and any leftover pixels stay at
        // the right edge.
        int colW = (width - left - spaceX / 2) / bars.length;
        for (int i = 0; i < bars.length; i++) {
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
            // Each branch shows the value before the listener sends it. The release slider never
            // arrives here because it has its own listener.
            setThresh(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.threshChange(progress);
        } else if (seekBar == ratio_bar) {
            setRatio(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.ratioChange(progress);
        } else if (seekBar == attack_bar) {
            setAttack(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.attackChange(progress);
        } else if (seekBar == outGain_bar) {
            setOutGain(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.outGainChange(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Only one bar keeps the focus border at a time.
        if (lastSeekBar != null && lastSeekBar != seekBar) {
            // Clears the old focus only when a different slider is touched, so touching the same
            // bar again keeps its border.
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
            // Flips the button, then setCompByPass sets the same state again and updates the
            // curve; the listener gets the new state.
            btn.setSelecteMe(!btn.selecteMe);
            setCompByPass(btn.selecteMe);
            if (center_comp_Listener != null)
                center_comp_Listener.compByPass_Touch(btn.selecteMe);
        } else if (btn == reset_btn) {
            // The subclass asks for confirmation and then reloads every value.
            if (center_comp_Listener != null)
                center_comp_Listener.reset_Touch();
        } else if (btn == soft_btn || btn == med_btn || btn == hard_btn) {
            // Starts at Hard, which covers hard_btn, so only soft and medium need checks.
            Basic_Curve_Comp.Curve_Comp_Mode mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
            if (btn == soft_btn) {
                mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
            } else if (btn == med_btn) {
                mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med;
            }
            // The display changes before the listener hears of it, as with the sliders.
            setCompMode(mode);
            if (center_comp_Listener != null)
                center_comp_Listener.soft_Hard_Bar_Touch(mode);
        }
    }

    //================================================================================
    // MARK:  显示
    //================================================================================

    public void setThresh(float value) {
        threshold_bar.setCurrentValue(value);
        // Threshold labels show whole decibels, for example -12.4 shows as "-12dB".
        full_threshold_bar.setChangeInfo(String.format("%.0fdB", value));
        curve_Comp.setThresh((int) value);
    }

    public void setRatio(float value) {
        ratio_bar.setCurrentValue(value);
        // A negative slider value, as on devices with a negative span, displays by magnitude; for
        // example, -4 gives "4.0:1".
        float ratio = Math.abs(value);
        full_ratio_bar.setChangeInfo(String.format("%.1f:1", ratio));
        // A ratio below 1 would expand rather than compress; the curve shows it as 1:1.
        curve_Comp.setRatio(ratio < 1 ? 1 : ratio);
    }

    public void setAttack(float value) {
        attack_bar.setCurrentValue(value);
        full_attack_bar.setChangeInfo(String.format("%.0fms", value));
    }

    public void setRelease(float value) {
        // The release slider is positioned through setRelease, not setCurrentValue, and the label
        // is set apart from it.
        release_bar.setRelease(value);
        setReleaseInfo(value);
    }

    private void setReleaseInfo(float value) {
        full_release_bar.setChangeInfo(String.format("%.1fms", value));
    }

    public void setOutGain(float value) {
        outGain_bar.setCurrentValue(value);
        full_outGain_bar.setChangeInfo(String.format("%.1fdB", value));
        // The out gain also goes to the curve, so the transfer line moves with it.
        curve_Comp.setOutGain(value);
    }

    public void setCompByPass(Boolean bState) {
        bypass_btn.setSelecteMe(bState);
        // Both the button and the curve take the state, so the two cannot disagree after an update
        // from outside.
        curve_Comp.setCompByPass(bState);
    }

    public void setCompMode(Basic_Curve_Comp.Curve_Comp_Mode mode) {
        soft_btn.setSelecteMe(mode == Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft);
        med_btn.setSelecteMe(mode == Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med);
        hard_btn.setSelecteMe(mode == Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard);
        // Each button is selected only when it matches, so any mode leaves exactly one knee button
        // on.
        curve_Comp.setCompMode(mode);
    }

    public void setGR_L_Value(float value) {
        // Only forwards the value to the meter; the left and right channels are set separately and
        // nothing is sent.
        gr_bar.setGR_L_Value(value);
    }

    public void setGR_R_Value(float value) {
        gr_bar.setGR_R_Value(value);
    }
}
