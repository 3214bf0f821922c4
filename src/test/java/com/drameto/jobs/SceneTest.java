/*
 * Exercises global scenes from the home Scene button: two saves, one internal and one to USB, a
 * recall, a copy to USB and a delete, each checked on screen and in the mixer's preset listing. A
 * CH1 level changed only on the mixer before saving shows that a recall brings mixer values into
 * the app. save, pick and titles are shared with PresetTest and SceneUsbTest.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.MiniPart.App_Scene.Scene_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneTest {
    /** Scenes saved, recalled, copied and deleted from the home Scene button; lists and current scene follow the mixer. */
    @Test
    public void saveRecallCopyDeleteScenes() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "scenes");
            mixer.ask("set 1 0 0 0 1 -30.0"); // CH1 on Main, changed on the mixer only
            App_Comm_Preset p = s.open(s.host.find(Scene_Setup_Btn.class).get(0), Scene_Controller.class).app_common_preset;

            save(s, p, "Show1", false);
            save(s, p, "Show2", true);
            // The USB list is polled, while the internal list is read directly.
            assertTrue(s.host.runUntil(3000, () -> titles(p.list_group.usb_listView).equals(List.of("Show2"))));
            assertEquals(List.of("Show1"), titles(p.list_group.int_listView));
            assertEquals("8 int: [Show1] | usb: [Show2]", mixer.ask("presets"));

            // Row 0 of the internal list is Show1, the only internal scene.
            pick(s, p.list_group.int_listView, 0);
            s.tap(s.button(R.string.home_041));
            s.tap(ProHandle.confirm().confirmBtn);
            // The recall packet ends with the scene name.
            assertTrue(s.sent("219:85:8:0:1:2:2:0:Show1"));
            assertTrue(s.host.runUntil(3000, () -> "Show1".equals(ProHandle.preset_name)));
            assertEquals("Show1", SetupScreens.text(p.input_bar.info_TV));
            // CH1 now holds the -30 level that was set on the mixer alone before the save.
            assertEquals(-30f, ProHandle.getChItemArray().get(0).routType_Off_Seek_Array[0], 0.01f);

            pick(s, p.list_group.int_listView, 0);
            s.tap(s.button(R.string.preset_copy_to_usb));
            assertTrue(s.host.runUntil(3000, () -> titles(p.list_group.usb_listView).contains("Show1")));

            pick(s, p.list_group.usb_listView, 0);
            s.tap(s.button(R.string.home_390));
            s.tap(ProHandle.confirm().confirmBtn);
            assertTrue(s.host.runUntil(3000, () -> titles(p.list_group.usb_listView).equals(List.of("Show1"))));
            assertEquals("8 int: [Show1] | usb: [Show1]", mixer.ask("presets"));
            s.host.shot();
        }
    }

    /** Save, a name typed, the internal/USB switch set, Save in the dialog. */
    static void save(SetupScreens s, App_Comm_Preset p, String name, boolean usb) {
        s.tap(p.save_Btn);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<Basic_Button> buttons = AppHost.find(dialog, Basic_Button.class);
        // The first dialog button is the internal/USB switch; it is tapped only when its selected
        // state differs from usb, so repeated saves keep the right choice.
        if (buttons.get(0).selecteMe != usb) s.tap(buttons.get(0));
        AppHost.find(dialog, Basic_EditText.class).get(0).setText(name);
        s.tap(buttons.stream().filter(b -> b.titleInt == R.string.home_035).findFirst().get());
        // Waits a fixed 300 ms; callers poll for the list themselves where it matters.
        s.host.run(300);
    }

    private static void pick(SetupScreens s, TitleListView list, int row) {
        s.tap(AppHost.find(list, KSListCell.class).get(row));
    }

    static List<String> titles(TitleListView list) {
        // Each row's title is the text of its first Basic_Label, read through SetupScreens.text.
        return AppHost.find(list, KSListCell.class).stream()
                .map(c -> SetupScreens.text(AppHost.find(c, Basic_Label.class).get(0))).collect(Collectors.toList());
    }
}
