package com.drameto.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

import java.io.File;
import java.lang.reflect.Field;

/** Steps the scene, mute-group and Setup job tests share: the synced home screen, the Setup screen, taps. */
final class SetupScreens {
    final AppHost host;
    final Mixer mixer;

    private SetupScreens(AppHost host, Mixer mixer) {
        this.host = host;
        this.mixer = mixer;
    }

    /** Launches the app against the stand-in and waits for the home screen and the initial sync. */
    static SetupScreens home(Mixer mixer, String name) {
        // The address is set before launch so the app connects to the Mixer this test started.
        AppHost.setMixerAddress(Mixer.MIXER_ADDR);
        // Each test name gets its own screenshot folder.
        AppHost host = new AppHost(new File("target/screens-" + name)).launch();
        assertTrue(host.runUntil(5000, () -> host.top() instanceof App_Home_Controller));
        // The message shows netConnected, to tell a missing connection from a stalled sync.
        assertTrue("no sync, connected: " + ProHandle.getSetupItem().netConnected,
                host.runUntil(10000, () -> SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok));
        // Lets the home screen settle after the sync before the first shot.
        host.run(500);
        host.shot();
        return new SetupScreens(host, mixer);
    }

    /** Home top-left Menu button, then the Setup screen. */
    App_Setup_Controller setup() {
        Top_Setup_Panel panel = host.find(Top_Setup_Panel.class).get(0);
        // The exact class match skips Basic_Button subclasses; Menu is the first plain one.
        Basic_Button menu = AppHost.find(panel, Basic_Button.class).stream()
                .filter(b -> b.getClass() == Basic_Button.class).findFirst().get();
        return open(menu, App_Setup_Controller.class);
    }

    /** Taps v and waits for the screen of the given type to show. */
    <T extends Activity> T open(View v, Class<T> screen) {
        tap(v);
        assertTrue(host.runUntil(3000, () -> screen.isInstance(host.top())));
        host.run(300);
        host.shot();
        return screen.cast(host.top());
    }

    /** The Back button of the top screen, then the screen of the given type. */
    <T extends Activity> T back(Class<T> screen) {
        return open(((Basic_Controller) host.top()).nav_bar.backBtn, screen);
    }

    /** A tap as a finger gives it, once the app takes taps again (a button press blocks the others for a while). */
    void tap(View v) {
        // The wait's result is ignored. If taps stay blocked, the tap still goes after 3 s.
        host.runUntil(3000, () -> ProHandle.can_touch);
        host.tap(v);
        host.run(200);
    }

    /** Drags a horizontal slider's thumb to the given value. */
    void slide(Basic_SeekBar bar, float to) {
        float w = bar.getWidth(), h = bar.getHeight(), span = bar.maxValue - bar.minValue;
        // The thumb is h wide on a w - h track, so its centre runs from h/2 to w - h/2. For
        // example, with w 500, h 50, range 0..10 and value 5, the centre is 0.5 * 450 + 25 = 250.
        float x0 = (bar.currentValue - bar.minValue) / span * (w - h) + h / 2;
        float x1 = ((to - bar.minValue) / bar.precision + 0.5f) * (w - h) / span * bar.precision;
        host.drag(bar, x0, h / 2, x1, h / 2, 5);
        host.run(300);
    }

    /** The first shown button on the top screen whose title is the given string resource. */
    Basic_Button button(int title) {
        // Hidden buttons are skipped. get() throws when none match.
        return host.find(Basic_Button.class).stream().filter(b -> b.titleInt == title && !b.hidden).findFirst().get();
    }

    /** Waits until the stand-in has received a packet starting with prefix. */
    boolean sent(String prefix) {
        return host.runUntil(3000, () -> mixer.got(prefix));
    }

    /** Waits until the stand-in answers the question with the expected line. */
    boolean has(String question, String answer) {
        return host.runUntil(3000, () -> {
            try {
                // The whole answer line must match exactly.
                return mixer.ask(question).equals(answer);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The text a label shows. */
    static String text(Basic_Label label) {
        try {
            // The label keeps its text in the private field textInfo.
            Field f = Basic_Label.class.getDeclaredField("textInfo");
            f.setAccessible(true);
            return (String) f.get(label);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
