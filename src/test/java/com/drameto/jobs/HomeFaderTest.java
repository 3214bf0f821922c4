package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Left_Bottom_RoutBtn;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFaderTest {
    /**
     * A drag of CH2's fader, and then a one-move drag of its AUX1 send level, leave the
     * stand-in with the value the fader shows (the throttle sends the last value, and a single one).
     */
    @Test
    public void dragReachesStandInWithLastValue() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            HomeScreen home = HomeScreen.open("fader");
            ChannelItem ch2 = HomeScreen.strip(1);
            Frame_Item thumb = ch2.seek_item.thumb_frame;
            // Twelve moves down by three thumb heights. The value is read after the drag, so the
            // last move is the one that must arrive.
            home.drag(thumb, 0, thumb.size_h * 3, 12);
            home.host.run(500);
            // Below -3 proves the fader moved, so the equality is not met by an unchanged value.
            assertTrue(ch2.fit_Seek() < -3);
            assertEquals(ch2.fit_Seek(), HomeScreen.value(mixer, "1 0 0 1"), 0.05);

            // Route button 0 is Main and button 1 is AUX1, as in HomeRouteTest.
            home.host.tap(home.host.find(Home_Left_Bottom_RoutBtn.class).get(1)); // AUX1
            home.host.run(1000);
            home.host.shot();
            // A single move still has to be sent by the throttle, not held back.
            home.drag(thumb, 0, thumb.size_h, 1);
            home.host.run(500);
            assertTrue(ch2.fit_Seek() < -3);
            // Strip idx 1 under signal 2, channel 0 is the AUX1 send, numbered as in the set lines
            // of HomeRouteTest.
            assertEquals(ch2.fit_Seek(), HomeScreen.value(mixer, "1 2 0 1"), 0.05);
        }
    }
}
