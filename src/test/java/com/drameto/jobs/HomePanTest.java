package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePanTest {
    /**
     * A drag to the right on CH4's pan pans it right on the stand-in and on the strip; so does a drag to the left
     * where the locale writes a decimal comma.
     */
    @Test
    public void panReachesStandInAndShows() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            HomeScreen home = HomeScreen.open("pan");
            ChannelItem ch4 = HomeScreen.strip(3);
            // Drags a third of the pan part's width to the right, in six moves.
            home.drag(ch4.pan_item.frame_item, ch4.pan_item.frame_item.size_w / 3, 0, 6);
            home.host.run(500);
            float pan = ch4.pan_item.pan_value(ch4);
            assertTrue(pan > 0.1);
            // The mixer must hold the value the strip shows, to within 0.001.
            assertEquals(pan, HomeScreen.value(mixer, "9 1 3 5"), 0.001);

            Locale locale = Locale.getDefault();
            // The German locale writes decimals with a comma. The drag runs under it to show pan
            // values still reach the mixer.
            Locale.setDefault(Locale.GERMANY);
            try {
                // Starts from the part's middle again and goes two thirds of its width left, so
                // the pan ends left of centre.
                home.drag(ch4.pan_item.frame_item, -ch4.pan_item.frame_item.size_w * 2 / 3, 0, 6);
                home.host.run(500);
            } finally {
                // Restored even when the drag throws, so later tests in the same JVM do not run
                // under a German locale.
                Locale.setDefault(locale);
            }
            pan = ch4.pan_item.pan_value(ch4);
            assertTrue(pan < -0.1);
            assertEquals(pan, HomeScreen.value(mixer, "9 1 3 5"), 0.001);
        }
    }
}
