/*
 * Builds the effect page once in showSubView and sizes it in layoutSubviews. The page has a top
 * bar for choosing the effect, a reset button, eight stacked parameter panels and a shared
 * high/low-pass bar. Each of these is wired to pass user changes unchanged to one
 * Center_Sub_Basic_Effect_Listener. All panels start hidden; effect_Selecte(EffectItem) later maps
 * the item's index through getCurView to one panel and shows that panel alone. allPanels is the
 * single list that hiding, preview setup, layout and selection loop over, and focusSeekBar keeps
 * one focused slider across every panel through lastSeekBar.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Effect_Bottom_Freq;
import com.drameto.AppTheme.AppBasicWidget.Effect_Top_Bar;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_Center;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Chorus;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Echo;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Flanger;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Guitar;
import com.drameto.AppTheme.Effect_Center.Effect_Center_PitchShift;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Reverb;
import com.drameto.AppTheme.Effect_Center.Effect_Center_StereoDelay;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * FX page: an effect selector and a reset button on top, one parameter panel per effect type in
 * the middle (only the current one is shown) and the shared HPF/LPF bar below. Every user change
 * goes to the Center_Sub_Basic_Effect_Listener; the setters only show values.
 */
public class Center_Sub_Basic_Effect extends Center_Sub_Basic_View {

    /**
     * Created in showSubView. It only reports the chosen type; the panel switches later, when
     * effect_Selecte(EffectItem) is called.
     */
    protected Effect_Top_Bar top_bar;
    /**
     * Its tap only forwards reset_Effect. No value on the page is changed here.
     */
    protected Basic_Button reset_btn;
    /**
     * One bar for all effects. It is shown beside every panel except the empty one, and its values
     * go to the bottom_freq_* callbacks whatever effect is current.
     */
    protected Effect_Bottom_Freq bottom_freq;

    /** 参数面板, one per effect type; none is the empty panel of Blank (and of unknown types). */
    protected Basic_Effect_Center none;
    /**
     * Each panel is created and wired in showSubView. A new panel type must also be added to
     * allPanels and to getCurView, or it is never hidden, laid out or chosen.
     */
    protected Effect_Center_Chorus chorus;
    protected Effect_Center_Flanger flanger;
    protected Effect_Center_PitchShift pitchShift;
    protected Effect_Center_Echo echo;
    protected Effect_Center_StereoDelay stereoDelay;
    protected Effect_Center_Reverb reverb;
    protected Effect_Center_Guitar guitar;

    /** The slider that took the last touch; it keeps the focus border. */
    protected Basic_SeekBar lastSeekBar;

    // No initializer: the subclass sets it in sendDataManager(), which runs inside the super
    // constructor, before this class's field initializers would run and wipe it.
    private Center_Sub_Basic_Effect_Listener sub_Effect_Listener;

    /**
     * Can be called at any time. While it is null, every callback below drops the user's change
     * instead of failing.
     */
    public void setSub_Effect_Listener(Center_Sub_Basic_Effect_Listener sub_Effect_Listener) {
        this.sub_Effect_Listener = sub_Effect_Listener;
    }

    public Center_Sub_Basic_Effect(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        // The base content is built first, so the controls added below come after it.
        super.showSubView();

        /* 效果选择 */
        addView(top_bar = new Effect_Top_Bar(context));
        // Forwards only the type. The view waits for the owner to call effect_Selecte with an
        // EffectItem before it changes the visible panel.
        top_bar.setEffect_Top_Bar_Listener(new Effect_Top_Bar.Effect_Top_Bar_Listener() {
            @Override
            public void effect_Selecte(KSEnum.Effect_Type effect_Type) {
                // The null check repeats in every callback, so touches before
                // setSub_Effect_Listener are lost, not queued.
                if (sub_Effect_Listener != null)
                    sub_Effect_Listener.effect_Selecte(effect_Type);
            }
        });

        /* 重置 */
        addView(reset_btn = new Basic_Button(context));
        reset_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        reset_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        // Uses the Hilighted images and colours, so the button only lights while pressed and keeps
        // no on/off state.
        reset_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (sub_Effect_Listener != null)
                    sub_Effect_Listener.reset_Effect();
            }
        });

        /* 参数面板 */
        addView(none = new Basic_Effect_Center(context));

        // Every value callback passes the slider value through as is. The view does no rounding or
        // scaling, and the listener method is chosen by panel and parameter.
        addView(chorus = new Effect_Center_Chorus(context));
        chorus.setChorus_Listener(new Effect_Center_Chorus.Effect_Center_Chorus_Listener() {
            @Override
            public void freqChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.chorus_FreqChanged(value);
            }

            @Override
            public void depthChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.chorus_DepthChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.chorus_FeedbackChanged(value);
            }

            @Override
            public void phaseChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.chorus_PhaseChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                // Every panel's onStartTrackingTouch goes to the same focusSeekBar, so the focus
                // border moves across panels and the bottom bar.
                focusSeekBar(seekBar);
            }
        });

        addView(flanger = new Effect_Center_Flanger(context));
        // Listener names differ in case and shape between panels (chorus_FreqChanged,
        // flanger_freqChanged, guitar_freq_Changed), so each one must be matched by hand when
        // editing.
        flanger.setFlanger_Listener(new Effect_Center_Flanger.Effect_Center_Flanger_Listener() {
            @Override
            public void freqChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.flanger_freqChanged(value);
            }

            @Override
            public void depthChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.flanger_depthChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.flanger_feedbackChanged(value);
            }

            @Override
            public void delayChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.flanger_delayChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        addView(pitchShift = new Effect_Center_PitchShift(context));
        pitchShift.setPitchShift_Listener(new Effect_Center_PitchShift.Effect_Center_PitchShift_Listener() {
            @Override
            public void wetDryMixChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.pitchShift_wetDryMixChanged(value);
            }

            @Override
            public void shiftChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.pitchShift_shiftChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.pitchShift_feedbackChanged(value);
            }

            @Override
            public void delayChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.pitchShift_delayChanged(value);
            }

            @Override
            public void randDelayChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.pitchShift_randDelayChanged(value);
            }

            @Override
            public void modFreqChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.pitchShift_modFreqChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        addView(echo = new Effect_Center_Echo(context));
        echo.setEcho_Listener(new Effect_Center_Echo.Effect_Center_Echo_Listener() {
            @Override
            public void delayTimeChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.echo_delayTimeChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.echo_feedbackScalerChanged(value);
            }

            @Override
            public void volumeScalerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.echo_volumeScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        addView(stereoDelay = new Effect_Center_StereoDelay(context));
        stereoDelay.setStereoDelay_Listener(new Effect_Center_StereoDelay.Effect_Center_StereoDelay_Listener() {
            @Override
            public void delayTimeChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.stereoDelay_delayTimeChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.stereoDelay_feedbackScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        addView(reverb = new Effect_Center_Reverb(context));
        reverb.setReverb_Listener(new Effect_Center_Reverb.Effect_Center_Reverb_Listener() {
            @Override
            public void preDelayChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.reverb_preDelayChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.reverb_feedbackScalerChanged(value);
            }

            @Override
            public void frontbackmixerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.reverb_frontbackmixerChanged(value);
            }

            @Override
            public void directSoundScalerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.reverb_directSoundScalerChanged(value);
            }

            @Override
            public void reverbSoundScalerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.reverb_reverbSoundScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        addView(guitar = new Effect_Center_Guitar(context));
        guitar.setGuitar_Listener(new Effect_Center_Guitar.Effect_Center_Guitar_Listener() {
            @Override
            public void frequencyChanged(float value) {
                // The panel's frequencyChanged goes to guitar_freq_Changed, and the same renaming
                // applies to the other guitar callbacks.
                if (sub_Effect_Listener != null) sub_Effect_Listener.guitar_freq_Changed(value);
            }

            @Override
            public void qValueChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.guitar_qValue_Changed(value);
            }

            @Override
            public void gainChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.guitar_gain_Changed(value);
            }

            @Override
            public void upperChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.guitar_upper_Changed(value);
            }

            @Override
            public void lowerChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.guitar_lower_Changed(value);
            }

            @Override
            public void wetChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.guitar_wet_Changed(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        /* 高低通 */
        addView(bottom_freq = new Effect_Bottom_Freq(context));
        // Its values reach the listener under the bottom_freq_ prefix no matter which panel is
        // showing.
        bottom_freq.setBottom_Listener(new Effect_Bottom_Freq.Effect_Bottom_Freq_Listener() {
            @Override
            public void hp_freqChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.bottom_freq_hp_freqChanged(value);
            }

            @Override
            public void lp_freqChanged(float value) {
                if (sub_Effect_Listener != null) sub_Effect_Listener.bottom_freq_lp_freqChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusSeekBar(seekBar);
            }
        });

        // Nothing is shown until the first effect_Selecte picks the current panel.
        for (Basic_Effect_Center panel : allPanels()) {
            // Nothing is visible until the first effect_Selecte. If that call comes before load_ok
            // is set, the page stays empty until another selection arrives.
            panel.hidden(true);
        }
        bottom_freq.hidden(true);

        // The preview flag is passed to each child that accepts it. The reset button instead gets
        // the smaller UILogic.preFont.
        if (forPreview) {
            top_bar.setForPreview(forPreview);
            bottom_freq.setForPreview(forPreview);
            reset_btn.setFontSize(UILogic.preFont);
            for (Basic_Effect_Center panel : allPanels()) {
                panel.setForPreview(forPreview);
            }
        }
    }

    /**
     * Returns a fresh array on each call, with none first. Callers use it only after showSubView
     * has set every field, so no entry is null then.
     */
    private Basic_Effect_Center[] allPanels() {
        return new Basic_Effect_Center[]{none, chorus, flanger, pitchShift, echo, stereoDelay, reverb, guitar};
    }

    /**
     * Only one slider keeps the focus border: the previous one loses it when another is touched.
     */
    private void focusSeekBar(Basic_SeekBar seekBar) {
        // Unfocuses the previous slider only when it differs from this one, so touching the same
        // slider twice keeps its border. The seekBar argument must not be null.
        if (lastSeekBar != null && lastSeekBar != seekBar) {
            lastSeekBar.setFocus(false);
        }
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Before load_ok is set, no frames are applied at all.
        if (!load_ok)
            return;

        // Every row height comes from this value, so preview mode shrinks the top row and the
        // bottom bar together.
        int barH = UILogic.longBarH;
        if (forPreview) {
            barH = UILogic.previewH;
        }

        // Selector on the left half of the top row, reset button after it in the 215:98 shape.
        org_x = spaceX / 2;
        org_y = spaceY / 2;
        // Example: width 1000 and spaceX 20 give org_x 10 and size_w 490, so the selector spans x
        // 10..500.
        size_w = width / 2 - org_x;
        size_h = barH;
        top_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // Reads top_bar.max_x, so this step must stay after top_bar's setFrame_2.
        org_x = top_bar.max_x + spaceX / 2;
        // Integer arithmetic truncates. A bar height of 49 gives 49*215/98 = 107 (107.5 rounded
        // down).
        size_w = size_h * 215 / 98;
        reset_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // HPF/LPF bar at the bottom, two bar heights tall like the slider slots.
        org_x = spaceX / 2;
        // org_x and size_w set here are reused unchanged for the panel frames below.
        size_w = width - org_x * 2;
        size_h = barH * 2;
        // Example: height 600, spaceY 20 and barH 49 give size_h 98 and org_y 600 - 10 - 98 = 492.
        org_y = height - spaceY / 2 - size_h;
        bottom_freq.setFrame_2(org_x, org_y, size_w, size_h);

        // All panels share the space between the top row and the bottom bar.
        org_y = top_bar.max_y + spaceY / 2;
        // Reads bottom_freq.min_y, so the bottom bar must be framed before the panels. With the
        // top row ending at 59, org_y is 69 and size_h is 492 - 10 - 69 = 413.
        size_h = bottom_freq.min_y - spaceY / 2 - org_y;
        // Every panel gets the same frame because only one is visible at a time.
        for (Basic_Effect_Center panel : allPanels()) {
            panel.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    /**
     * 显示选中的效果: sets the selector text and shows the panel of this effect only. The
     * HPF/LPF bar is hidden with the empty panel, as nothing is loaded into it then.
     */
    public void effect_Selecte(EffectItem effectItem) {
        // The call is dropped, not stored, so a selection made before load_ok must be sent again.
        if (!load_ok)
            return;

        top_bar.effect_Selecte(effectItem.effectName());

        // The panel is chosen by effectItem.effectIndex alone; the name only sets the selector
        // text.
        Basic_Effect_Center cur = getCurView(effectItem.effectIndex);
        for (Basic_Effect_Center panel : allPanels()) {
            // Exactly one panel stays visible: cur, which may be the empty none panel.
            panel.hidden(panel != cur);
        }
        bottom_freq.hidden(cur == none);
    }

    /**
     * The panel for an effect index. Index 6 is Guitar only on RS6012/RS6015 (ProHandle.getEffect_Type
     * decides); Blank, Echo_Reverb and unknown indexes get the empty panel.
     */
    public Basic_Effect_Center getCurView(int effectIndex) {
        // Any Effect_Type not listed falls to the default branch, so an unmapped type shows the
        // empty panel instead of failing.
        switch (ProHandle.getEffect_Type(effectIndex)) {
            case Effect_Type_Chorus:
                return chorus;
            case Effect_Type_Flanger:
                return flanger;
            case Effect_Type_PitchShift:
                return pitchShift;
            case Effect_Type_Echo:
                return echo;
            case Effect_Type_StereoDelay:
                return stereoDelay;
            case Effect_Type_Reverb:
                return reverb;
            case Effect_Type_Guitar:
                return guitar;
            default:
                return none;
        }
    }

    /**
     * 效果器 回调. Slider values are the displayed values; the subclass rounds, stores and sends
     * them.
     */
    public interface Center_Sub_Basic_Effect_Listener {
        /**
         * The listener receives a KSEnum.Effect_Type from the top bar. The view's own
         * effect_Selecte takes an EffectItem from the owner.
         */
        void effect_Selecte(KSEnum.Effect_Type type);
        void reset_Effect();
        void bypass_Tap(Boolean is_on);

        void chorus_FreqChanged(float percent);
        void chorus_DepthChanged(float percent);
        void chorus_FeedbackChanged(float percent);
        void chorus_PhaseChanged(float percent);

        void flanger_freqChanged(float percent);
        void flanger_depthChanged(float percent);
        void flanger_feedbackChanged(float percent);
        void flanger_delayChanged(float percent);

        void pitchShift_wetDryMixChanged(float percent);
        void pitchShift_shiftChanged(float percent);
        void pitchShift_feedbackChanged(float percent);
        void pitchShift_delayChanged(float percent);
        void pitchShift_randDelayChanged(float percent);
        void pitchShift_modFreqChanged(float percent);

        void echo_delayTimeChanged(float percent);
        void echo_feedbackScalerChanged(float percent);
        void echo_volumeScalerChanged(float percent);

        void stereoDelay_delayTimeChanged(float percent);
        void stereoDelay_feedbackScalerChanged(float percent);

        void reverb_preDelayChanged(float percent);
        void reverb_feedbackScalerChanged(float percent);
        void reverb_frontbackmixerChanged(float percent);
        void reverb_directSoundScalerChanged(float percent);
        void reverb_reverbSoundScalerChanged(float percent);

        /**
         * These are the only callbacks shared by all effect types.
         */
        void bottom_freq_hp_freqChanged(float percent);
        void bottom_freq_lp_freqChanged(float percent);

        void guitar_freq_Changed(float percent);
        void guitar_qValue_Changed(float percent);
        void guitar_gain_Changed(float percent);
        void guitar_upper_Changed(float percent);
        void guitar_lower_Changed(float percent);
        void guitar_wet_Changed(float percent);
    }
}
