/*
 * Provides a horizontal scroll container whose scrollable content is a single Basic_View added in
 * the constructor. addSubView and removeSubViews act on that view, and setContentSize sets its
 * frame and so the scroll extent. Each layout pass calls the overridable layoutSubviews and then
 * re-applies the content frame. Scroll changes update offset_x and go to the delegate and to two
 * overridable hooks, the second of which also reports direction.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.drameto.AppPro.ProHandle;

public class Basic_H_Scrollview extends HorizontalScrollView
{
    public Context context;
    public int width;
    public int height;
    public int hSpace;
    public int vSpace;
    /**
     * Shared by setContentSize and setFrame_2, so whichever runs last decides both the content
     * frame re-applied in onLayout and the bound of the scroll clamp.
     */
    public int size_w = 0, size_h = 0;
    public int org_x,org_y,max_x,max_y,min_x,min_y;
    public int offset_x = 0;
    protected Basic_View blankView;
    private Basic_H_Scrollview_Listener delegate;

    public void setDelegate(Basic_H_Scrollview_Listener delegate)
    {
        this.delegate = delegate;
    }

    public Basic_H_Scrollview(Context context)
    {
        super(context);

        this.context = context;

        blankView = new Basic_View(context);
        addView(blankView);
    }

    public void removeSubViews()
    {
        blankView.removeAllViews();
    }

    public void addSubView(Basic_View v)
    {
        blankView.addView(v);
    }

    public void setBgColor(int color)
    {
        setBackgroundColor(ProHandle.gc_color(color));
    }

    public void setContentSize(int w, int h)
    {
        size_w = w;
        size_h = h;
        blankView.setFrame_2(0, 0, size_w, size_h);
    }

    public void layoutSubviews()
    {
        //overwrite this
    }

    protected void scroDidChange(Basic_H_Scrollview sv, int x, int y)
    {
        //overwrite this
    }

    protected void scroDidChange(Basic_H_Scrollview sv, Boolean dir, int x)
    {
        //overwrite this
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        layoutSubviews();

        blankView.setFrame_2(0, 0, size_w, size_h);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);

        offset_x = l;
        if (delegate != null)
        {
            delegate.scroDidChange(this, l, t);
        }
        scroDidChange(this, l, t);

        // The offset is clamped to 0..size_w - width before it is compared with oldl. With content
        // 1000 wide in a 400 view, l = 650 becomes 600, and if oldl was 580 the step of 20 reports
        // a rightward move at 600.
        int offset = l;
        if (offset < 0)
        {
            offset = 0;
        }
        else if (offset > size_w - width)
        {
            offset = size_w - width;
        }
        int step = offset - oldl;
        if(step > 0)
        {
            //-->>
            scroDidChange(this, true, offset);
        }
        else if(step < 0)
        {
            //<<--
            scroDidChange(this, false, offset);
        }
    }

    public void setFrame_2(int x, int y, int w, int h)
    {
        org_x = x;
        org_y = y;
        size_w = w;
        size_h = h;

        min_x = org_x;
        min_y = org_y;
        max_x = org_x + size_w;
        max_y = org_y + size_h;
        layout(min_x, min_y, max_x, max_y);
    }

    public interface Basic_H_Scrollview_Listener
    {
        void scroDidChange(Basic_H_Scrollview sv, int x, int y);
    }
}
