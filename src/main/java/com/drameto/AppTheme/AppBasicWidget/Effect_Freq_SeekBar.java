package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

/**
 * 频率滑条: a slider whose integer position maps logarithmically to a frequency from 20 Hz to
 * 20 kHz, so each octave takes the same length. The listener reports Hz.
 */
public class Effect_Freq_SeekBar extends Basic_SeekBar {
    // 位置步数: 0..200 over three decades, about 6.7 steps per octave
    private static final float pathMax = 200.0f;
    public double minFreq = 20.0;
    public double maxFreq = 20000.0;
    public double currentFreq = 20.0;
    private Effect_Freq_SeekBar_Listener freq_delegate;

    public interface Effect_Freq_SeekBar_Listener {
        void freq_Changed(Effect_Freq_SeekBar seekBar, double freq);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }

    public void setDelegate(Effect_Freq_SeekBar_Listener delegate) {
        this.freq_delegate = delegate;
    }

    public Effect_Freq_SeekBar(Context context) {
        super(context);
        this.setRange(0.0f, pathMax);
        this.precision = 1.0f;
        // Starts at position 0, which is 20 Hz, matching currentFreq.
        this.setCurrentValue(0.0f);
        // Basic_SeekBar reports the position; it is turned into Hz here.
        super.setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                currentFreq = pathToFreq(progress);
                if (freq_delegate != null) {
                    freq_delegate.freq_Changed(Effect_Freq_SeekBar.this, currentFreq);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (freq_delegate != null) {
                    freq_delegate.onStartTrackingTouch(Effect_Freq_SeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });
    }

    /**
     * Moves the thumb to the position of this frequency without calling the listener. Values
     * outside the range put the thumb at the nearer end.
     */
    public void setFreqValue(double freq) {
        // The given value is kept unclamped, even when the thumb sits at an end.
        currentFreq = freq;
        this.setCurrentValue((float) freqToPath(freq));
    }

    // 位置 -> 频率: 0 gives 20 Hz, 100 about 632 Hz, 200 gives 20 kHz
    private double pathToFreq(float path) {
        // Example: position 50 gives 20 * 1000^0.25, about 112 Hz.
        double freq = minFreq * Math.pow(maxFreq / minFreq, path / pathMax);
        // Clamps positions outside 0..200 to the end frequencies.
        if (freq < minFreq) {
            freq = minFreq;
        } else if (freq > maxFreq) {
            freq = maxFreq;
        }
        return freq;
    }

    // 频率 -> 位置, rounded to the nearest step so setting a reported value gives back its position
    private double freqToPath(double freq) {
        // Out-of-range input goes to an end, and the log below never sees zero or a negative
        // ratio.
        if (freq <= minFreq) {
            return 0;
        } else if (freq >= maxFreq) {
            return pathMax;
        }
        // Example: 1000 Hz maps to 113 (0.566 * 200), which reads back as about 991 Hz.
        return Math.round(Math.log(freq / minFreq) / Math.log(maxFreq / minFreq) * pathMax);
    }
}
