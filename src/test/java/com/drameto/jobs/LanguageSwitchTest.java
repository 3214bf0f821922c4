/*
 * Starts the app on a Chinese device, opens Setup and checks that its texts are Chinese. It then
 * taps the first button of the language bar and follows the restart. The host must report the
 * process ended and ShadowProcess must record this process as killed. InChineseKey must be stored
 * as false, and the host's last captured intent must launch EntryController in a fresh task.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.LancherEntry.EntryController;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+zh")
public class LanguageSwitchTest {
    /** The language switch, first part: on a Chinese device the Setup switch saves English and restarts the app in a new process. */
    @Test
    public void switchSavesLanguageAndRestarts() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "language");
            App_Setup_Controller setup = s.setup();
            // The Chinese titles show the language before the switch comes from the +zh locale.
            assertEquals("设置", setup.title);
            assertEquals("自动混音", s.button(R.string.home_081).title);
            s.tap(AppHost.find(setup.languageBar, Basic_Button.class).get(0));
            assertTrue(s.host.runUntil(3000, () -> s.host.processEnded));
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            // The true default makes a missing key fail too, so the test requires false to have
            // been written.
            assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE)
                    .getBoolean(ProHandle.InChineseKey, true));
            // Only the last intent in otherIntents is checked, so intents captured earlier do not
            // affect the result.
            Intent restart = s.host.otherIntents.get(s.host.otherIntents.size() - 1);
            assertEquals(EntryController.class.getName(), restart.getComponent().getClassName());
            // The flags must equal NEW_TASK | CLEAR_TASK exactly, so any extra flag fails;
            // together they clear the old task and start EntryController in a new one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        }
    }
}
