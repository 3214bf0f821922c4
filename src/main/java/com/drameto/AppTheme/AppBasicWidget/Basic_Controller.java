/*
 * An Activity base whose content is a vertical LinearLayout holding one Basic_View root, with a
 * navigation bar added inside that root. The activity registers as the root's layout delegate, so
 * each root layout runs layoutSubviews. That method computes the content area below the bar into
 * org_x, org_y, size_w and size_h, plus spacing values, and then calls the viewWillLayoutSubviews
 * hook. Subclasses extend viewDidLoad, which runs at the end of onCreate, and viewWillAppear,
 * which runs from onResume. The root is published as ProHandle.main_view on create, start and
 * resume, and on resume ProHandle.float_view is moved onto it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.mu_22_mid.R;

public class Basic_Controller extends Activity implements Basic_View.Layout_Delegate {
    protected ViewGroup curView;
    protected Basic_Controller self;
    public Basic_View selfView;
    public Context context;

    /**
     * width and height are the whole root; org_x, org_y, size_w and size_h are the content area
     * left after the navigation bar.
     */
    public int width, height, org_x, org_y = 0;
    public int size_w, size_h;
    public int bgColor, start_X, start_Y, end_X, end_Y;
    public int spaceX, spaceY;
    public App_Nav_Bar nav_bar;
    public String title;
    /**
     * hiddenNav starts true, so layoutSubviews gives the whole root to content until
     * hiddenNavBar(false) is called.
     */
    public Boolean hiddenNav = true, hiddenBack = false;

    public void setBgColor(int color) {
        bgColor = color;
        curView.setBackgroundColor(ProHandle.gc_color(bgColor));
    }

    /**
     * Example: a 1080x1920 root gives spaceX 108 and spaceY 128; with the bar shown it gets a
     * frame of 1080x174 and the content starts at the bar's bottom edge.
     */
    @Override
    public void layoutSubviews() {
        size_w = selfView.width;
        size_h = selfView.height;
        org_x = 0;
        org_y = 0;
        width = selfView.width;
        height = selfView.height;
        spaceX = width / 10;
        spaceY = height / 15;
        if (!hiddenNav) {
            nav_bar.setFrame_2(0, 0, size_w, size_h / 11);
            org_x = nav_bar.min_x;
            org_y = nav_bar.max_y;
            size_w = nav_bar.size_w;
            size_h = size_h - org_y;
        }
        viewWillLayoutSubviews();
    }

    /**
     * Only the flag and the bar's visibility change here; the content area is recomputed on the
     * next layoutSubviews.
     */
    public void hiddenNavBar(Boolean bol) {
        hiddenNav = bol;
        nav_bar.hidden(bol);
    }

    public void setHiddenBack(Boolean bol) {
        hiddenBack = bol;
        nav_bar.backBtn.hidden(bol);
    }

    public void setTitle(String string) {
        title = string;
        nav_bar.setTitle(string);
    }

    @Override
    public void setTitle(int title_id) {
        title = ProHandle.gc_string(title_id);
        nav_bar.setTitle(title);
    }

    /**
     * Called by the bar's back action; finishing the activity is the default, and subclasses can
     * override it.
     */
    protected void back_To() {
        this.finish();
    }

    BroadcastReceiver receiver;

    public void addView(View view) {
        selfView.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        Window window = this.getWindow();
        // Colors the status bar with the theme color, then requests fullscreen and immersive
        // hidden navigation; requestWindowFeature must come before setContentView.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.AppThemeNavColor));

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window decor = getWindow();
        WindowManager.LayoutParams attrs = decor.getAttributes();
        attrs.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decor.setAttributes(attrs);

        LinearLayout linearLayout = new LinearLayout(Basic_Controller.this);
        ViewGroup.LayoutParams root_pa = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(root_pa);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);
        curView = linearLayout;

        // The root must exist before the bar is added and before setBgColor, which paints curView.
        selfView = new Basic_View(context);
        curView.addView(selfView);
        selfView.setLayout_delegate(this);
        ProHandle.main_view = selfView;

        selfView.confirm = new Confirm_Operation(selfView.context);
        selfView.toast = new GC_Toast(selfView.context);

        nav_bar = new App_Nav_Bar(Basic_Controller.this);
        selfView.addView(nav_bar);
        nav_bar.setBgColor(R.color.AppThemeNavColor);

        nav_bar.setNav_listener(new App_Nav_Bar.App_Nav_Bar_Listener() {
            @Override
            public void backTo_Pre() {
                back_To();
            }
        });

        setBgColor(R.color.black);

        // Runs last so subclasses find the root, the bar and the background already in place.
        viewDidLoad();
    }

    protected void viewDidLoad() {
        self = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProHandle.main_view = selfView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every controller sets main_view, so it is re-set on resume, and the floating view is
        // detached from its previous parent before being added over this screen.
        ProHandle.main_view = selfView;
        if (ProHandle.float_view != null) {
            ProHandle.float_view.removeFromParent();
            selfView.addView(ProHandle.float_view);
        }

        viewWillAppear();
    }

    protected void viewWillAppear() {
    }

    protected void viewWillLayoutSubviews() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bdReceiverTest() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        final IntentFilter filter = new IntentFilter(ProParm.MustPostChangeValue);
        registerReceiver(receiver, filter);
    }

    /**
     * True when called on the thread of the main Looper.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
