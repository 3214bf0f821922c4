package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageTest {
    /**
     * A tap on the third page of the top navigation shows strips 21-30 and moves the meter window there; after a
     * drag lifted past the navigation's right end, a tap on the second page still does so.
     */
    @Test
    public void pageTapShowsPageAndMovesMeterWindow() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            HomeScreen home = HomeScreen.open("page");
            // Page 2 shows raw indexes 20-29.
            home.page(2);
            // Main route, keys of the strips from the first shown to one past the page (as update_homeElect_Location counts)
            assertEquals("64:0:0:0:0 = " + HomeScreen.strip(20).numForNorRouter + "," + HomeScreen.strip(30).numForNorRouter,
                    mixer.ask("window"));
            // Board width / 20 is the middle of the first of ten strip columns. y = 3 is its top
            // edge.
            home.host.tap(home.board, home.board.getWidth() / 20f, 3); // the top of the first strip shown
            assertTrue(HomeScreen.strip(20).check_on);

            Home_Nav_Obscure nav = home.host.find(Home_Nav_Obscure.class).get(0);
            float y = nav.getHeight() / 2f;
            // The drag ends 100 px past the right edge, so the finger lifts outside the
            // navigation.
            home.host.drag(nav, nav.getWidth() / 2f, y, nav.getWidth() + 100, y, 5);
            home.host.run(800); // the navigation hands the page over once no finger is down
            home.page(1);
            // For example, page 1 gives the keys of strips 10 and 20.
            assertEquals("64:0:0:0:0 = " + HomeScreen.strip(10).numForNorRouter + "," + HomeScreen.strip(20).numForNorRouter,
                    mixer.ask("window"));
        }
    }
}
