package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeHostTest {
    /**
     * Menu, Setup's home_131 item, then an address: where nothing answers the link is lost, the mixer's address brings
     * it back; the first command sent after the mixer's address is entered again reaches the mixer.
     */
    @Test
    public void hostAddressMovesTheLink() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            // Set before launch, because setup reads it at start.
            AppHost.setMixerAddress(Mixer.MIXER_ADDR);
            AppHost host = new AppHost(new File("target/screens-host")).launch();
            assertTrue(host.runUntil(5000, () -> host.top() instanceof App_Home_Controller));
            assertTrue(host.runUntil(8000, () -> ProHandle.getSetupItem().netConnected));
            // Child 1 of the top panel is the Menu button.
            tap(host, ((Top_Setup_Panel) host.find(Top_Setup_Panel.class).get(0)).getChildAt(1)); // Menu
            assertTrue(host.runUntil(3000, () -> host.top() instanceof App_Setup_Controller));
            tap(host, button(host, R.string.home_131));
            assertTrue(host.runUntil(3000, () -> host.top() instanceof ChangeHostAddr_Controller));

            String nobody = Mixer.MIXER_ADDR.replaceAll("2$", "3"); // on the stand-in's veth link, held by nobody
            enter(host, nobody);
            // The setting changes as soon as the address is entered, before any link.
            assertEquals(nobody, SetupItem.SendAddr);
            assertTrue(host.runUntil(8000, () -> !ProHandle.getSetupItem().netConnected));
            // Sync requests so far, so a new one can be told apart after relinking.
            int asked = count(mixer, "219:172:");

            enter(host, Mixer.MIXER_ADDR);
            assertTrue(host.runUntil(8000, () -> ProHandle.getSetupItem().netConnected));
            assertTrue(host.runUntil(5000, () -> count(mixer, "219:172:") > asked)); // linked again, it asks for the sync
            // The address is saved to the preferences once the link is back.
            assertEquals(Mixer.MIXER_ADDR, RuntimeEnvironment.getApplication()
                    .getSharedPreferences("AppSendAddrKey", 0).getString("SendAddr", ""));

            enter(host, nobody);
            // Up to 15 s, since the loss is found only by a heartbeat.
            assertTrue(host.runUntil(15000, () -> !ProHandle.getSetupItem().netConnected)); // a heartbeat finds it lost
            enter(host, Mixer.MIXER_ADDR); // Setup's clear-mutes below goes out before the second heartbeat from now
            host.tap(((Basic_Controller) host.top()).nav_bar.backBtn);
            assertTrue(host.runUntil(3000, () -> host.top() instanceof App_Setup_Controller));
            host.tap(button(host, R.string.home_123));
            host.tap(ProHandle.confirm().confirmBtn);
            assertTrue(host.runUntil(5000, () -> mixer.got("219:65:0:0:3:")));
        }
    }

    static void enter(AppHost host, String addr) {
        host.find(Basic_EditText.class).get(0).setText(addr);
        tap(host, button(host, R.string.home_053));
        host.shot();
    }

    static Basic_Button button(AppHost host, int title) {
        // The first button with that title; throws NoSuchElementException when there is none.
        return host.find(Basic_Button.class).stream().filter(b -> b.titleInt == title).findFirst().get();
    }

    /** A tap once the app takes touches again (a button press holds them off until the next heartbeats). */
    static void tap(AppHost host, View v) {
        // The result is ignored: after 3 s the tap goes out anyway.
        host.runUntil(3000, () -> ProHandle.can_touch);
        host.tap(v);
    }

    static int count(Mixer mixer, String prefix) {
        // Synchronized on received, because the reader thread adds to it.
        synchronized (mixer.received) {
            return (int) mixer.received.stream().filter(p -> p.startsWith(prefix)).count();
        }
    }
}
