/*
 * Taps CH4's mute part on the home board and checks both sides: the value the mixer stores under
 * key 3 0 0 3, and the strip's selete_on flag.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMuteTest {
    /** A tap on CH4's mute mutes it on the stand-in (Main route) and lights the strip's mute. */
    @Test
    public void muteReachesStandInAndShows() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            HomeScreen home = HomeScreen.open("mute");
            ChannelItem ch4 = HomeScreen.strip(3);
            home.tap(ch4.mute_item.frame_item);
            // The 300 ms run gives the tap time to reach the mixer before its value is asked.
            home.host.run(300);
            // A delta of 0 means the stored value must be exactly 0.
            assertEquals(0, HomeScreen.value(mixer, "3 0 0 3"), 0);
            home.host.shot();
            assertTrue(ch4.mute_item.selete_on);
        }
    }
}
