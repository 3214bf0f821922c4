/*
 * Draws a translucent green slider over the channel bars and works in two modes. In page mode the
 * slider is one page of bars wide and a tap snaps it to a page; in thin mode it is one bar wide
 * and dragging selects a channel, reported at once through changeToChannel. A page-mode release
 * stores the page and bumps touch_count_a. The 15 ms timer task then reports scro_To_Page only
 * once that count stays unchanged for a tick and ProHandle.greenDown is false. topUpdateToThin and
 * backHome switch modes and mirror the mode in ProHandle.atThin, while start_X holds the slider's
 * left edge for drawing.
 */
package com.drameto.Home_Top_Content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.Timer;
import java.util.TimerTask;

public class Home_Nav_Obscure extends Basic_View {



    /**
     * slider_w is fat_w in page mode and thin_w in thin mode; it is also the divisor that turns a
     * touch x into an index.
     */
    int slider_w;
    int fat_w, thin_w;

    int radius;

    public interface Nav_Obscure_Listener {
        void changeToChannel(int i);
        void scro_To_Page(int page);
    }


    private Nav_Obscure_Listener nav_Obscure_Listener;


    public void setNav_Obscure_Listener(Nav_Obscure_Listener nav_Obscure_Listener) {
        this.nav_Obscure_Listener = nav_Obscure_Listener;
    }


    public Home_Nav_Obscure(Context context) {
        super(context);
        // The timer runs every 15 ms while the view is attached, off the UI thread.
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot be scheduled again, so a fresh one is created on each attach.
        densityTimer.cancel();
        densityTimer = new Timer();
        densityTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Wrapped instead of scheduled directly because a TimerTask instance can be
                // scheduled only once; densityTask's counters carry over between attachments.
                densityTask.run();
            }
        }, 0, 15);
    }


    @Override
    protected void onDetachedFromWindow() {
        densityTimer.cancel();
        super.onDetachedFromWindow();
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Width 1600 with 16 channels gives thin_w 100, and onePageBarCount 8 gives fat_w 800.
        // Layout resets slider_w to fat_w whichever mode is active.
        thin_w = width / ProHandle.getChItemArray().size();
        fat_w =  thin_w * ProParm.onePageBarCount;

        slider_w = fat_w;

        radius = height / 10;
    }



    @Override
    protected void dispatchDraw(Canvas canvas) {
        if(hidden){return;}
        paint.reset();
        start_Y = 1;
        end_X= start_X + slider_w;
        end_Y =  height - start_Y;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3300ff00"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4400ff00"));
        paint.setStrokeWidth(2);
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);


        super.dispatchDraw(canvas);
    }


    /**
     * Clamps the left edge to 0..width - slider_w; with width 1600 and slider 800, an x of 1700
     * becomes 800.
     */
    private void setStart_X(int theX){
        if(theX< 0){
            theX = 0;
        }else{
            if(theX > width - slider_w){
                theX = width - slider_w;
            }
        }
        start_X = theX;
        Log.e("999","1234567 ===> " + theX);
    }


    float currentX = 0;
    long  touch_count_a = 0;
    long  touch_count_b = 0;
    private Timer densityTimer = new Timer();
    /**
     * After a release (a=1, b=0), the first tick copies a into b, and the next tick finds them
     * equal, resets both and reports the page, about two ticks later. A new release in between
     * restarts the wait, and a finger down holds it back.
     */
    private TimerTask densityTask = new TimerTask() {
        @Override
        public void run() {
            if(touch_count_a>0){
                if(touch_count_a != touch_count_b){
                    touch_count_b = touch_count_a;
                }else{
                    if(!ProHandle.greenDown){
                        touch_count_a = 0;
                        touch_count_b = 0;
                        // Runs on the timer thread, so the page change is handed to the UI thread
                        // here.
                        final int page = page_index;
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                update_To_OutSide(page);
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Page from the last page-mode release, read by the timer task on its own thread.
     */
    int page_index = 0;
    private Boolean isThin = false;



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int page;
        float theX = event.getX();
        int theAction = event.getAction();

        // In thin mode, DOWN snaps to a bar and claims the gesture. MOVE and UP clamp the index to
        // the channel count, report it, and return the base class's result.
        if(isThin){

            switch (theAction){
                case MotionEvent.ACTION_DOWN:
                    currentX = theX;
                    // With slider_w 100, a touch at x 250 gives page 2 and a left edge of 200.
                    page = (int)(theX / slider_w);
                    setStart_X(page * slider_w);
                    canInvalidate();
                    // greenDown stays true until UP, which holds back the timer task's page
                    // report.
                    ProHandle.greenDown = true;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    page = (int)(theX / slider_w);
                    page = Math.max(0, Math.min(page, ProHandle.getChItemArray().size() - 1));
                    setStart_X(page * slider_w);
                    currentX = theX;
                    if(nav_Obscure_Listener!=null){
                        nav_Obscure_Listener.changeToChannel(page);
                    }
                    canInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    ProHandle.greenDown = false;
                    page = (int)(theX / slider_w);
                    page = Math.max(0, Math.min(page, ProHandle.getChItemArray().size() - 1));
                    setStart_X(page * slider_w);
                    currentX = theX;
                    if(nav_Obscure_Listener!=null){
                        nav_Obscure_Listener.changeToChannel(page);
                    }
                    break;
            }


            return super.onTouchEvent(event);

        }else{


            // In page mode MOVE is ignored. UP hands the page to the timer task instead of
            // reporting it directly.
            switch (theAction) {
                case MotionEvent.ACTION_DOWN:
                    currentX = theX;
                    page = (int)(theX / slider_w);
                    setStart_X(page * slider_w);
                    canInvalidate();

                    ProHandle.greenDown = true;
                    return true;
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_UP:
                    ProHandle.greenDown = false;
                    page = (int)(theX / slider_w);
                    // The upper bound is the last page: 16 channels and onePageBarCount 8 give (16
                    // - 1) / 8 = 1, so pages 0 and 1.
                    page = Math.max(0, Math.min(page, (ProHandle.getChItemArray().size() - 1) / ProParm.onePageBarCount));
                    setStart_X(page * slider_w);
                    page_index = page;
                    touch_count_a ++; // 定时任务通过计数是否变化判断触摸已停止
                    canInvalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    break;
            }

        }

        // Reached by page-mode events other than DOWN, which are reported as unhandled.
        return false;
    }



    void update_To_OutSide(int page){
        if(nav_Obscure_Listener!=null){
            nav_Obscure_Listener.scro_To_Page(page);
        }
    }


    public void update_HomePage(int page){
        // Ignored in thin mode; in page mode the slider moves only while DeviceItem.page_enable is
        // set.
        if(isThin){
            return;
        }else{
            if(DeviceItem.page_enable){
                setStart_X(page * slider_w);
            }
            canInvalidate();
        }
    }


    //---------------------- 变小 Thin -----------


    public void topUpdateToThin(int fat_ItemIndex){
        slider_w = thin_w;
        // Not clamped: index 5 with thin_w 100 puts the left edge at 500.
        start_X = fat_ItemIndex * slider_w;
        isThin = true;
        ProHandle.atThin = true;
        canInvalidate();
    }



    public void backHome(){
        slider_w = fat_w;
        isThin = false;
        ProHandle.atThin = false;
        // Snaps the edge down to its page: start_X 900 with fat_w 800 gives page 1 and edge 800.
        int page = start_X / slider_w;
        setStart_X(page * slider_w);
        canInvalidate();
    }


}
