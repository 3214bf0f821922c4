package com.drameto.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.LancherEntry.EntryController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Does the host's part that Android would do for the app under Robolectric: starts EntryController
 * with the launcher intent, runs the main looper in step with the real clock (the app's timers and
 * sockets run on real threads), creates each activity and service that the app starts, finishes
 * the ones it finishes, and saves a PNG of each screen that shows.
 */
public class AppHost {
    public static final String PACKAGE = "com.drameto.mu_22_mid";
    /** The activities shown, bottom first. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> otherIntents = new ArrayList<>();
    /**
     * Set when the app ended its own process (Process.killProcess of its pid, then System.exit):
     * its screens are gone and nothing more of it is run. The activities it started just before
     * (Android starts them in a new process) are in otherIntents.
     */
    public boolean processEnded;
    private final File shotDir;
    private int shots;

    public AppHost(File shotDir) {
        this.shotDir = shotDir;
    }

    /** Points the app at the mixer: the host-address setting that setup reads. */
    public static void setMixerAddress(String address) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppSendAddrKey", Context.MODE_PRIVATE)
                .edit().putString("SendAddr", address).commit();
    }

    public AppHost launch() {
        // Must be called on the thread that runs the main looper: trapExit records the calling
        // thread as the one whose System.exit ends the app.
        trapExit();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(PACKAGE, EntryController.class.getName());
        show(Robolectric.buildActivity(EntryController.class, intent));
        return this;
    }

    public Activity top() {
        // Null once no screen is left, either after the process ended or after the last one
        // finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app for the given real time, handling what it starts and finishes. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even run(0) or a negative time runs one step.
        do {
            // Moves the looper's clock by the same 50 ms the thread then sleeps, so the app's
            // delayed tasks keep pace with its real threads.
            if (!idle(50)) return;
            follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Runs what is due without moving the clock, so work posted by a real thread during the
        // last sleep still runs.
        if (idle(0)) follow();
    }

    /** Runs the main looper's due tasks (for millis, or all when 0); false once the app's process has ended. */
    private boolean idle(long millis) {
        if (processEnded) return false;
        try {
            if (millis > 0) ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
            else ShadowLooper.idleMainLooper();
            return true;
        } catch (RuntimeException e) {
            // Only a ProcessEnded somewhere in the cause chain counts as the end; any other
            // failure of the app reaches the test.
            if (!ended(e)) throw e;
            return false;
        }
    }

    /** Runs until the condition holds or the time is up; true when it held. */
    public boolean runUntil(long millis, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The condition is checked only between 100 ms runs, so it can have held for a while
            // before this returns.
            run(100);
            if (condition.getAsBoolean()) return true;
        }
        // A last check after the deadline, so a condition that became true during the final run is
        // still reported.
        return condition.getAsBoolean();
    }

    /**
     * Under Robolectric Process.killProcess only records the kill and the app's System.exit that
     * follows would end the test JVM; here the exit ends the app's part instead, as the kill
     * does on Android: the thread that runs the app's main looper gets ProcessEnded.
     */
    public static final class ProcessEnded extends SecurityException {
    }

    private static void trapExit() {
        // Installed once per JVM; later launches keep the thread recorded by the first one.
        if (System.getSecurityManager() != null) return;
        final Thread appMain = Thread.currentThread();
        System.setSecurityManager(new SecurityManager() {
            // Both permission checks allow everything, so installing this manager denies nothing
            // else the test or the app does.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // An exit from any other thread returns normally here and still ends the JVM.
                if (Thread.currentThread() == appMain) throw new ProcessEnded();
            }
        });
    }

    private boolean ended(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ProcessEnded) {
                processEnded = true;
                // The screens are dropped without pause, stop or destroy, as with a killed
                // process.
                stack.clear();
                Intent next;
                // Drains the started activities into otherIntents so that follow never builds
                // them.
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    otherIntents.add(next);
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Class<?> cls = componentClass(next);
            if (cls != null && Activity.class.isAssignableFrom(cls)) {
                // The screen underneath is paused and stopped before the new one is created.
                if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
                show(Robolectric.buildActivity((Class<? extends Activity>) cls, next));
            } else {
                // Intents with no component, an unknown class or a class that is not an activity
                // are only recorded.
                otherIntents.add(next);
            }
            changed = true;
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            Class<?> cls = componentClass(next);
            if (cls != null && Service.class.isAssignableFrom(cls)) {
                // Each service is created and given one start command (flags 0, startId 1); it is
                // never stopped here, and one whose class is not found is not recorded.
                Robolectric.buildService((Class<? extends Service>) cls, next).create().startCommand(0, 1);
            }
        }
        // Walks top down, so removing index i leaves the indexes still to visit valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // The one beneath comes back only when the finished one was on top; finishing a
                // lower screen changes nothing shown.
                boolean wasTop = i == stack.size() - 1;
                c.pause().stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().start().resume();
                    changed = true;
                }
            }
        }
        if (changed) {
            // Lets what the lifecycle calls posted run before the screen is saved.
            ShadowLooper.idleMainLooper();
            shot();
        }
    }

    private void show(ActivityController<? extends Activity> controller) {
        stack.add(controller);
        // setup takes the activity through create, start, resume and visible.
        controller.setup();
        ShadowLooper.idleMainLooper();
        shot();
    }

    private static Class<?> componentClass(Intent intent) {
        if (intent.getComponent() == null) return null;
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Every view of the given type under root, in drawing order. */
    public static <T> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself counts, and it comes before its children.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(find(g.getChildAt(i), type));
        }
        return out;
    }

    /** Every view of the given type on the top screen. */
    public <T> List<T> find(Class<T> type) {
        // Throws a NullPointerException when no screen shows.
        return find(top().getWindow().getDecorView(), type);
    }

    /** A finger down and up at (x, y) of the view, as the view's own touch handling gets it. */
    public void tap(View v, float x, float y) {
        // With 0 steps only a down and an up are sent, with no move between them.
        drag(v, x, y, x, y, 0);
    }

    /** A tap at the middle of the view. */
    public void tap(View v) {
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** A finger down at (x1, y1), moved in the given number of steps to (x2, y2), and up there. */
    public void drag(View v, float x1, float y1, float x2, float y2, int steps) {
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= steps; i++) {
            // i starts at 1, so the last move lands on (x2, y2); for example, 5 steps from y 100
            // to y 50 give 90, 80, 70, 60, 50.
            touch(v, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        touch(v, down, MotionEvent.ACTION_UP, x2, y2);
        ShadowLooper.idleMainLooper();
    }

    private void touch(View v, long down, int action, float x, float y) {
        // Every event of one gesture carries the same down time.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        // Between events the app runs for 60 ms, so its handlers, timers and any screens it starts
        // react as they would to a finger.
        run(60);
    }

    /** Saves a PNG of the top screen as it is drawn now. */
    public File shot() {
        Activity a = top();
        if (a == null || shotDir == null) return null;
        View v = a.getWindow().getDecorView();
        // A view not laid out yet is drawn at 1280 by 720.
        int w = v.getWidth() > 0 ? v.getWidth() : 1280;
        int h = v.getHeight() > 0 ? v.getHeight() : 720;
        // Measured and laid out on every shot, so changes since the last layout are drawn.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        shotDir.mkdirs();
        // Numbered in saving order with two digits, for example 03_EntryController.png, so the
        // names sort in order up to 99.
        File f = new File(shotDir, String.format("%02d_%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }
}
