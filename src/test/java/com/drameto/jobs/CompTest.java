/*
 * Drives CH2's compressor tab through ChannelPage against a Mixer that the try block closes, and
 * checks each change three ways: the value the mixer reports under a four-number key, the
 * ChannelItem model, and the widget's own state. The sliders are moved one at a time, each looked
 * up by field name through ChannelPage.field. Bypass and soft knee are tapped next. A confirmed
 * reset must then bring back the starting threshold and bypass.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompTest {
    /**
     * Starting model values, one per slider in the order of the bars array; each moved slider must
     * end more than 0.05 away from its entry.
     */
    static final float[] DEFAULTS = {-60, 1, 72, 0, 0}; // the stand-in's, as the app gets them

    /** CH2's compressor tab: each slider, bypass, knee and reset reach the mixer and show. */
    @Test
    public void editComp() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "comp", 1);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Comp);
            Center_Sub_Comm_Comp page = p.find(Center_Sub_Comm_Comp.class);
            ChannelItem ch = p.ch;
            // Order matters: entry i pairs with model[i] and with the key's last number i, so
            // release_bar is checked against comp_decay and outGain_bar against comp_hold.
            String[] bars = {"threshold_bar", "ratio_bar", "attack_bar", "release_bar", "outGain_bar"};
            for (int i = 0; i < 5; i++) {
                Basic_SeekBar bar = ChannelPage.field(page, bars[i]);
                p.slide(bar, 0.3f);
                float[] model = {ch.comp_thresh, ch.comp_ratio, ch.comp_attack, ch.comp_decay, ch.comp_hold};
                // The mixer holds the model value passed through KSTool.scale_one, not the raw
                // value; the key's third number, 1, is CH2's index.
                p.expect("6 1 1 " + i, Float.toString(KSTool.scale_one(model[i])));
                assertNotEquals(bars[i], DEFAULTS[i], model[i], 0.05);
                // Release_SeekBar keeps its shown value in currentHold, so that field is compared
                // instead of currentValue.
                assertEquals(bars[i], model[i], bar instanceof Release_SeekBar ? ((Release_SeekBar) bar).currentHold : bar.currentValue, 0);

            }
            Basic_Button bypass = ChannelPage.field(page, "bypass_btn"), soft = ChannelPage.field(page, "soft_btn");
            p.tap(bypass);
            // Bypass turned on is sent as 0; the reset below must put 1 back under the same key.
            p.expect("182 1 1 0", "0");
            assertEquals(true, bypass.selecteMe && ch.compByPass);
            p.tap(soft);
            p.expect("182 1 1 2", "1");
            assertEquals(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft, ch.compMode);
            assertEquals(true, soft.selecteMe);
            p.tap(ChannelPage.field(page, "reset_btn"));
            p.confirm();
            // After reset the knee key reads 3, so soft is no longer selected, and the threshold
            // returns to -60, its DEFAULTS entry.
            p.expect("182 1 1 2", "3");
            assertEquals("-60.0 1", p.get("6 1 1 0") + " " + p.get("182 1 1 0"));
            assertEquals(false, bypass.selecteMe || ch.compByPass || soft.selecteMe);
            assertEquals(-60, ((Basic_SeekBar) ChannelPage.field(page, "threshold_bar")).currentValue, 0);
        }
    }
}
