/*
 * Edits the GEQ of AUX1 (channel 24) and then of Main (channel 47), checking the mixer key, the
 * model's band array and the slider after each step. The key's second number is the group, 2 for
 * AUX1 and 0 for Main. Its last number is the band index, which matches the slider's position
 * among the Geq_SeekBars found.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Geq_SeekBar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeqTest {
    /** The GEQ tab of AUX1 (band, bypass, reset) and of Main (band) reaches the mixer and shows. */
    @Test
    public void editGeq() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "geq", 24);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Geq);
            // Takes the fourth band slider; sliding it to 0.2 must raise it above 3.
            Geq_SeekBar band = p.host.find(Geq_SeekBar.class).get(3);
            p.slide(band, 0.2f);
            assertTrue(band.currentValue > 3);
            p.expect("10 2 0 3", Float.toString(band.currentValue));
            assertEquals(band.currentValue, p.ch.geqBarValueArray[3], 0);
            Center_Sub_Comm_Geq page = p.find(Center_Sub_Comm_Geq.class);
            Basic_Button bypass = ChannelPage.field(page, "bypass_btn");
            p.tap(bypass);
            // The bypass starts selected, so the tap clears it and sends 0.
            p.expect("11 2 0 0", "0");
            assertEquals(false, bypass.selecteMe || p.ch.geqByPass);
            p.tap(ChannelPage.field(page, "reset_btn"));
            p.confirm();
            // Reset zeroes the band and turns bypass back on, which is sent as 1.
            p.expect("10 2 0 3", "0.0");
            assertEquals("1", p.get("11 2 0 0"));
            assertEquals(0, band.currentValue, 0);
            assertEquals(true, bypass.selecteMe && p.ch.geqByPass);
            // Switching to Main needs the tab picked again and the slider looked up afresh.
            p.show(47);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Geq);
            band = p.host.find(Geq_SeekBar.class).get(0);
            p.slide(band, 0.8f);
            // On Main, sliding band 0 to 0.8 must lower it below -3.
            assertTrue(band.currentValue < -3);
            p.expect("10 0 0 0", Float.toString(band.currentValue));
            assertEquals(band.currentValue, p.ch.geqBarValueArray[0], 0);
        }
    }
}
