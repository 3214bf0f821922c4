/*
 * Walks one strip of each channel type, chosen by raw index in ProHandle's strip list, to its
 * detail page and back. For each strip it pages the board, taps the strip's bottom part, and
 * checks that SetupItem.page_type is the sub page, the center board is gone and the sub bar holds
 * that strip. It also checks which tabs are visible, then taps Home and checks the board is back.
 * Each pass starts from the home page the previous pass returned to.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.AppTheme.AppBasicWidget.Sub_Nav_Button;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDetailTest {
    /** A tap on the name of a strip of each type opens its detail page with its tabs; Home returns to the strips. */
    @Test
    public void eachStripTypeOpensItsDetailPage() throws Exception {
        // Mono and ST strips expect the same tabs, so the list is held once.
        String st = "Peq,Gate,Preset,Config,Comp,Copy,Preview";
        // Each case is a raw strip index and its expected visible tabs in on-screen order, joined
        // by commas; the case at 49 expects no visible tab, which Collectors.joining gives as an
        // empty result.
        Object[][] cases = {{0, st}, {17, st}, {19, "Peq,Player,Record,Preset,Config,Preview"},
                {20, "Effect,Preset,Peq,Config,Copy,Preview"}, {24, "Peq,Geq,Comp,Copy,Preset,Config,Preview"},
                {33, "Peq,Comp,Copy,Preset,Config,Preview"}, {38, "Dca"},
                {47, "Peq,Geq,Comp,Preset,Assign,Config,Preview"}, {49, ""}}; // Mono, ST, USB, FX, AUX, MTRX, DCA, Main, Monitor
        try (Mixer mixer = Mixer.start()) {
            HomeScreen home = HomeScreen.open("detail");
            for (Object[] c : cases) {
                ChannelItem ch = HomeScreen.strip((Integer) c[0]);
                // A page holds ten strips, so raw index / 10 picks it: index 47 goes to page 4,
                // index 0 to page 0.
                home.page(ch.rawIndex / 10);
                home.tap(ch.bottom_item.frame_item);
                // The run lets the page change, and the shot draws it before the sub views are
                // searched.
                home.host.run(500);
                home.host.shot();
                assertEquals(KSEnum.Show_Page_Type.Show_Page_Sub, SetupItem.page_type);
                assertTrue(home.host.find(Draw_Center_Board.class).isEmpty());
                assertSame(ch, home.host.find(Sub_Single_Bar.class).get(0).channelItem);
                // Only shown buttons count, and each tag loses its Sub_Nav_Type_ prefix, so
                // Sub_Nav_Type_Peq compares as Peq; the strip's channelType heads the failure
                // message.
                assertEquals(ch.channelType + " tabs", c[1], home.host.find(Sub_Nav_Button.class).stream().filter(b -> b.isShown())
                        .map(b -> b.getTag().toString().replace("Sub_Nav_Type_", "")).collect(Collectors.joining(",")));

                home.host.runUntil(3000, () -> ProHandle.can_touch);
                // Index 0 of the left top bar's Home_Left_Button views is the Home button.
                home.host.tap(AppHost.find(home.host.find(Home_Left_TopBar.class).get(0), Home_Left_Button.class).get(0));
                home.host.run(300);
                assertEquals(KSEnum.Show_Page_Type.Show_Page_Home, SetupItem.page_type);
                assertTrue(home.host.find(Center_Sub_Main_Contain.class).isEmpty());
                // Exactly one center board must exist after the return, so a duplicate board fails
                // here.
                assertEquals(1, home.host.find(Draw_Center_Board.class).size());
            }
        }
    }
}
