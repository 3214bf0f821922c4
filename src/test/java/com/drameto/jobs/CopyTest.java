package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Copy_Bottom_Bar;
import com.drameto.AppTheme.AppBasicWidget.Info_switch_Btn;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyTest {
    /**
     * CH1's settings pasted to CH3 omitting 48V (levels go, 48V stays), then to CH5 omitting levels (48V goes,
     * levels stay); CH5 is linked with CH6, which takes the copy too. Mixer and app agree each time.
     */
    @Test
    public void copyWithOmitOptions() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            // CH6 is linked only through these lines, and that link is what makes it take the
            // second paste.
            for (String set : new String[]{"5 1 0 0 1 -40.0", "9 1 0 2 0 1", "1 0 0 0 1 -12.0", "9 1 4 1 0 1", "9 1 5 1 0 1"})
                mixer.ask("set " + set); // CH1: gate threshold, 48V, Main level; CH5/CH6 linked
            ChannelPage p = ChannelPage.open(mixer, "copy", 0);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Copy);
            Center_Sub_Comm_Copy page = p.find(Center_Sub_Comm_Copy.class);
            Copy_Bottom_Bar bar = page.bottom_bar;

            toggle(p, bar.omit_at_Two_Btn); // omit 48V
            paste(p, page, 2);
            p.expect("5 1 2 0", "-40.0");
            // The level comes over, CH3's 48V stays unset ("none"), and the paste shows under the
            // 7 key for CH3.
            assertEquals("-12.0 1 none", p.get("1 0 0 2") + " " + p.get("7 1 0 2") + " " + p.get("9 1 2 2"));
            assertEquals(-40, HomeScreen.strip(2).gate_thresh, 0);
            // routType_Off_Seek_Array[0] is the Main level in the model, the -12 set on CH1.
            assertEquals(-12, HomeScreen.strip(2).routType_Off_Seek_Array[0], 0);
            assertFalse(HomeScreen.strip(2).config_phantomOn);

            // Turns omit 48V back off, or the second paste would omit both.
            toggle(p, bar.omit_at_Two_Btn);
            toggle(p, bar.omit_at_One_Btn); // omit levels
            // Unticks CH3, so the second paste goes only to CH5 and, through the link, to CH6.
            p.tap(page.findViewById(2)); // CH3 off again
            paste(p, page, 4);
            // The key waited on is CH6's, so the link is covered. CH5 is checked next.
            p.expect("5 1 5 0", "-40.0");
            assertEquals("-40.0 1 1 0.0", p.get("5 1 4 0") + " " + p.get("9 1 4 2") + " " + p.get("9 1 5 2") + " " + p.get("1 0 0 4"));
            for (int raw : new int[]{4, 5}) {
                assertEquals(-40, HomeScreen.strip(raw).gate_thresh, 0);
                assertTrue(HomeScreen.strip(raw).config_phantomOn);
                assertEquals(0, HomeScreen.strip(raw).routType_Off_Seek_Array[0], 0);
            }
        }
    }

    /**
     * The tap has to land on the inner Basic_Button of the Info_switch_Btn.
     */
    static void toggle(ChannelPage p, Info_switch_Btn b) {
        p.tap(AppHost.find(b, Basic_Button.class).get(0));
    }

    /** Ticks the target channel's button, then paste and confirm. */
    static void paste(ChannelPage p, Center_Sub_Comm_Copy page, int target) {
        // Button ids are 0-based channel indexes: 2 is CH3 and 4 is CH5.
        p.tap(page.findViewById(target));
        p.tap(ChannelPage.<View>field(page.bottom_bar, "pasteBtn"));
        p.confirm();
    }
}
