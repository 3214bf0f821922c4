/*
 * Walks CH1's config tab, then AUX1's and USB's, checking the mixer key, the ChannelItem model and
 * the widgets after each tap, slide or drag. Keys name a group and then an index within it: CH1 is
 * "9 1 0 …", CH2 "9 1 1 …", AUX1 "9 2 0 …" and USB "9 7 0 …". The order of steps matters: the link
 * comes only after CH1 has 48V on and a pan, so CH2 can be seen taking those settings. After each
 * p.show, p.ch refers to the new channel, so the tab is picked again and the page is found again.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.AppTheme.AppBasicWidget.Setup_Bottom_Pan_Content;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Phantom;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigTest {
    /** CH1's config tab (rename, 48V, phase, gain, pan, main assign, link with CH2), AUX1's delay and USB's trim. */
    @Test
    public void editConfig() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "config", 0);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Config);
            Center_Sub_Comm_Config page = p.find(Center_Sub_Comm_Config.class);
            ChannelItem ch = p.ch;
            // The rename goes through the dialog helper below; the new name must then show both in
            // the model and in the name bar.
            rename(p, page, "Kick");
            p.expect("9 1 0 0", "Kick");
            assertEquals("Kick", ch.change_name());
            assertEquals("Kick", SetupScreens.text(ChannelPage.<Top_Input_Bar>field(page, "name_bar").info_TV));
            rename(p, page, ""); // nothing sent, the name stays
            // An empty name must send nothing, so only the earlier rename's message is counted;
            // received messages read "219:" followed by the key with colons.
            assertEquals(1, mixer.received.stream().filter(r -> r.startsWith("219:9:1:0:0:")).count());
            assertEquals("Kick", ch.change_name());

            Basic_Button phantom = ChannelPage.<Setup_Center_Phantom>field(page, "center_Phantom").phantom_Btn;
            p.tap(phantom);
            // Turning 48V on asks for confirmation before anything is sent.
            p.confirm();
            p.expect("9 1 0 2", "1");
            assertTrue(ch.config_phantomOn && phantom.selecteMe);
            p.tap(ChannelPage.field(page, "phase_or_delay_Btn"));
            p.expect("9 1 0 4", "1");
            assertTrue(ch.config_phaseOn);
            Basic_SeekBar gain = ChannelPage.field(page, "center_Bar");
            p.slide(gain, 0.3f);
            // Slot 3 of the key carries the gain here, the delay on AUX1 and the trim on USB, all
            // taken from the same center_Bar.
            p.expect("9 1 0 3", Float.toString(gain.currentValue));
            assertEquals(gain.currentValue, ch.config_gain, 0);
            Setup_Bottom_Pan_Content pan = ChannelPage.field(page, "pan_Content");
            // Drags the pan bar from its middle to 70% of its width in 5 steps at y 5, which must
            // leave the pan above 0.1, to the right.
            p.host.drag(pan.pan_bar, pan.pan_bar.getWidth() / 2f, 5, pan.pan_bar.getWidth() * 0.7f, 5, 5);
            assertTrue(ch.config_currentPan > 0.1f);
            p.expect("9 1 0 5", Float.toString(ch.config_currentPan));
            p.tap(ChannelPage.field(page, "assign_btn"));
            p.expect("148 1 0 0", "1");
            assertTrue(ch.mainAssign);

            // linked, CH2 takes CH1's settings, the pair is panned apart, and a change goes to both
            p.tap(ChannelPage.field(page, "link_btn"));
            p.expect("9 1 1 1", "1");
            ChannelItem ch2 = HomeScreen.strip(1);
            assertTrue(ch.config_link && ch2.config_link && ch2.config_phantomOn);
            // Linking sends CH1's 48V to CH2 and spreads the pair apart, CH1 to -1.0 and CH2 to
            // 1.0, replacing CH1's earlier pan.
            assertEquals("1 -1.0 1.0", p.get("9 1 1 2") + " " + p.get("9 1 0 5") + " " + p.get("9 1 1 5"));
            assertEquals(-1, ch.config_currentPan, 0);
            assertEquals(1, ch2.config_currentPan, 0);
            p.slide(gain, 0.6f);
            // A gain change on CH1 after linking is also sent under CH2's key.
            p.expect("9 1 1 3", Float.toString(gain.currentValue));
            assertEquals(gain.currentValue, ch2.config_gain, 0);

            p.show(24); // AUX1: delay
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Config);
            page = p.find(Center_Sub_Comm_Config.class);
            // On AUX1 the same button toggles delay, so slot 4 then reads 1 for delay on rather
            // than for phase.
            p.tap(ChannelPage.field(page, "phase_or_delay_Btn"));
            Basic_SeekBar delay = ChannelPage.field(page, "center_Bar");
            p.slide(delay, 0.5f);
            p.expect("9 2 0 3", Float.toString(delay.currentValue));
            assertEquals("1", p.get("9 2 0 4"));
            assertTrue(p.ch.config_delayOn && p.ch.config_delay == delay.currentValue);

            p.show(19); // USB: trim
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Config);
            Basic_SeekBar trim = ChannelPage.field(p.find(Center_Sub_Comm_Config.class), "center_Bar");
            p.slide(trim, 0.2f);
            p.expect("9 7 0 3", Float.toString(trim.currentValue));
            assertEquals(trim.currentValue, p.ch.config_trim, 0);
        }
    }

    /**
     * Opens the rename dialog, types the name into its first Basic_EditText and confirms. The host
     * then runs 300 ms so the result is sent and shown before the caller checks.
     */
    static void rename(ChannelPage p, Center_Sub_Comm_Config page, String name) {
        p.tap(ChannelPage.field(page, "rename_btn"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Rename_Channel_Pop pop = AppHost.find(dialog, Rename_Channel_Pop.class).get(0);
        AppHost.find(pop, Basic_EditText.class).get(0).setText(name);
        p.tap(ChannelPage.field(pop, "confirm"));
        p.host.run(300);
    }
}
