/*
 * Saves, recalls, copies and deletes mono channel presets through the preset tab, checking the
 * lists on screen and the mixer's own preset listing. CH1 gets a gate threshold on the mixer
 * first, so the recall on CH2 can be checked by that value arriving in CH2's ChannelItem. save and
 * pick wrap the dialog and list taps, and SceneTest.titles reads the list rows.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresetTest {
    /** Mono channel presets: CH1's saved internally and on USB, recalled on CH2, copied to USB, deleted; lists from the mixer. */
    @Test
    public void saveRecallCopyDeletePresets() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            mixer.ask("set 5 1 0 0 1 -40.0"); // CH1's gate threshold
            ChannelPage p = ChannelPage.open(mixer, "preset", 0);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Preset);
            App_Comm_Preset preset = p.find(App_Comm_Preset.class);
            save(p, preset, "Vox", false);
            save(p, preset, "Gtr", true);
            assertEquals("1 int: [Vox] | usb: [Gtr]", mixer.ask("presets"));

            p.show(1);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Preset);
            // The preset view is looked up again after switching channel, rather than the earlier
            // one being reused.
            preset = p.find(App_Comm_Preset.class);
            assertEquals(List.of("Vox"), SceneTest.titles(preset.list_group.int_listView));
            pick(p, preset.list_group.int_listView, 0);
            p.tap(p.button(Basic_Button.class, R.string.home_041));
            p.confirm();
            assertTrue(p.sent("219:81:1:1:"));
            // CH2 takes the -40 threshold that was saved from CH1.
            assertTrue(p.host.runUntil(3000, () -> p.ch.gate_thresh == -40));
            p.expect("5 1 1 0", "-40.0");

            pick(p, preset.list_group.int_listView, 0);
            p.tap(p.button(Basic_Button.class, R.string.preset_copy_to_usb));
            // preset was reassigned, so the lambdas below need this effectively final copy.
            App_Comm_Preset shown = preset;
            assertTrue(p.host.runUntil(3000, () -> SceneTest.titles(shown.list_group.usb_listView).contains("Vox")));
            pick(p, preset.list_group.usb_listView, 0); // Gtr
            p.tap(p.button(Basic_Button.class, R.string.home_390));
            p.confirm();
            // Deleting Gtr leaves only the copied Vox on USB.
            assertTrue(p.host.runUntil(3000, () -> SceneTest.titles(shown.list_group.usb_listView).equals(List.of("Vox"))));
            assertEquals("1 int: [Vox] | usb: [Vox]", mixer.ask("presets"));
        }
    }

    /**
     * Opens the save dialog and taps its first button once when usb is true, so it expects that
     * switch to start off; then it types the name, taps the button titled home_035 and waits up to
     * 3 s for the name to appear in the chosen list.
     */
    static void save(ChannelPage p, App_Comm_Preset preset, String name, boolean usb) {
        p.tap(preset.save_Btn);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<Basic_Button> buttons = AppHost.find(dialog, Basic_Button.class);
        if (usb) p.tap(buttons.get(0));
        AppHost.find(dialog, Basic_EditText.class).get(0).setText(name);
        p.tap(buttons.stream().filter(b -> b.titleInt == R.string.home_035).findFirst().get());
        TitleListView list = usb ? preset.list_group.usb_listView : preset.list_group.int_listView;
        assertTrue(p.host.runUntil(3000, () -> SceneTest.titles(list).contains(name)));
    }

    static void pick(ChannelPage p, TitleListView list, int row) {
        // Rows are counted in the order find returns the cells.
        p.tap(AppHost.find(list, KSListCell.class).get(row));
    }
}
