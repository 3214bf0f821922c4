package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

/**
 * 输入框: the app's one-line text field, placed by frame like the other widgets (setFrame0), with
 * the same public frame fields.
 */
public class Basic_EditText extends EditText {
    public Context context;
    public int width;
    public int height;
    public int org_x, org_y, size_w, size_h;
    public int max_x, max_y, min_x, min_y;
    private GradientDrawable bgDrawable;

    public Basic_EditText(Context context) {
        super(context);
        this.context = context;
        setSingleLine(true);
        // The keyboard shows Done instead of a newline key.
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setTextColor(ProHandle.gc_color(R.color.black));
        // No padding, so the text and its height rule use the whole frame.
        setPadding(0, 0, 0, 0);

        // white rounded field on the pop-up background
        bgDrawable = new GradientDrawable();
        bgDrawable.setColor(ProHandle.gc_color(R.color.white));
        setBackground(bgDrawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept in the public fields so callers can read the laid-out size.
        this.width = w;
        this.height = h;
        // The text takes about half the field height, and the corners a tenth of it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, h / 2.0f);
        // Example: a 60 px high field gets 30 px text and 6 px corners.
        bgDrawable.setCornerRadius(h / 10.0f);
    }

    /**
     * Stores the frame and its min and max edges, then lays the field out in its parent's
     * coordinates, like Basic_View.setFrame_2.
     */
    public void setFrame0(int x, int y, int w, int h) {
        org_x = x;
        org_y = y;
        size_w = w;
        size_h = h;
        min_x = org_x;
        min_y = org_y;
        max_x = org_x + size_w;
        // Edges are origin plus size, e.g. x 10 and w 100 give min_x 10 and max_x 110.
        max_y = org_y + size_h;
        // An EditText must be measured before it can draw its text, so the exact size is measured
        // first.
        measure(MeasureSpec.makeMeasureSpec(size_w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size_h, MeasureSpec.EXACTLY));
        // Coordinates are relative to the parent view.
        layout(min_x, min_y, max_x, max_y);
    }
}
