/*
 * Checks that the app's USB scene list follows the mixer as the stick is pulled and put back in.
 * It keeps a reference to the app's USB scene item list and checks that same list object, then
 * compares the mixer's preset listing to show that a save made while the stick is out changes
 * nothing.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.MiniPart.App_Scene.Scene_Controller;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneUsbTest {
    /** The USB scene list is the mixer's: emptied when the stick is pulled, a save the mixer refuses adds nothing, and the list comes back on the screen when the stick is in again. */
    @Test
    public void usbSceneListFollowsStick() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "scene-usb");
            App_Comm_Preset p = s.open(s.host.find(Scene_Setup_Btn.class).get(0), Scene_Controller.class).app_common_preset;
            SceneTest.save(s, p, "Gig", true);
            assertTrue(s.host.runUntil(3000, () -> SceneTest.titles(p.list_group.usb_listView).equals(List.of("Gig"))));

            // isEmpty below is checked on this same list object, so it only passes if the app
            // empties the list rather than swapping in a new one.
            List<PresetChildItem> usbScenes = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).usb_ItemArray;
            mixer.command("usb out");
            assertTrue(s.host.runUntil(3000, () -> !SetupItem.usbConnected));
            assertTrue(usbScenes.isEmpty());
            SceneTest.save(s, p, "Gig2", true);
            // There is no change to wait for, so a fixed second passes before the check.
            s.host.run(1000);
            assertTrue(usbScenes.isEmpty());
            // The mixer still holds Gig on USB and no internal scene.
            assertEquals("8 int: [] | usb: [Gig]", mixer.ask("presets"));

            mixer.command("usb in");
            assertTrue(s.host.runUntil(3000, () -> SceneTest.titles(p.list_group.usb_listView).equals(List.of("Gig"))));
        }
    }
}
