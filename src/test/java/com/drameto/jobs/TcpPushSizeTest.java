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

import java.io.OutputStream;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TcpPushSizeTest {
    /**
     * A bundle (149) holding one pkt 1 packet: signal 0, ch 0, key 2, dtype 1, one value. Its sum
     * is 219+1+0+0+2+1+1+189 = 413.
     */
    static final String PAYLOAD = "219:149:219:1:0:0:2:1:1:-30.0:413:189:0:189"; // CH3 level -30

    /** A TCP push whose cmd_size is not the payload's length is not applied and the app asks again (172 over UDP); a right one is applied. */
    @Test
    public void wrongSizeAsksAgain() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            AppHost host = SyncTest.launchSynced("target/screens-tcpsize");
            ChannelItem ch3 = ProHandle.getChItemArray().get(2);
            // The mixer ignores a 172 that comes within 2 s of its last sync, so the re-request
            // below would not be answered.
            host.run(2500); // the stand-in takes a new sync request 2 s after its last sync
            // Baseline, so that only a request caused by the bad push counts.
            int asked = ChangeHostTest.count(mixer, "219:172:");

            // One more than the payload's length, so the push must be rejected.
            push(PAYLOAD.length() + 1);
            assertTrue(host.runUntil(5000, () -> ChangeHostTest.count(mixer, "219:172:") > asked));
            // CH3's level is still its default 0, so the bad push was not applied.
            assertEquals(0f, ch3.routType_Off_Seek_Array[0], 0.01f);

            // The answer to the re-request carries CH3 at 0. Pushing before it ends could let it
            // overwrite -30.
            assertTrue(host.runUntil(8000, () -> SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok)); // the stand-in's answer
            push(PAYLOAD.length());
            // An exact compare works because -30.0 parses to exactly -30f.
            assertTrue(host.runUntil(3000, () -> ch3.routType_Off_Seek_Array[0] == -30f));
        }
    }

    /** What the mixer writes to the app's TCP server, then closes. */
    static void push(int size) throws Exception {
        // 5188 is the app's TCP server. Closing the socket ends the push.
        try (Socket s = new Socket(Mixer.APP_ADDR, 5188)) {
            OutputStream o = s.getOutputStream();
            // cmd_size counts the characters between the markers; the text is ASCII, so bytes and
            // characters agree.
            o.write(("##globalpara##cmd_size:" + size + "##" + PAYLOAD + "##Global parameter synchronization ended##").getBytes());
        }
    }
}
