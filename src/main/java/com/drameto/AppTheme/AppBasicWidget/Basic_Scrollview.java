/*
 * A ScrollView whose only child is a Basic_View container, blankView; content is added to that
 * container. The container's frame is the content size, but never smaller than the viewport.
 * onSizeChanged records the viewport size, onLayout runs the layoutSubviews hook and then
 * re-applies the container frame. onScrollChanged clamps the offset, stores it in offset_y and
 * reports the scroll direction to both the delegate and the overridable scroDidChange.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class Basic_Scrollview extends ScrollView {
    /**
     * width and height hold the viewport size from onSizeChanged. size_w and size_h hold the
     * content size, which setFrame_2 also overwrites.
     */
    public int min_x,min_y,max_x,max_y,width,height;
    public int offset_y = 0;
    public int size_w = 0;
    public int size_h = 0;
    public Context context;
    Basic_Scrollview self;
    public Basic_View blankView;

    private Basic_Scrollview_Listener delegate;
    public void setDelegate(Basic_Scrollview_Listener delegate) {
        this.delegate = delegate;
    }

    public Basic_Scrollview(Context context) {
        super(context);
        this.context = context;
        self = this;
        blankView = new Basic_View(context);
        addView(blankView);
    }

    public void removeSubViews()
    {
        if (blankView.getChildCount()>0)
            blankView.removeAllViews();
    }
    public void removeSubViews(ViewGroup view)
    {
        blankView.removeView(view);
    }
    public void addSubView(Basic_View basicView)
    {
        blankView.addView(basicView);
    }
    public void setBgColor(int color)
    {
        blankView.setBgColor(color);
    }

    /**
     * Before the first onSizeChanged, width and height are 0, so the container takes the given
     * size unchanged.
     */
    public void setContentSize(int w,int h)
    {
        size_w = w;
        size_h = h;

        // the content view never gets smaller than the scroll view itself
        int contentW = size_w<width ? width : size_w;
        int contentH = size_h<height ? height : size_h;

        blankView.setFrame_2(0,0,contentW,contentH);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutSubviews();

        // Runs after layoutSubviews, so a subclass can set size_w and size_h there and still have
        // them raised to at least the viewport.
        if (size_w<width)
            size_w = width;
        if (size_h<height)
            size_h = height;

        blankView.setFrame_2(0,0,size_w,size_h);
    }

    public void layoutSubviews()
    {

    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the reported offset is clamped, not the real scroll position. For example, content
        // 1000 high in a 400 viewport caps t at 600.
        if (t<0)
            t = 0;
        else if(t > (size_h-height))
        {
            t = size_h-height;
        }
        offset_y = t;
        // The direction comes from the raw previous offset oldt, and no callback fires when t
        // equals oldt.
        if ((t-oldt)>0)
        {
            if (delegate!=null)
            {
                delegate.scroDidChange(self,true,t);
            }
            scroDidChange(self,true,t);
        }
        else if((t-oldt)<0)
        {
            if (delegate!=null)
            {
                delegate.scroDidChange(self,false,t);
            }
            scroDidChange(self,false,t);
        }
    }

    protected void scroDidChange(Basic_Scrollview basicScrollview,Boolean bigger,int y)
    {

    }

    /**
     * The frame size also becomes the content size, so call setContentSize after this to set a
     * larger content area.
     */
    public void setFrame_2(int x, int y, int w, int h)
    {
        min_x = x;
        min_y = y;
        max_x = x+w;
        size_w = w;
        size_h = h;
        max_y = y+h;
        layout(min_x,min_y,max_x,max_y);
    }
    public void setCenterScroTo(float ratio) {
        // ratio 0 scrolls to the top and 1 to blankView.height minus the viewport height. For example,
        // a height of 1000, a viewport height of 400 and a ratio of 0.5 scroll to 300.
        int y = (int)((blankView.height-height) * ratio);
        this.scrollTo(0,y);
    }
    /**
     * Scrolls to an absolute pixel offset, unlike the float overload, which takes a ratio.
     */
    public void setCenterScroTo(int y) {
        this.scrollTo(0,y);
    }

    public interface Basic_Scrollview_Listener
    {
        void scroDidChange(Basic_Scrollview basic_scrollview,Boolean bigger,int y);
    }
}
