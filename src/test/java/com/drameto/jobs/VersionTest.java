package com.drameto.jobs;

import static org.junit.Assert.assertEquals;

import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionTest {
    /** The Setup screen shows the app's version and the host, core and ldr versions the mixer sent (pkt 159). */
    @Test
    public void setupShowsAppAndMixerVersions() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            App_Setup_Controller setup = SetupScreens.home(mixer, "version").setup();
            assertEquals("1.0.0-standin", SetupItem.host_version);
            // If no label contains "App", get() throws NoSuchElementException, so the test fails
            // with an error rather than an assertion failure.
            String line = AppHost.find(setup.selfView, Basic_Label.class).stream().map(SetupScreens::text)
                    .filter(t -> t.contains("App")).findFirst().get();
            assertEquals("① App版本：1.0.1.202311150000  ② 主机软件版本：1.0.0-standin  ③ 内核版本：1.0.0  ④ ldr版本：1.0.0", line);
        }
    }
}
