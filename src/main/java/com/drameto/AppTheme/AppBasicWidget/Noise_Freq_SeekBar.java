/*
 * Turns the frequency slider's own listener into one for the noise generator. The constructor
 * installs an Effect_Freq_SeekBar_Listener through setDelegate. That adapter passes each frequency
 * change and each touch start on to noise_freq_listener, naming this bar as the sender. Events are
 * dropped while no noise listener is set.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

/**
 * 噪声发生器频率滑条: the same 20 Hz to 20 kHz log slider as Effect_Freq_SeekBar, reporting to the
 * noise generator's own listener.
 */
public class Noise_Freq_SeekBar extends Effect_Freq_SeekBar {
    private Noise_Freq_SeekBar_Listener noise_freq_listener;

    public interface Noise_Freq_SeekBar_Listener {
        void noise_Freq_Changed(Noise_Freq_SeekBar sender, double freq);
        void onStartTrackingTouch(Basic_SeekBar sender);
    }

    public void setNoise_freq_listener(Noise_Freq_SeekBar_Listener noise_freq_listener) {
        this.noise_freq_listener = noise_freq_listener;
    }

    public Noise_Freq_SeekBar(Context context) {
        super(context);
        // Both callbacks report Noise_Freq_SeekBar.this rather than the seekBar argument, so the
        // receiver gets the subclass type without a cast.
        setDelegate(new Effect_Freq_SeekBar_Listener() {
            @Override
            public void freq_Changed(Effect_Freq_SeekBar seekBar, double freq) {
                if (noise_freq_listener != null) {
                    noise_freq_listener.noise_Freq_Changed(Noise_Freq_SeekBar.this, freq);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (noise_freq_listener != null) {
                    noise_freq_listener.onStartTrackingTouch(Noise_Freq_SeekBar.this);
                }
            }
        });
    }
}
