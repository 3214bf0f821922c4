/*
 * Base view for hand-placed widgets. setFrame_2 stores a frame and its edges and lays the view out
 * at those absolute coordinates. Each layout pass then runs layoutSubviews, which subclasses
 * override to place their children the same way. dispatchDraw draws nothing while hidden or
 * zero-sized, and clips children to a rounded rectangle when any corner flag is set. show_Dialog
 * and dismiss_Dialog share one board view from ProHandle: showing mounts the board on
 * ProHandle.main_view holding a single child, and dismissing takes both down and reports the child
 * to the tap delegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.UILogic;

import java.util.Map;
import java.util.Set;

public class Basic_View extends ViewGroup{

    public  RectF bounse;
    protected Basic_View self;
    public Context context;
    protected Canvas canvas;
    /**
     * Set by setFrame_2, but subclasses reuse org_x through size_h as scratch values while placing
     * children, so after their layoutSubviews only min_x through max_y still describe this view's
     * own frame.
     */
    public int org_x;
    public int org_y;
    public int size_w;
    public int size_h;
    public int spaceX;
    public int spaceY;
    public int max_x;
    public int max_y;
    public int min_x;
    public int min_y;
    public Boolean hidden = false;
    public GC_Toast toast;
    public Object object;
    protected Dialog cusDialog;
    protected Basic_View_Listener tap_delegate;
    public Confirm_Operation confirm;
    public int start_X = 0;
    public int start_Y;
    public int end_X;
    public int end_Y;
    public int h_full_Bar_W;
    public int h_full_Bar_H;
    public int v_full_Bar_W;
    public int v_full_Bar_H;
    public int space;
    /**
     * Copied in onSizeChanged, so both stay 0 until the first size change, and dispatchDraw skips
     * drawing until then.
     */
    public int width;
    public int height;
    public int hSpace;
    public int vSpace;
    public Boolean touch_out_side;
    public Boolean can_continue;
    private Layout_Delegate layout_delegate;
    public interface Layout_Delegate {
        void layoutSubviews();
    }

    public Basic_View(Context context) {
        super(context);
        touch_out_side =   can_continue = true;
        this.context = context;
        self = this;
        drawPrepare();
    }

    /**
     * The flag and the redraw request take effect at once, while the visibility change runs later
     * on the UI thread through post; INVISIBLE keeps the view's place in the layout.
     */
    public void hidden(Boolean state){
        hidden = state;
        canInvalidate();
        post(new Runnable() {
            @Override
            public void run() {
                if (state) {
                    setVisibility(INVISIBLE);
                }
                else{
                    setVisibility(VISIBLE);
                }
            }
        });

    }



    public  void setBgColor(int res){
        setBackgroundColor(ProHandle.gc_color(res));
    }

    /**
     * dispatchDraw copies radius into each corner whose flag is set; a corner whose flag is off
     * keeps the value it last held.
     */
    protected float topLeft_Radius = 0;
    protected float topRight_Radius = 0;
    protected float leftBottom_Radius = 0;
    protected float rightBottom_Radius = 0;
    protected Path clip_path = new Path();
    protected Paint paint;
    boolean changed = false;
    public RectF rectF = new RectF(0, 0, 0, 0);
    public Rect srcRect = new Rect(0, 0, 0, 0);
    protected  Boolean topLeft = false;
    protected  Boolean topRight = false;
    protected  Boolean leftBottom = false;
    protected  Boolean rightBottom = false;
    protected float radius = 0;


    /**
     * For example, (true, true, false, false, 20) rounds only the top two corners by 20 px on the
     * next draw, which is requested only while ProHandle.canInvalidate is on.
     */
    public void setBorder(Boolean topLeft, Boolean topRight, Boolean leftBottom, Boolean rightBottom, float radius) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
        this.radius = radius;
        canInvalidate();
    }

    /**
     * The horizontal bar is derived from the vertical bar, so the vertical bar must be computed
     * first. For example, w 1000 and h 600 give space 18, a vertical bar of 110 by 390 and a
     * horizontal bar of 374 by 55, each truncated to int.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        bounse = null;
        space = (int) (h * 0.03);
        v_full_Bar_W = (int) (w * 0.11);
        v_full_Bar_H = (int) (h * 0.65);
        h_full_Bar_W = (int) (v_full_Bar_H * 0.8 * 1.2);
        h_full_Bar_H = (int) (v_full_Bar_W * 0.5);
    }

    public void setLayout_delegate(Layout_Delegate layout_delegate) {
        this.layout_delegate = layout_delegate;
    }

    /**
     * Subclasses override this, call super first and then place their children. The delegate part
     * runs only after an onLayout that reported a change, while an override's own code runs on
     * every call.
     */
    public void layoutSubviews(){
        if (layout_delegate != null && changed) {
            layout_delegate.layoutSubviews();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.changed = changed;
        layoutSubviews();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (hidden || width == 0 || height == 0) {
            return;
        }
        this.canvas = canvas;
        paint.reset();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (topLeft || topRight || leftBottom || rightBottom) {
            clip_path.reset();
            if (topLeft)topLeft_Radius = radius;
            if (topRight)topRight_Radius = radius;
            if (leftBottom) leftBottom_Radius = radius;
            if (rightBottom)rightBottom_Radius = radius;
            // Path.addRoundRect reads x and y radius pairs clockwise from the top left, so bottom
            // right comes before bottom left.
            float[] mFloat = {
                    topLeft_Radius, topLeft_Radius,
                    topRight_Radius, topRight_Radius,
                    rightBottom_Radius, rightBottom_Radius,
                    leftBottom_Radius, leftBottom_Radius
            };
            // bounse is built from the current size at the first clipped draw after each size
            // change.
            if (bounse == null) {
                bounse = new RectF(0, 0, width, height);
            }
            clip_path.addRoundRect(bounse, mFloat, Path.Direction.CW);
            canvas.clipPath(clip_path);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        paint.reset();
    }
    private void drawPrepare() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * Each map entry becomes a string extra under the same key, and the intent is broadcast with
     * actionName as its action. An empty map sends no extras, and a null map throws.
     */
    protected void BroadcastSend(String actionName, Map<String, String> informations) {
        Intent intent = new Intent(actionName);
        Set<String> keys = informations.keySet();
        for (String key: keys) {
            intent.putExtra(key, informations.get(key));
        }
        getContext().sendBroadcast(intent);
    }

    /**
     * An empty AlertDialog is shown first, and its window is then given a transparent background,
     * a fixed centered size, a forced-visible keyboard and the given view as its whole content.
     * The dialog is also kept in cusDialog for dismiss_CusDialog and hiddenKeyBoard.
     */
    protected Dialog show_TF_CusDialog(Basic_View dialog, int width, int height) {

        cusDialog = new AlertDialog.Builder(context).create();
        cusDialog.show();
        Window dialogWindow = cusDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        params.height = height;//高度
        params.width = width;//宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        dialogWindow.setContentView(dialog);

        return cusDialog;
    }

    public void dismiss_CusDialog() {
        cusDialog.dismiss();
    }

    public void show_Dialog(Basic_View cusView, int size_w, int size_h) {
        show_Dialog(cusView,size_w,size_h,0);
    }

    /**
     * Kept per calling view. A later show_Dialog from the same view with autoClose 0 or 999 leaves
     * it true, so a pending timer from an earlier show closes nothing.
     */
    Boolean show_on = false;
    public void show_Dialog(final Basic_View cusView, final int size_w, final int size_h, final int autoClose) {
        show_on = true;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // The board holds one view at a time on the current screen: a view shown while
                // another is up takes its place, and the board moves to a new main_view. A view
                // already shown there is not re-added or re-laid out, but its auto-close timer
                // still starts.
                if (cusView.getParent() != ProHandle.clear_board() || ProHandle.clear_board().getParent() != ProHandle.main_view) {
                    if (ProHandle.clear_board().getChildCount() > 0) {
                        take_Off_Board();
                    }
                    ProHandle.clear_board().removeFromParent();
                    ProHandle.main_view.addView(ProHandle.clear_board());
                    ProHandle.clear_board().addView(cusView);

                    // board_w and board_h equal main_view's size, so org_x and org_y come out 0
                    // and the board covers main_view exactly.
                    int board_w = ProHandle.main_view.width;
                    int board_h = ProHandle.main_view.height;
                int org_x = (ProHandle.main_view.width - board_w) / 2;
                int org_y = (ProHandle.main_view.height - board_h) / 2;
                ProHandle.clear_board().setFrame_2(org_x, org_y, board_w, board_h);

                    // Centers the view on the board; for example, an 1200 by 800 board and a 600
                    // by 400 view give origin (300, 200).
                    org_x = (ProHandle.clear_board().width - size_w) / 2;
                    org_y = (ProHandle.clear_board().height - size_h) / 2;
                    // For example, main 1200 by 800, right_single_barW 100 and size_w 300 give
                    // origin (790, 133).
                    if (cusView instanceof Router_Contain) {
                        org_y = ProHandle.main_view.height *1/ 6;
                        org_x = ProHandle.main_view.width - UILogic.right_single_barW-size_w-10;
                    }
                    cusView.setFrame_2(org_x, org_y, size_w, size_h);
                    // Called directly so the children are placed even when the layout pass inside
                    // setFrame_2 reports no change.
                    cusView.layoutSubviews();
                }
                // 0 and 999 keep the dialog open
                if (autoClose > 0 && autoClose != 999) {
                    show_on = false;
                    // autoClose is in seconds, so 5 becomes 5000 ms; the timer is posted on the
                    // calling view, not on cusView.
                    postDelayed(new Runnable() {
                        public void run() {
                            // Only the view that this show put up is closed: one shown after
                            // it has taken its place.
                            if (!show_on && cusView.getParent() == ProHandle.clear_board()) {
                                dismiss_Dialog();
                            }
                        }
                    },autoClose*1000);
                }
            }
        });
    }

    /**
     * Does nothing while the board is off screen, so a timer that fires after a manual close
     * changes nothing. The removed view goes to the tap delegate of the view this method was
     * called on.
     */
    public void dismiss_Dialog(){
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                if (ProHandle.clear_board().getParent() != null) {
                    Basic_View cusView = take_Off_Board();
                    if (tap_delegate != null) {
                        tap_delegate.dismiss_Block(cusView);
                    }
                }
            }
        });
    }

    /** Takes the board off the screen and its one view off the board, and returns that view. */
    private static Basic_View take_Off_Board() {
        ProHandle.clear_board().removeFromParent();
        // Child 0 is the shown view: show_Dialog keeps one view at a time on the board.
        Basic_View cusView = (Basic_View) ProHandle.clear_board().getChildAt(0);
        // setNoCancel and setMore change these two, so a confirm box leaves the board reset to
        // cancel shown and the extra line hidden.
        if (cusView instanceof Confirm_Operation) {
            Confirm_Operation view = (Confirm_Operation) cusView;
            view.cancelBtn.hidden(false);
            view.more_detail_TV.hidden(true);
        }
        cusView.removeFromParent();
        return cusView;
    }

    /**
     * 2 is InputMethodManager.HIDE_NOT_ALWAYS. The window token comes from the dialog set up by
     * show_TF_CusDialog, so that method must run first.
     */
    protected void hiddenKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(cusDialog.getWindow().getDecorView().getWindowToken(), 2);
        }
    }

    public interface Basic_View_Listener {
        default void tap_Gesture(Basic_View this_tap) {
        }
        default void dismiss_Block(Basic_View this_tap) {
        }
    }

    /**
     * Places the view in parent coordinates through layout() without measuring; for example, (10,
     * 20, 100, 50) gives min (10, 20) and max (110, 70).
     */
    public void setFrame_2(int org_x, int org_y, int size_w, int size_h) {
        this.org_x = org_x;
        this.org_y = org_y;
        this.size_w = size_w;
        this.size_h = size_h;
        min_x = org_x;
        min_y = org_y;
        max_x = org_x + size_w;
        max_y = org_y + size_h;
        layout(this.org_x, this.org_y, this.max_x, this.max_y);
    }

    public void canInvalidate(){
        if (ProHandle.canInvalidate){
            invalidate();
        }
    }

    public void setTap_delegate(Basic_View_Listener tap_delegate) {
        this.tap_delegate = tap_delegate;
    }

    /**
     * With a tap delegate, a down event calls the delegate and is consumed, so later events of
     * that gesture also come here. Without one, every event falls to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
               if (tap_delegate != null) {
                    tap_delegate.tap_Gesture(self);
                }
                else{
                   return super.onTouchEvent(event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null && parent instanceof ViewGroup) {
            parent.removeView(self);
        }
    }
    /**
     * Edges count as outside: with origin (10, 10) and size 20 by 20, a touch at (10, 15) gives
     * false and one at (15, 15) gives true.
     */
    public Boolean isInControl(Frame_Item inner,float touch_x, float touch_y ) {
        float max_x = inner.org_x + inner.size_w;
        float max_y = inner.org_y + inner.size_h;
        if (inner.org_x < touch_x && touch_x < max_x && inner.org_y < touch_y && touch_y < max_y) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The int casts truncate, so an origin of 10.7 with a width of 5.6 invalidates x from 10 to
     * 16.
     */
    public void update_Frame(Frame_Item item) {
        invalidate((int)item.org_x,
                (int)item.org_y,
                (int)(item.org_x+item.size_w),
                (int)(item.org_y+item.size_h));
    }


}
