package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncTest {
    /** The sync over UDP: 172, bundles, 174. */
    @Test
    public void mixerValuesShowAfterUdpSync() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            mixerValuesShowAfterSync(mixer, "target/screens-sync");
        }
    }

    /** CH1's level (on its strip) and gate threshold (on its Gate page), set on the mixer before the app starts, reach the app by the sync. */
    static void mixerValuesShowAfterSync(Mixer mixer, String shots) throws Exception {
        // Set before the app launches, so the app can learn these values only from its first sync.
        // Fields are pkt, signal, ch, idx, dtype, value: pkt 1 signal 0 key 0 is CH1's own level,
        // pkt 5 idx 0 its gate threshold.
        mixer.ask("set 1 0 0 0 1 -20.0");
        mixer.ask("set 5 1 0 0 1 -40.0");
        launchSynced(shots);
        // The app must have sent a sync request (172), so the values arrived through a sync it
        // asked for.
        assertTrue(mixer.got("219:172:"));
        ChannelItem ch1 = ProHandle.getChItemArray().get(0);
        // Index 0 holds the level on the strip itself; 0.01 allows for float parsing.
        assertEquals(-20f, ch1.routType_Off_Seek_Array[0], 0.01f);
        assertEquals(-40f, ch1.gate_thresh, 0.01f);
    }

    /** The app started from the launcher, pointed at the stand-in, once its first sync is done. */
    static AppHost launchSynced(String shots) {
        // Set before launch, so the app's first packets already go to the mixer.
        AppHost.setMixerAddress(Mixer.MIXER_ADDR);
        AppHost host = new AppHost(new File(shots)).launch();
        // Fails after 15 s if the first sync never completes.
        assertTrue(host.runUntil(15000, () -> SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok));
        return host;
    }
}
