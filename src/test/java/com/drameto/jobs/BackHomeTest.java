/*
 * Checks that the back key on the home screen sends the task to the background. The activity must
 * stay unfinished and on top of the host's stack.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackHomeTest {
    /** Back on the home screen moves the app's task to the background instead of closing the home screen. */
    @Test
    public void backOnHomeMovesTaskToBack() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "backhome");
            Activity home = s.host.top();
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // The short run lets the host pop any finished activity. Had home finished, it would
            // leave the stack and the last check would fail.
            s.host.run(300);
            assertTrue(shadowOf(home).isTaskMovedToBack());
            assertFalse(home.isFinishing());
            assertTrue(s.host.top() == home);
        }
    }
}
