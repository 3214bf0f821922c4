/*
 * Drives the Default button through its confirmation. The test seeds CH3's Main level on the
 * mixer, selects CH3 on the home board and taps the left top bar's second button. It then checks
 * the mixer still holds the seeded level, confirms, and compares both the strip and the mixer with
 * what ProHandle.getFitDefault gives for the current route.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDefaultTest {
    /** Default, once confirmed, sets the selected strip's fader to its default in the app and on the stand-in. */
    @Test
    public void defaultButtonResetsSelectedFader() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            // The seeded -20 dB is the value the check before confirmation expects to find
            // unchanged.
            mixer.command("set 1 0 0 2 1 -20.0"); // CH3 to Main
            HomeScreen home = HomeScreen.open("default");
            ChannelItem ch3 = HomeScreen.strip(2);
            home.tap(ch3.pan_item.frame_item); // selects the strip
            // Each tap on the bar or the dialog waits for ProHandle.can_touch, so no tap is sent
            // while the app reports it cannot take touches.
            home.host.runUntil(3000, () -> ProHandle.can_touch);
            // Of the Home_Left_Button views inside the first Home_Left_TopBar, index 1 is Default;
            // HomeDetailTest taps index 0 for Home.
            home.host.tap(AppHost.find(home.host.find(Home_Left_TopBar.class).get(0), Home_Left_Button.class).get(1));
            assertNotNull(ProHandle.confirm().getParent());
            assertEquals(-20, HomeScreen.value(mixer, "1 0 0 2"), 0.01); // nothing before the confirmation
            home.host.runUntil(3000, () -> ProHandle.can_touch);
            home.host.tap(ProHandle.confirm().confirmBtn);
            // The 600 ms run lets the reset reach the mixer before its value is asked.
            home.host.run(600);
            float def = ProHandle.getFitDefault(ProHandle.curRouterItem, ch3);
            assertEquals(def, ch3.fit_Seek(), 0.01);
            assertEquals(def, HomeScreen.value(mixer, "1 0 0 2"), 0.01);
        }
    }
}
