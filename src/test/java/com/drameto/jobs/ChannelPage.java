package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Sub_Nav_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;

/** Steps the channel-page job tests share: a strip's detail page opened from home, its tabs, taps. */
final class ChannelPage {
    final HomeScreen home;
    final AppHost host;
    final Mixer mixer;
    ChannelItem ch;

    private ChannelPage(HomeScreen home, Mixer mixer) {
        this.home = home;
        this.host = home.host;
        this.mixer = mixer;
    }

    /** Launches the app against the stand-in and opens the strip's page. */
    static ChannelPage open(Mixer mixer, String name, int rawIndex) {
        ChannelPage p = new ChannelPage(HomeScreen.open(name), mixer);
        p.show(rawIndex);
        return p;
    }

    /** From home: the page of ten strips that holds the strip, then a tap on the strip's name. */
    void show(int rawIndex) {
        // A channel page already open is left for home first.
        if (!host.find(Center_Sub_Main_Contain.class).isEmpty()) home();
        Home_Nav_Obscure nav = host.find(Home_Nav_Obscure.class).get(0);
        // Taps the middle of the ten-strip block that holds the strip; for example, with rawIndex
        // 47, 48 strips and a 960 px bar, x = 960 * 45 / 48 = 900.
        host.tap(nav, nav.getWidth() * (rawIndex / 10 * 10 + 5) / (float) ProHandle.getChItemArray().size(), nav.getHeight() / 2f);
        host.run(800);
        host.shot();
        ch = HomeScreen.strip(rawIndex);
        // The strip's parts are placed by the shot above, so the tap finds them.
        reopen();
        assertTrue(host.runUntil(3000, () -> !host.find(Center_Sub_Main_Contain.class).isEmpty()));
    }

    /** A tap on the tab of the given page in the left navigation. */
    void tab(Sub_Nav_Type type) {
        tap(host.find(Sub_Nav_Button.class).stream().filter(b -> b.getTag() == type).findFirst().get());
        host.run(300);
        host.shot();
    }

    /** A tap as a finger gives it, once the app takes taps again. */
    void tap(View v) {
        // After 3 s the tap goes out even if touches are still held off.
        host.runUntil(3000, () -> ProHandle.can_touch);
        host.tap(v);
        host.run(200);
    }

    /** The first shown button of the given type whose title is the given string resource. */
    <T extends Basic_Button> T button(Class<T> type, int title) {
        // Hidden buttons are skipped; throws NoSuchElementException when none is left.
        return host.find(type).stream().filter(b -> b.titleInt == title && !b.hidden).findFirst().get();
    }

    /** Waits until the stand-in has received a packet starting with prefix. */
    boolean sent(String prefix) {
        return host.runUntil(3000, () -> mixer.got(prefix));
    }

    /** The stand-in's stored values for "pkt sig ch idx", or "none". */
    String get(String key) throws Exception {
        String a = mixer.ask("get " + key);
        // Keeps the text after " = "; any other answer, such as "none" or "" after a timeout, is
        // returned whole.
        return a.contains(" = ") ? a.substring(a.indexOf(" = ") + 3) : a;
    }

    /** Asserts that the stand-in's values for key become want (the app sends some after a pause). */
    void expect(String key, String want) throws Exception {
        // The wait's result is ignored; the assertion below reports the key and the actual value.
        host.runUntil(3000, () -> {
            try {
                return want.equals(get(key));
            } catch (Exception e) {
                // A lambda here cannot throw ask's checked exception, so it is rethrown as a
                // failure.
                throw new AssertionError(e);
            }
        });
        assertEquals(key, want, get(key));
    }

    /** The first view of the type on the screen. */
    <T> T find(Class<T> type) {
        return host.find(type).get(0);
    }

    /** A tap on the confirm dialog's OK. */
    void confirm() {
        tap(ProHandle.confirm().confirmBtn);
    }

    /** The home button at the top left, then the home board redrawn. */
    void home() {
        tap(ChannelPage.<View>field(find(Home_Left_TopBar.class), "home_btn"));
        host.run(300);
        host.shot(); // drawing places the strips' parts
    }

    /** From home, a tap on the shown strip's name. */
    void reopen() {
        home.tap(ch.bottom_item.frame_item);
        host.run(500);
        host.shot();
    }

    /** Drags a slider's thumb to the given fraction of its length. */
    void slide(Basic_SeekBar s, float to) {
        boolean h = field(s, "is_h_seekBar");
        // The drag starts on the thumb, midway between its bitmap's start and end along the bar;
        // these fields must hold floats, or the cast fails.
        float at = ((float) field(s, h ? "bitmap_startX" : "bitmap_startY") + (float) field(s, h ? "bitmap_endX" : "bitmap_endY")) / 2;
        // "to" is a fraction of the view's width or height, not of the track; on a vertical bar 0
        // is the top.
        if (h) host.drag(s, at, s.getHeight() / 2f, s.getWidth() * to, s.getHeight() / 2f, 5);
        else host.drag(s, s.getWidth() / 2f, at, s.getWidth() / 2f, s.getHeight() * to, 5);
    }

    /** A field the app keeps package-private. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        // Walks the superclasses so that fields declared in a base class are found; a subclass
        // field of the same name wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
