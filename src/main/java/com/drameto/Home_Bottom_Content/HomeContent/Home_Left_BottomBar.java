/*
 * Shows a scrolling column of routing buttons, one for each router item held by ProHandle, and
 * tells a listener which router is chosen. The buttons are built later on the UI thread; the first
 * one starts selected and is reported at once if a listener is set. A tap moves the selection and
 * records the router. A 20 ms timer reports that router only once a tick sees no new tap, so a
 * burst of taps yields one report, naming the last router tapped.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Home_Left_BottomBar extends Basic_Scrollview {

    /**
     * When no listener is set, both the first-button report and the timer's reports are skipped.
     */
    private Home_Left_BottomBar_Listener delegate;
    public void setDelegate(Home_Left_BottomBar_Listener delegate) {
        this.delegate = delegate;
    }

    ArrayList<RouterItem> routerItemArray;
    RouterItem router_Item;

    Home_Left_Bottom_RoutBtn lastBtn;
    /**
     * touch_count_a is raised by each tap, and touch_count_b is the copy the timer took on its
     * previous tick.
     */
    long touch_count_a = 0;
    long touch_count_b = 0;

    // Reports the selected router only once taps have stopped for one timer tick
    private Timer densityTimer = new Timer();
    /**
     * Trace: a tap sets a to 1, the next tick sees 1 != 0 and copies b = 1, and the tick after
     * sees a == b, resets both and reports. Any tap in between pushes the report back by another
     * tick.
     */
    private TimerTask densityTask = new TimerTask() {

        public void run() {
            if (touch_count_a > 0){
                if (touch_count_a != touch_count_b) {
                    touch_count_b = touch_count_a ;
                }else{
                    touch_count_a = 0;
                    touch_count_b = 0;
                    // Runs on the timer thread, so the report is handed to the UI thread here.
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        public void run() {
                            update_To_OutSide();
                        }
                    });
                }
            }
        }
    };

    void update_To_OutSide(){
        if (null != delegate) {
            delegate.routTypeChange(router_Item);
        }
    }

    /**
     * Stays false until the buttons exist, and layoutSubviews does nothing before then.
     */
    Boolean load_ok = false;
    public Home_Left_BottomBar(Context context) {
        super(context);

        routerItemArray = ProHandle.getRouterItemArray();

        load_Subs();

        Basic_View blankView = this.blankView;
        blankView.setBorder(false,true,false,true,10);

        // Ticks start at once and repeat every 20 ms; detaching the view cancels the timer and
        // attaching it again starts a new one.
        densityTimer.schedule(densityTask, 0, 20);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a detach leaves the timer null. The shared task is wrapped in a new TimerTask
        // because a TimerTask that was scheduled once cannot be scheduled again.
        if (null == densityTimer) {
            densityTimer = new Timer();
            densityTimer.schedule(new TimerTask() {
                public void run() {
                    densityTask.run();
                }
            }, 0, 20);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != densityTimer) {
            densityTimer.cancel();
            densityTimer = null;
        }
    }

    int page_index = 0;
    /**
     * The thread only posts the build to the UI thread, so the buttons are created after the
     * current UI work rather than inside the constructor.
     */
    void load_Subs() {
        final Activity activity = (Activity) getContext();

        new Thread(new Runnable() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        for (int c = 0;c<routerItemArray.size();c++){
                            final Home_Left_Bottom_RoutBtn btn = new Home_Left_Bottom_RoutBtn(context);
                            btn.setRoutName(routerItemArray.get(c).routerName);
                            addSubView(btn);

                            // The view id equals the list index, and both the tap handler and
                            // layoutSubviews rely on that to find the router and the button.
                            btn.setId(c);
                            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                                int rawIndex = 0;
                                @Override
                                public void btn_Touch(Basic_Button btn) {
                                    rawIndex = btn.getId();

                                    // Looks the router up in the list freshly fetched from
                                    // ProHandle, not in the copy held by this bar.
                                    RouterItem rItem = ProHandle.getRouterItemArray().get(rawIndex);
                                    touch_count_a++;
                                    router_Item = rItem;

                                    // lastBtn is never null here, because button 0 was assigned to
                                    // it while the list was built.
                                    lastBtn.setSelecteMe(false);
                                    lastBtn = (Home_Left_Bottom_RoutBtn) btn;
                                    lastBtn.setSelecteMe(true);
                                }
                            });

                            // The first button is selected and reported directly, without going
                            // through the tap timer.
                            if (c == 0) {
                                btn.setSelecteMe(true);
                                lastBtn = btn;
                                RouterItem rItem = routerItemArray.get(lastBtn.getId());
                                if (null != delegate) {
                                    delegate.routTypeChange(rItem);
                                }
                            }
                        }

                        load_ok = true;
                        layoutSubviews();
                    }
                });
            }

        }).start();

    }

    float portionY ;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (load_ok == false) {
            return ;
        }

        // Each row is one tenth of the bar's height. For a height of 500, row c sits at y = 50c
        // and is 50 tall.
        portionY = height / 10;
        for (int c = 0;c<routerItemArray.size();c++){
            Home_Left_Bottom_RoutBtn btn = (Home_Left_Bottom_RoutBtn)findViewById(c);
            if (null != btn) {
                btn.setFrame_2(0,(int) (portionY * c),width,(int)portionY);
            }
        }

        // The content height covers every row, so more than ten routers make the bar scroll.
        setContentSize(width, (int) (portionY * (routerItemArray.size())));
    }

    public interface Home_Left_BottomBar_Listener {
        void routTypeChange(RouterItem rItem);
    }
}
