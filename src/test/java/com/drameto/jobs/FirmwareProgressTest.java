/*
 * Sends upgrade progress commands to the mixer and waits, up to 3000 ms each, for the matching
 * popup text read by shown(), which looks at the first view on ProHandle.clear_board. The steps
 * run in order: file transfer at 40, upgrading at 70, then 100. At 100 the progress popup must
 * give way to the confirm dialog.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmwareProgressTest {
    /** The mixer's upgrade progress (pkt 255) shows in a popup, and the end of the upgrade as a success dialog. */
    @Test
    public void upgradeProgressShows() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "firmware");
            mixer.command("fw UpgradeFileTransfer 40");
            // The percentage given in the command ends the detail line, so 40 must show as "40%".
            assertTrue(s.host.runUntil(3000, () -> "升级文件传输 40%".equals(shown())));
            mixer.command("fw Upgrading 70");
            assertTrue(s.host.runUntil(3000, () -> "升级中。。。70%".equals(shown())));
            s.host.shot();
            mixer.command("fw Upgrading 100");
            assertTrue(s.host.runUntil(3000, () -> "升级成功 🏅️".equals(shown())));
            // At 100 the confirm dialog must be the board's first child.
            assertEquals(ProHandle.confirm(), ProHandle.clear_board().getChildAt(0));
            s.host.shot();
        }
    }

    /** The detail line of the popup shown now, or null. */
    private static String shown() {
        Basic_View board = ProHandle.clear_board();
        // No popup counts as shown when the board is off the screen or empty.
        if (board.getParent() == null || board.getChildCount() == 0) return null;
        // The detail line is the second Basic_Label inside the popup.
        return SetupScreens.text(AppHost.find(board.getChildAt(0), Basic_Label.class).get(1));
    }
}
