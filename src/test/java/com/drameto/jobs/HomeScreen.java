package com.drameto.jobs;

import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import java.io.File;

/** Steps the home-screen job tests share: open the synced home screen, touch parts of its strips. */
final class HomeScreen {
    final AppHost host;
    final Draw_Center_Board board;

    private HomeScreen(AppHost host) {
        this.host = host;
        // Looked up once. tap and drag always aim at this board.
        this.board = host.find(Draw_Center_Board.class).get(0);
    }

    /** Launches the app against the stand-in and waits for the home screen and the initial sync. */
    static HomeScreen open(String name) {
        // Set before launch, so the app connects to the test mixer.
        AppHost.setMixerAddress(Mixer.MIXER_ADDR);
        // Each test name gets its own target/screens- folder.
        AppHost host = new AppHost(new File("target/screens-" + name)).launch();
        // Up to 5 s for the home screen, then up to 10 s for the sync. Either timeout fails the
        // test.
        assertTrue(host.runUntil(5000, () -> host.top() instanceof App_Home_Controller));
        assertTrue(host.runUntil(10000, () -> SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok));
        host.shot(); // drawing places the strips' parts, as the first frame on a device does
        return new HomeScreen(host);
    }

    /**
     * Raw index is zero-based: 0 is CH1 and 3 is CH4.
     */
    static ChannelItem strip(int rawIndex) {
        return ProHandle.getChItemArray().get(rawIndex);
    }

    /** A tap on the top navigation over the page of ten strips (0-4), then the board drawn again. */
    void page(int page) {
        Home_Nav_Obscure nav = host.find(Home_Nav_Obscure.class).get(0);
        host.tap(nav, nav.getWidth() * (page * 10 + 5) / (float) ProHandle.getChItemArray().size(), nav.getHeight() / 2f);
        host.run(800);
        host.shot();
    }

    /** A tap on the middle of a part of a strip shown on the board. */
    void tap(Frame_Item f) {
        // Frame_Item coordinates are in the board's space, so the tap goes to the board, not the
        // screen.
        host.tap(board, f.org_x + f.size_w / 2, f.org_y + f.size_h / 2);
    }

    /** A finger drag on the board from the middle of a part by (dx, dy), in the given number of moves. */
    void drag(Frame_Item f, float dx, float dy, int steps) {
        float x = f.org_x + f.size_w / 2, y = f.org_y + f.size_h / 2;
        host.drag(board, x, y, x + dx, y + dy, steps);
    }

    /** The stand-in's first stored value for "pkt sig ch idx". */
    static float value(Mixer mixer, String key) throws Exception {
        String a = mixer.ask("get " + key);
        // An answer such as "1:0:0:2:0 = -20.0,..." gives -20.0. Only the first comma-separated
        // value counts.
        return Float.parseFloat(a.substring(a.indexOf(" = ") + 3).split(",")[0]);
    }
}
