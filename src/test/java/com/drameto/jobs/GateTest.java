/*
 * Moves each of CH2's five gate sliders to 0.3 of its travel, then taps bypass and confirms a
 * reset, checking the mixer key, the ChannelItem and the widget after each step. Slider i is read
 * from the mixer under "5 1 1 i". The bars array, the model array and the key's last number must
 * therefore stay in the same order.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GateTest {
    /**
     * Starting model values per slider, in bars order; each moved slider must differ from its
     * entry by more than 0.05.
     */
    static final float[] DEFAULTS = {-80, -84.8f, 1, 0, 15.5f}; // the stand-in's, as the app gets them

    /** CH2's gate tab: each slider, bypass and reset reach the mixer and show. */
    @Test
    public void editGate() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "gate", 1);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Gate);
            Center_Sub_Comm_Gate page = p.find(Center_Sub_Comm_Gate.class);
            ChannelItem ch = p.ch;
            String[] bars = {"threshold_bar", "range_bar", "attack_bar", "hold_bar", "release_bar"};
            for (int i = 0; i < 5; i++) {
                Basic_SeekBar bar = ChannelPage.field(page, bars[i]);
                p.slide(bar, 0.3f);
                float[] model = {ch.gate_thresh, ch.gate_range, ch.gate_attack, ch.gate_hold, ch.gate_decay};
                // The mixer holds the model value after KSTool.scale_one.
                p.expect("5 1 1 " + i, Float.toString(KSTool.scale_one(model[i])));
                assertNotEquals(bars[i], DEFAULTS[i], model[i], 0.05);
                // The release bar keeps its shown value in currentHold rather than currentValue,
                // so the check reads that field for it.
                assertEquals(bars[i], model[i], bar instanceof Release_SeekBar ? ((Release_SeekBar) bar).currentHold : bar.currentValue, 0);
            }
            Basic_Button bypass = ChannelPage.field(page, "bypass_btn");
            p.tap(bypass);
            // Bypass on is sent as 0 under "181 1 1 0"; the reset later puts 1 back.
            p.expect("181 1 1 0", "0");
            assertEquals(true, bypass.selecteMe && ch.gateByPass);
            p.tap(ChannelPage.field(page, "reset_btn"));
            p.confirm();
            // Reset brings hold back to 0.0 and threshold back to -80, both matching their
            // DEFAULTS entries.
            p.expect("5 1 1 3", "0.0");
            assertEquals("-80.0 1", p.get("5 1 1 0") + " " + p.get("181 1 1 0"));
            assertEquals(false, bypass.selecteMe || ch.gateByPass);
            assertEquals(-80, ((Basic_SeekBar) ChannelPage.field(page, "threshold_bar")).currentValue, 0);
        }
    }
}
