package com.drameto.AppTheme.PreView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

/**
 * 预览页的一块: 标题 + 一个预览模式的子界面 (keyView). 点击空白处由 pre_delegate 跳转到 sub_Nav_Type 对应的页面.
 * The right and bottom edges carry separator lines unless line_right / line_bottom are cleared.
 */
public class Basic_PreView_Block extends Basic_View {

    public interface Basic_PreView_Block_Listener {
        void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type);
    }

    /**
     * May be null; a tap then does nothing.
     */
    protected Basic_PreView_Block_Listener pre_delegate;

    public void setPre_delegate(Basic_PreView_Block_Listener pre_delegate) {
        this.pre_delegate = pre_delegate;
    }

    protected Basic_Label tv_title;

    /**
     * The sub panel shown in preview mode. Subclasses create it with forPreview set, so that
     * setChannelType builds it in its preview look; RouteAssign has none.
     */
    public Center_Sub_Basic_View keyView;

    public KSEnum.ChannelType channelType;
    public ChannelItem channelItem;

    /* 点击后跳转的页面 */
    public Center_Sub_Nav_Bar.Sub_Nav_Type sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None;

    /**
     * These must not be null, because dispatchDraw unboxes them.
     */
    public Boolean line_right = true;
    public Boolean line_bottom = true;

    public Basic_PreView_Block(Context context) {
        super(context);

        addView(tv_title = new Basic_Label(context));
        tv_title.setTextColor(R.color.white);
        tv_title.setFontBold(true);
        tv_title.setFontSize(UILogic.preFont);

        // A touch that no control inside the block takes opens the full page of this block.
        setTap_delegate(new Basic_View.Basic_View_Listener() {
            @Override
            public void tap_Gesture(Basic_View this_tap) {
                if (pre_delegate != null) {
                    // sub_Nav_Type is read when the tap happens, so a subclass may set it after
                    // this constructor. None is passed on as it is.
                    pre_delegate.tap_to_Nav(sub_Nav_Type);
                }
            }
        });
    }

    public void setTitle(int resId) {
        tv_title.setText(resId);
    }

    /**
     * keyView builds its views inside setChannelType, so its forPreview flag has to be set before
     * this call.
     */
    public void setChannelType(KSEnum.ChannelType channelType) {
        this.channelType = channelType;
        // With no keyView, only the field is stored.
        if (keyView != null) {
            keyView.setChannelType(channelType);
        }
    }

    public void setChannelItem(ChannelItem channelItem) {
        this.channelItem = channelItem;
        if (keyView != null) {
            keyView.updateChannelDataDispaly(channelItem);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = space;
        org_y = 0;
        size_w = width - space * 2;
        size_h = UILogic.previewH;
        tv_title.setFrame_2(org_x, org_y, size_w, size_h);

        // The panel fills everything under the title.
        if (keyView != null) {
            org_x = 0;
            // This needs the title's frame to be set first, because the panel starts at
            // tv_title.max_y.
            org_y = tv_title.max_y;
            size_w = width;
            size_h = height - org_y;
            keyView.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hidden || width == 0 || height == 0) return;

        // The lines are drawn after the children, so the panel cannot cover them.
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        // A 2 px stroke centred one pixel in from the edge covers the last two pixels, so the edge
        // does not clip it.
        paint.setStrokeWidth(2);
        paint.setColor(ProHandle.gc_color(R.color.gray));
        if (line_right) {
            canvas.drawLine(width - 1, 0, width - 1, height, paint);
        }
        if (line_bottom) {
            canvas.drawLine(0, height - 1, width, height - 1, paint);
        }
    }
}
