/*
 * Shows two frequency controls side by side, each an Effect_Freq_SeekBar wrapped in a titled
 * Full_Info_Bar, and keeps each bar's text readout in step with its seek bar. A drag arrives in
 * freq_Changed, which updates the matching readout and seek bar through setHp_freq or setLp_freq
 * and then forwards the value to the Effect_Bottom_Freq_Listener. Owners can call the same setters
 * to show a value without triggering the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;

public class Effect_Bottom_Freq extends Basic_View implements Effect_Freq_SeekBar.Effect_Freq_SeekBar_Listener{
    private Full_Info_Bar oneBar, twoBar;
    private Effect_Freq_SeekBar hp_freq_seekBar, lp_freq_seekBar;
    DecimalFormat format;
    public Boolean forPreview = false;

    public interface Effect_Bottom_Freq_Listener {
        void hp_freqChanged(float value);
        void lp_freqChanged(float value);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }

    private Effect_Bottom_Freq_Listener bottom_Listener;

    public void setBottom_Listener(Effect_Bottom_Freq_Listener bottom_Listener) {
        this.bottom_Listener = bottom_Listener;
    }

    public Effect_Bottom_Freq(Context context) {
        super(context);
        Effect_Freq_SeekBar basic_SeekBar = new Effect_Freq_SeekBar(context);
        Full_Info_Bar full_Info_Bar = new Full_Info_Bar(context, basic_SeekBar);
        addView(full_Info_Bar);
        full_Info_Bar.setTitle(R.string.home_049);
        hp_freq_seekBar = basic_SeekBar;
        oneBar = full_Info_Bar;

        //low
        basic_SeekBar = new Effect_Freq_SeekBar(context);
        full_Info_Bar = new Full_Info_Bar(context, basic_SeekBar);
        addView(full_Info_Bar);
        full_Info_Bar.setTitle(R.string.home_028);

        lp_freq_seekBar = basic_SeekBar;
        twoBar = full_Info_Bar;
        hp_freq_seekBar.setDelegate(this);
        lp_freq_seekBar.setDelegate(this);

        format = new DecimalFormat();
        format.applyPattern("00");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Each bar takes 90% of half the width, one flush left and one flush right; at width 1000
        // both bars are 450 wide and twoBar starts at 550.
        size_w = (int)((width / 2) * 0.9);
        org_x = 0;
        org_y = 0;
        size_h = height;
        oneBar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - size_w;
        twoBar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Scratch string for the formatted readout, shared by both setters.
     */
    String tempStr;
    @Override
    public void freq_Changed(Effect_Freq_SeekBar effect_Freq_bar, double value) {
        // The sender is matched by identity to pick the side; any other seek bar is ignored.
        if (effect_Freq_bar == hp_freq_seekBar) {
            setHp_freq((float)value);
            if (bottom_Listener != null) {
                bottom_Listener.hp_freqChanged((float)value);
            }
        } else if (effect_Freq_bar == lp_freq_seekBar) {
            setLp_freq((float)value);
            if (bottom_Listener != null) {
                bottom_Listener.lp_freqChanged((float)value);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (bottom_Listener != null) {
            bottom_Listener.onStartTrackingTouch(seekBar);
        }
    }

    /**
     * Below 1000 the value is shown in whole hertz, so 250.4 gives 250Hz; from 1000 up it is shown
     * in kilohertz with two decimals, so 2500 gives 2.50kHz. Both setters change the shared
     * format's pattern, so each call sets the pattern again before formatting.
     */
    public void setHp_freq(float value) {
        if (value < 1000) {
            format.applyPattern("#");
            tempStr = format.format(value) + "Hz";
            oneBar.setChangeInfo(tempStr);
        } else {
            format.applyPattern("#.00");
            tempStr = format.format(value/1000) + "kHz";
            oneBar.setChangeInfo(tempStr);
        }
        this.hp_freq_seekBar.setFreqValue(value);
    }

    public void setLp_freq(float value) {
        if (value < 1000) {
            format.applyPattern("#");
            tempStr = format.format(value) + "Hz";
            twoBar.setChangeInfo(tempStr);
        } else {
            format.applyPattern("#.00");
            tempStr = format.format(value/1000) + "kHz";
            twoBar.setChangeInfo(tempStr);
        }
        this.lp_freq_seekBar.setFreqValue(value);
    }

    /**
     * Stores the flag and passes it on to both bars.
     */
    public void setForPreview(Boolean b) {
        forPreview = b;
        if (oneBar != null) {this.oneBar.setForPreview(forPreview);}
        if (twoBar != null) {this.twoBar.setForPreview(forPreview);}
    }
}
