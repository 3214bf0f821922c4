package com.drameto.jobs;

import static org.junit.Assert.assertEquals;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BundleTest {
    /** A '='-joined bundle is split and each packet applied; a broken piece drops only itself; a bundle too short to cut is dropped. */
    @Test
    public void bundleIsSplitIntoPackets() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SyncTest.launchSynced("target/screens-bundle");
            KSReceiveData.handleReceive("219:149:219:1:0:0:1:1:1:-30.0:412:189=219:5:1:=219:5:1:1:0:1:1:-50.0:417:189:0:189", false);
            // Must be dropped without throwing; an exception here fails the test.
            KSReceiveData.handleReceive("219:149:219:1", false);
            // Index 1 is CH2.
            ChannelItem ch2 = ProHandle.getChItemArray().get(1);
            assertEquals(-30f, ch2.routType_Off_Seek_Array[0], 0.01f);
            // Applied from the piece after the broken one.
            assertEquals(-50f, ch2.gate_thresh, 0.01f);
        }
    }
}
