/*
 * Toggles the packet log from the Setup screen. ProHandle.float_view must be a direct child of
 * Setup's selfView and start invisible. The log button is the first Basic_Button directly under
 * selfView: its first tap shows the log and stores true under show_log_info. A confirmed action
 * and a USB command from the mixer then put a sent line and a received line in the log, and a
 * second tap hides it and stores false.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogWindowTest {
    /** The Setup log button shows the log of sent and received packets over the screen, and hides it again. */
    @Test
    public void logButtonShowsAndHidesPacketLog() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "log");
            App_Setup_Controller setup = s.setup();
            View log = ProHandle.float_view;
            assertEquals(setup.selfView, log.getParent());
            assertEquals(View.INVISIBLE, log.getVisibility());
            // Only a button whose parent is selfView itself qualifies, which skips buttons nested
            // deeper; findFirst().get() throws, and fails the test, if there is none.
            Basic_Button logBtn = AppHost.find(setup.selfView, Basic_Button.class).stream()
                    .filter(b -> b.getParent() == setup.selfView).findFirst().get();

            s.tap(logBtn);
            assertTrue(s.host.runUntil(1000, () -> log.getVisibility() == View.VISIBLE));
            // The false default makes a missing key fail, so true must have been stored.
            assertTrue(setup.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE).getBoolean(ProHandle.show_log_info, false));
            s.tap(s.button(R.string.home_124));
            s.tap(ProHandle.confirm().confirmBtn);
            s.host.run(2500); // past the echo of 65 and the debug heartbeat's replay of it
            // The USB command is given only after the wait, so the packet it makes the mixer send
            // comes after the echoes.
            mixer.command("usb out");
            List<Basic_Label> lines = AppHost.find(log, Basic_Label.class);
            assertTrue(s.host.runUntil(3000, () -> SetupScreens.text(lines.get(2)).startsWith("  接收 -> 219:50:7:0:0:0:1:0:")));
            assertTrue(SetupScreens.text(lines.get(0)).startsWith("  发送 -> 219:65:0:0:4:0:1:1:"));
            s.host.shot();

            s.tap(logBtn);
            assertTrue(s.host.runUntil(1000, () -> log.getVisibility() == View.INVISIBLE));
            // The true default makes a missing key fail, so false must have been stored.
            assertFalse(setup.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE).getBoolean(ProHandle.show_log_info, true));
        }
    }
}
