package com.drameto.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the app from its launcher against the mixer stand-in for
 * -Dapp.seconds seconds, saving a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        // 20 seconds when -Dapp.seconds is unset; a value that is not a number fails the run.
        long seconds = Long.parseLong(System.getProperty("app.seconds", "20"));
        try (Mixer mixer = Mixer.start()) {
            // Set before launch, because setup reads it at start.
            AppHost.setMixerAddress(Mixer.MIXER_ADDR);
            AppHost host = new AppHost(new File("target/screens")).launch();
            host.run(seconds * 1000);
            // A last PNG of whatever shows at the end.
            host.shot();
        }
    }
}
