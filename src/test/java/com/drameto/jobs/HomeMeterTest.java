package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMeterTest {
    /** The stand-in's levels of the strips in the meter window show on them (dB + 60), and keep showing. */
    @Test
    public void levelsFromStandInShowOnStrips() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            HomeScreen home = HomeScreen.open("meter");
            // Waits for the first level, so the 3 s run below counts from a shown level.
            assertTrue(home.host.runUntil(5000, () -> HomeScreen.strip(0).electric_l > 0));
            home.host.run(3000); // longer than the app keeps a level that does not change
            // Shown level is dB + 60: -30 gives 30 and -27 gives 33, each within 0.5.
            assertEquals(30, HomeScreen.strip(0).electric_l, 0.5);  // CH1 source -30 dB
            assertEquals(33, HomeScreen.strip(1).electric_l, 0.5);  // CH2 source -27 dB
            assertTrue(HomeScreen.strip(11).electric_l <= 0);     // CH12 is outside the window: no level
            home.host.shot();
        }
    }
}
