package com.drameto.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogDuringSyncTest {
    /**
     * Copy and paste during the sync tip: the mixer off and on again re-syncs, and CH12's paste confirm opened
     * while the 4 s tip is up shows on the screen, stays past the tip, and its OK reaches the mixer;
     * a later confirm shows too.
     */
    @Test
    public void confirmOpenedDuringSyncTipShows() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            // Index 11 opens CH12, the source of the paste.
            ChannelPage p = ChannelPage.open(mixer, "dialog-sync", 11);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Copy);
            Center_Sub_Comm_Copy page = p.find(Center_Sub_Comm_Copy.class);
            // Dropping and restoring the link forces a re-sync, which raises the sync tip.
            mixer.answer(false);
            assertTrue(p.host.runUntil(10000, () -> !ProHandle.getSetupItem().netConnected));
            mixer.answer(true);
            assertTrue(p.host.runUntil(10000, () -> SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok));
            assertTrue(ProHandle.toast().isShown()); // the sync tip

            // Ids are 0-based, so 13 is CH14, the target.
            p.tap(page.findViewById(13)); // CH14
            p.tap(ChannelPage.<View>field(page.bottom_bar, "pasteBtn"));
            assertTrue(ProHandle.confirm().isShown());
            // 4.5 s outlasts the 4 s tip, so the confirm must survive the tip's own close.
            p.host.run(4500); // the tip's auto-close leaves the confirm up
            p.host.shot();
            assertTrue(ProHandle.confirm().isShown());
            // Nothing is pasted before OK: no 219:7: line yet.
            assertFalse(mixer.got("219:7:"));
            p.confirm();
            assertTrue(p.sent("219:7:"));

            // CH14 is still ticked, so a second paste asks again. This confirm must show with no
            // tip up.
            p.tap(ChannelPage.<View>field(page.bottom_bar, "pasteBtn"));
            assertTrue(ProHandle.confirm().isShown());
        }
    }
}
