/*
 * Works DCA1's page, opened as channel 38 with its keys in group 5, taking membership, mute and
 * rename in turn. After each step it checks the mixer key, the model and the page widgets. Each
 * rename goes through the latest dialog's Rename_Channel_Pop, whose first Basic_EditText takes the
 * text before its confirm button is tapped.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DcaTest {
    /**
     * DCA1's page: CH2 made a member, the DCA muted and renamed; mixer, model and page agree. A name of accented
     * letters, over 12 bytes in 10 letters, stays in the field, and the mixer gets its first 8.
     */
    @Test
    public void editDca() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "dca", 38);
            Center_Sub_Comm_Dca page = p.find(Center_Sub_Comm_Dca.class);
            // Button id 1 in the input list is CH2; its key's last number is that same index.
            Basic_Button ch2 = ChannelPage.<Btn_Check_ScrollView>field(page, "inputCheck").findViewById(1);
            p.tap(ch2);
            p.expect("14 5 0 1", "0");
            // Membership must show both on the button and in CH2's first DCA slot.
            assertTrue(ch2.selecteMe && HomeScreen.strip(1).dca_checkAt_Array[0]);

            Basic_Button mute = ChannelPage.field(page, "muteBtn");
            p.tap(mute);
            p.expect("15 5 0 0", "0");
            assertTrue(mute.selecteMe && p.ch.dca_muteOn);

            p.tap(ChannelPage.field(page, "rename_btn"));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Rename_Channel_Pop pop = AppHost.find(dialog, Rename_Channel_Pop.class).get(0);
            AppHost.find(pop, Basic_EditText.class).get(0).setText("Drums");
            p.tap(ChannelPage.field(pop, "confirm"));
            p.expect("9 5 0 0", "Drums");
            assertEquals("Drums", p.ch.change_name());
            assertEquals("Drums", SetupScreens.text(ChannelPage.<Top_Input_Bar>field(page, "rename_bar").info_TV));

            // The second rename repeats the dialog lookup, because it needs the newly opened
            // dialog rather than the first one.
            p.tap(ChannelPage.field(page, "rename_btn"));
            dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            pop = AppHost.find(dialog, Rename_Channel_Pop.class).get(0);
            Basic_EditText input = AppHost.find(pop, Basic_EditText.class).get(0);
            input.setText("ÜberGrößeé");
            // The field keeps all 10 letters of the accented name.
            assertEquals("ÜberGrößeé", input.getText().toString());
            p.tap(ChannelPage.field(pop, "confirm"));
            // The mixer and the model stop after the 8th letter, so "ÜberGrößeé" becomes
            // "ÜberGröß" and "eé" is dropped.
            p.expect("9 5 0 0", "ÜberGröß");
            assertEquals("ÜberGröß", p.ch.change_name());
        }
    }
}
