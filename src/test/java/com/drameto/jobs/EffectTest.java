/*
 * Edits FX1's effect page (channel 20): it picks Echo from the top bar's popup, moves the echo
 * delay and the effect HPF, then confirms a reset. Echo's position in ProParm.getEffectArray picks
 * the popup item. Its effectIndex, not that position, builds the mixer keys, so both are found
 * before any slider moves. The delay time read before sliding is kept as the value the reset must
 * bring back.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Effect_Bottom_Freq;
import com.drameto.AppTheme.AppBasicWidget.Effect_Top_Bar;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Echo;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {
    /** FX1's effect tab: Echo picked, its delay time, the effect HPF, reset; mixer, model and page agree. */
    @Test
    public void editEffect() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "effect", 20);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Effect);
            Center_Sub_Comm_Effect page = p.find(Center_Sub_Comm_Effect.class);
            ChannelItem ch = p.ch;
            Effect_Top_Bar top = p.find(Effect_Top_Bar.class);
            p.tap(ChannelPage.field(top, "arrow_Btn"));
            // Finds Echo's position in the effect list; the loop has no upper bound, so it relies
            // on the list holding an Echo entry.
            int echo = 0;
            while (ProParm.getEffectArray().get(echo).effectType != Effect_Type.Effect_Type_Echo) echo++;
            // Popup items carry their list position as their view id.
            p.tap(ChannelPage.<PopupWindow>field(top, "popupWindow").getContentView().findViewById(echo));
            int index = ProParm.getEffectArray().get(echo).effectIndex;
            // The mixer's effect-type reply must give Echo's effectIndex in its fourth field.
            assertTrue(mixer.ask("get 49 10 0").startsWith("49:10:0:" + index + ":"));
            assertEquals(Effect_Type.Effect_Type_Echo, ch.effectItem.effectType);
            Effect_Center_Echo panel = ChannelPage.field(page, "echo");
            assertEquals(false, panel.hidden);

            Basic_SeekBar delay = ChannelPage.field(panel, "delayTime_Bar");
            float reset = ch.echo_delayTime;
            p.slide(delay, 0.6f);
            assertNotEquals(reset, ch.echo_delayTime, 1);
            // The echo key folds the effect index into its third number, shifted left 8 bits;
            // index 3, for example, gives 768.
            p.expect("40 10 " + (index << 8) + " 0", Float.toString(ch.echo_delayTime));
            assertEquals(ch.echo_delayTime, delay.currentValue, 0);
            Basic_SeekBar hp = ChannelPage.field(ChannelPage.<Effect_Bottom_Freq>field(page, "bottom_freq"), "hp_freq_seekBar");
            p.slide(hp, 0.3f);
            assertTrue(ch.effect_hpf > 50);
            // The HPF key holds no effect index, so it is the same whichever effect is picked.
            p.expect("48 10 0 0", Float.toString(ch.effect_hpf));

            p.tap(ChannelPage.field(page, "reset_btn"));
            p.confirm();
            // After reset the echo delay key reads "none" and the HPF key reads 20.0, matching the
            // model's 20.
            p.expect("40 10 " + (index << 8) + " 0", "none");
            assertEquals("20.0", p.get("48 10 0 0"));
            assertEquals(reset, ch.echo_delayTime, 0);
            assertEquals(reset, delay.currentValue, 0);
            assertEquals(20, ch.effect_hpf, 0);
        }
    }
}
