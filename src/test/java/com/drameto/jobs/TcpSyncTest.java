package com.drameto.jobs;

import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TcpSyncTest {
    /** The sync over the TCP push to the app's server (the stand-in sends no UDP sync in this mode). */
    @Test
    public void mixerValuesShowAfterTcpSync() throws Exception {
        // In this mode the app still asks for the sync with a UDP 172, so the shared assertions
        // hold unchanged.
        try (Mixer mixer = Mixer.startTcpSync()) {
            SyncTest.mixerValuesShowAfterSync(mixer, "target/screens-tcpsync");
        }
    }
}
