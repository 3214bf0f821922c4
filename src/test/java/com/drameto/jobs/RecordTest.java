/*
 * Drives the USB record tab of channel index 19. Bus and WAV format are checked on the mixer and
 * in ChannelItem, then a recording runs and stops, and finally start is tapped after the app
 * learns the stick is out. The steps share one page and run in order.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Rec_ContentTap;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {
    /** USB record tab: bus, WAV, a recording started and stopped with its time shown; refused once the stick is out. */
    @Test
    public void record() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "record", 19);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Record);
            ChannelItem ch = p.ch;
            Basic_Rec_ContentTap rec = p.find(Basic_Rec_ContentTap.class);
            Basic_Button bus = rec.findViewById(3), wav = ChannelPage.field(rec, "format_wav"), start = ChannelPage.field(rec, "rec_btn");
            p.tap(bus); // AUX5/AUX6
            p.expect("39 7 0 0", "3");
            assertTrue(bus.selecteMe && ch.usb_BusSelectIndex == 3);
            p.tap(wav);
            p.expect("39 7 0 1", "1");
            assertTrue(wav.selecteMe && ch.usb_FormatWav);

            p.tap(start);
            // Waits for at least two seconds of recording time as the app counts it.
            assertTrue(p.host.runUntil(4000, () -> ch.usb_recTime >= 2));
            assertTrue(PlayerTest.state(mixer).contains("rec=true") && ch.usb_recState && start.selecteMe);
            // The label shows minutes and seconds, so 125 s reads "02:05".
            assertEquals(String.format("%02d:%02d", ch.usb_recTime / 60, ch.usb_recTime % 60), ChannelPage.field(ChannelPage.field(rec, "rec_time"), "title_Normal"));
            p.tap(start);
            assertTrue(p.host.runUntil(3000, () -> !ch.usb_recState));
            assertTrue(PlayerTest.state(mixer).contains("rec=false") && !start.selecteMe);

            // The mixer's usb out command reaches the app as SetupItem.usbConnected turning false.
            mixer.command("usb out");
            assertTrue(p.host.runUntil(3000, () -> !SetupItem.usbConnected));
            p.tap(start);
            p.host.run(500);
            // received holds every packet the mixer got; after all three taps on start, exactly
            // one begins with 219:35:, and start stays unselected.
            assertEquals(1, mixer.received.stream().filter(r -> r.startsWith("219:35:")).count());
            assertFalse(start.selecteMe || ch.usb_recState);
        }
    }
}
