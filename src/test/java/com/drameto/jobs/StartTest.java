/*
 * Launches the app against a Mixer and checks that it lands on the MU22 home screen with its
 * channel list built.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** The launcher opens the splash, whose timer opens the MU22 home screen. */
    @Test
    public void launcherReachesHomeWithMu22Strips() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            AppHost.setMixerAddress(Mixer.MIXER_ADDR);
            AppHost host = new AppHost(new File("target/screens-start")).launch();
            assertTrue(host.runUntil(5000, () -> host.top() instanceof App_Home_Controller));
            // Home is then the only screen on the stack, with the splash gone.
            assertEquals(1, host.stack.size());
            assertEquals(KSEnum.DeviceType.DeviceType_MU22, DeviceItem.deviceType);
            // MU22 builds fifty channel items.
            assertEquals(50, ProHandle.getChItemArray().size());
        }
    }
}
