/*
 * Opens the noise generator from Setup and changes its switch, type, frequency, gain and AUX1
 * assignment in that order. After each step it checks the value the mixer holds and the field in
 * ProHandle's SetupItem or in the first AUX item. Frequency and gain are moved with s.slide, and
 * each info bar's changeInfo text is compared with the formatted value.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.MiniPart.Noise_Generator.NoiseType_CheckBtn;
import com.drameto.MiniPart.Noise_Generator.Noise_GeneratorController;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.DecimalFormat;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoiseTest {
    /** The noise generator goes on as white noise at a new frequency and gain, assigned to AUX1. */
    @Test
    public void noiseGeneratorSettingsReachMixer() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "noise");
            s.setup();
            s.open(s.button(R.string.home_128), Noise_GeneratorController.class);
            // The SetupItem is fetched once and its fields are read after each step, so the app
            // must update this same object.
            SetupItem setup = ProHandle.getSetupItem();

            s.tap(s.button(R.string.home_043));
            assertTrue(s.has("get 97 0 0 0", "97:0:0:0:0 = 1"));
            assertTrue(setup.noiseOn);

            // The first button inside the second NoiseType_CheckBtn selects white noise.
            s.tap(AppHost.find(s.host.find(NoiseType_CheckBtn.class).get(1), Basic_Button.class).get(0));
            assertTrue(s.has("get 97 0 0 1", "97:0:0:1:0 = 1"));
            assertEquals(KSEnum.NoiseType.NoiseType_White, setup.noiseType);

            Full_Info_Bar freq = s.host.find(Full_Info_Bar.class).get(0), gain = s.host.find(Full_Info_Bar.class).get(1);
            Basic_SeekBar freqBar = (Basic_SeekBar) freq.keyView;
            // The bar is slid to half its maxValue, and the frequency is then checked only to lie
            // between 100 and 2000 Hz, not against an exact value.
            s.slide(freqBar, freqBar.maxValue / 2);
            assertTrue(setup.noise_freq > 100 && setup.noise_freq < 2000);
            // The expected answer embeds the float's own Java text, so the mixer must hold the
            // same value as the app.
            assertTrue(s.has("get 97 0 0 2", "97:0:0:2:0 = " + setup.noise_freq));
            // DecimalFormat("#") keeps no decimals, so a frequency of 632.4 shows as 632Hz.
            assertEquals(new DecimalFormat("#").format(setup.noise_freq) + "Hz", freq.changeInfo);
            // Gain is slid straight to -10, which the mixer answers as -10.0 and the bar shows as
            // -10.0dB.
            s.slide((Basic_SeekBar) gain.keyView, -10f);
            assertTrue(s.has("get 97 0 1 2", "97:0:1:2:0 = -10.0"));
            assertEquals("-10.0dB", gain.changeInfo);

            // The AUX1 assign button is found among every Basic_Button on screen by the title id
            // of the first aux item.
            s.tap(s.host.find(Basic_Button.class).stream().filter(b -> b.titleInt == ProParm.aux_Items.get(0).fixName).findFirst().get());
            assertTrue(s.has("get 97 0 4 3", "97:0:4:3:0 = 1"));
            assertTrue(ProParm.aux_Items.get(0).noiseAssign);
            s.host.shot();
        }
    }
}
