package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProHandle;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Left_Bottom_RoutBtn;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRouteTest {
    /** Each left route button makes the faders show that bus's send levels and moves the meter window to the bus. */
    @Test
    public void routeButtonsShowSendLevels() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            mixer.command("set 1 2 1 0 1 -11.0");  // CH1 to AUX2
            mixer.command("set 1 3 3 0 1 -12.0");  // CH1 to FX4
            mixer.command("set 1 4 0 23 1 -13.0"); // AUX1 to MTRX1
            // Main is set too, so the last case, back on Main, has its own known level of -5.
            mixer.command("set 1 0 0 0 1 -5.0");   // CH1 to Main
            HomeScreen home = HomeScreen.open("route");
            List<Home_Left_Bottom_RoutBtn> buttons = home.host.find(Home_Left_Bottom_RoutBtn.class);
            // button (Main, AUX1-8, FX1-4, MTRX1-4), strip, its level there, wire signal and bus of the meter window
            int[][] cases = {{2, 0, -11, 2, 1}, {12, 0, -12, 3, 3}, {13, 24, -13, 4, 0}, {0, 0, -5, 0, 0}};
            for (int[] c : cases) {
                home.host.tap(buttons.get(c[0]));
                // Route button index and router item index match. The reads below wait until the
                // tapped bus is current.
                assertTrue(home.host.runUntil(2000, () -> ProHandle.curRouterItem == ProHandle.getRouterItemArray().get(c[0])));
                home.host.run(300);
                assertEquals(c[2], HomeScreen.strip(c[1]).fit_Seek(), 0.01);
                // Only signal and bus are compared, not the strip keys after them.
                assertTrue(mixer.ask("window").startsWith("64:" + c[3] + ":" + c[4] + ":"));
            }
        }
    }
}
