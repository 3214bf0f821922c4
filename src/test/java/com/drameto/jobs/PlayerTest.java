/*
 * Walks the USB player tab of channel index 19 against a Mixer that reports its player as one text
 * line. Taps go through ChannelPage, and each step polls with runUntil until the app's ChannelItem
 * shows the result, then checks the mixer line from state. The steps run in order in one session:
 * browse into Music, play Song_B, pause and resume, next and previous, loop, then play from the
 * document list.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.DocItem_Btn;
import com.drameto.AppTheme.AppBasicWidget.KSMusicCell;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.AppBasicWidget.Player_Control_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {
    /** USB player tab: list, a folder opened, a track played, pause, play, next / previous, loop, the document list. */
    @Test
    public void usbPlayer() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "player", 19);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Player);
            ChannelItem ch = p.ch;
            Player_Control_Bar bar = p.find(Player_Control_Bar.class);
            Basic_Button play = ChannelPage.field(bar, "play_btn");
            assertEquals(List.of("Music", "Record", "Intro.mp3"), names(p));
            p.tap(cell(p, "Music"));
            // The opened folder lists a ".." entry first, then its three tracks in order.
            assertTrue(p.host.runUntil(3000, () -> names(p).equals(List.of("..", "Song_A.mp3", "Song_B.mp3", "Song_C.wav"))));

            p.tap(cell(p, "Song_B.mp3"));
            assertTrue(p.host.runUntil(3000, () -> ch.play_curTime >= 1 && "Song_B.mp3".equals(ch.play_curMusic)));
            // While a track plays, the play button is not selected; once paused it becomes
            // selected, as the next steps check.
            assertTrue(state(mixer).contains("track=/Music/Song_B.mp3") && !play.selecteMe && ch.play_allTime > 10);
            p.tap(play);
            assertTrue(p.host.runUntil(3000, () -> ch.usb_Pause));
            assertTrue(state(mixer).contains("playing=false") && play.selecteMe);
            p.tap(play);
            assertTrue(p.host.runUntil(3000, () -> !ch.usb_Pause && !play.selecteMe));
            // Resuming keeps the same track, which is now reported with a position.
            assertTrue(state(mixer).contains("track=/Music/Song_B.mp3 pos=") && state(mixer).contains("playing=true"));

            p.tap(ChannelPage.field(bar, "next_btn"));
            assertTrue(p.host.runUntil(3000, () -> "Song_C.wav".equals(ch.play_curMusic)));
            p.tap(ChannelPage.field(bar, "pre_btn"));
            assertTrue(p.host.runUntil(3000, () -> "Song_B.mp3".equals(ch.play_curMusic)));
            assertTrue(state(mixer).contains("track=/Music/Song_B.mp3"));
            p.tap(ChannelPage.field(bar, "loop_btn"));
            assertTrue(p.host.runUntil(3000, () -> ch.loopType == KSEnum.LoopType.LoopType_Single));
            // Single loop shows as loop=1 on the mixer.
            assertTrue(state(mixer).contains("loop=1") && bar.loopType == KSEnum.LoopType.LoopType_Single);

            p.tap(ChannelPage.field(bar, "menu_btn"));
            assertTrue(p.host.runUntil(3000, () -> !p.host.find(Play_Doc_List.class).isEmpty()));
            Play_Doc_List docs = p.find(Play_Doc_List.class);
            DocItem_Btn doc = AppHost.find(docs, DocItem_Btn.class).get(0);
            p.tap(doc);
            p.tap(ChannelPage.field(docs, "confirm"));
            assertTrue(p.host.find(Play_Doc_List.class).isEmpty());
            // The trailing space makes the match end with the path, so a longer path that starts
            // with the same text does not pass.
            assertTrue(p.host.runUntil(3000, () -> state(mixer).contains("track=" + doc.docItem.fullDocUrl + " ")));
        }
    }

    static String state(Mixer m) {
        try {
            // Checked exceptions from ask become AssertionError, so state can be called inside
            // runUntil lambdas and still fail the test.
            return m.ask("player");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<String> names(ChannelPage p) {
        // Track names of every music cell on screen, in the order find returns them.
        return p.host.find(KSMusicCell.class).stream().map(c -> c.musicItem.musicName).collect(Collectors.toList());
    }

    static KSMusicCell cell(ChannelPage p, String name) {
        // get throws when no cell has that name, which fails the test at once.
        return p.host.find(KSMusicCell.class).stream().filter(c -> c.musicItem.musicName.equals(name)).findFirst().get();
    }
}
