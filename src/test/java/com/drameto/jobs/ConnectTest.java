package com.drameto.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProHandle;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Comm_State_Button;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTest {
    /** The home screen's connection sign follows the mixer: on, off some seconds after it goes silent, on again. */
    @Test
    public void linkSignFollowsTheMixer() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            // Set before launch so the app reaches the test mixer.
            AppHost.setMixerAddress(Mixer.MIXER_ADDR);
            AppHost host = new AppHost(new File("target/screens-connect")).launch();
            assertTrue(host.runUntil(5000, () -> host.top() instanceof App_Home_Controller));
            Comm_State_Button sign = host.find(Comm_State_Button.class).get(0);
            // The sign can lag the link by several seconds, so this waits up to 8 s.
            assertTrue(host.runUntil(8000, () -> sign.selecteMe));
            assertTrue(host.runUntil(3000, () -> mixer.got("219:172:"))); // connected: it asks for the sync
            host.shot();

            mixer.answer(false);
            host.run(2000); // a heartbeat or two missed: still linked
            assertTrue(sign.selecteMe);
            assertTrue(host.runUntil(6000, () -> !sign.selecteMe)); // more than 3 missed: lost
            assertFalse(ProHandle.getSetupItem().netConnected);
            host.shot();

            mixer.answer(true);
            // The same sign and setup item turn on again once the mixer answers, with no relaunch.
            assertTrue(host.runUntil(5000, () -> sign.selecteMe));
            assertTrue(ProHandle.getSetupItem().netConnected);
        }
    }
}
