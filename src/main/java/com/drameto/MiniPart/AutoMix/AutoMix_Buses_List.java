/*
 * Builds a vertical column with one button per bus and reports the position of a tapped button to
 * a listener. TF10, TF12 and MG12 devices use the main bus list; all other devices use the aux
 * list. Each button's view id is its list index, and the tap handler and layoutSubviews use that
 * id to find the button again. dispatchDraw paints a dark callout-shaped background, with a
 * triangle pointing up from the top centre, before the buttons are drawn over it.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class AutoMix_Buses_List extends Basic_View {

    /**
     * Receives the zero-based position of the tapped bus in whichever list was chosen at
     * construction.
     */
    public interface AutoMix_Buses_List_Listener{
        public void busesCheckAt(int index);
    }

    private AutoMix_Buses_List_Listener delegate;

    public void setDelegate(AutoMix_Buses_List_Listener delegate) {
        this.delegate = delegate;
    }

    Path anglePath;
    /**
     * Refers to the same list object as ProParm.main_Items or ProParm.aux_Items; it is not a
     * separate copy.
     */
    ArrayList<ChannelItem> automix_Array;

    public AutoMix_Buses_List(Context context) {
        super(context);

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                automix_Array = ProParm.main_Items;
                break;

            default:
                automix_Array = ProParm.aux_Items;
                break;
        }

        anglePath = new Path();

        for (int i = 0; i < automix_Array.size(); i++) {
            Basic_Button btn = new Basic_Button(context);
            btn.setTitle(automix_Array.get(i).fixName, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setId(i);

            // The first and last buttons get rounded top and bottom backgrounds so the stack reads
            // as one rounded column; with a single entry, the top style wins because i == 0 is
            // tested first.
            if (i == 0) {
                btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else if(i == automix_Array.size()-1){
                btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else{
                btn.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            this.addView(btn);

            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    int index = button.getId();
                    // A tap that arrives before setDelegate has been called is dropped.
                    if (delegate != null) {
                        delegate.busesCheckAt(index);
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;

        size_w = width;
        size_h = UILogic.longBarH;

        // Half a bar height is left at the top for the pointer triangle; with longBarH 60, buttons
        // start at y = 30, 90, 150 and so on.
        spaceY = UILogic.longBarH/2;

        for (int i = 0; i < automix_Array.size(); i++) {
            Basic_Button btn = (Basic_Button)this.findViewById(i);
            org_y = spaceY+i*(size_h);
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        paint.reset();
        anglePath.reset();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));

        anglePath.moveTo(width/2, 0);
        // The triangle is half of size_h tall, using the value layoutSubviews last set, so drawing
        // depends on a layout pass having run. The rounded rectangle below starts at the same y,
        // so the triangle's base meets its top edge.
        anglePath.lineTo(width/2+size_h/2, size_h/2);
        anglePath.lineTo(width/2-size_h/2, size_h/2);
        anglePath.close();

        canvas.drawPath(anglePath, paint);

        canvas.drawRoundRect(0, size_h/2, width, height, 15, 15, paint);

        // super is called last so the buttons are drawn on top of the painted background.
        super.dispatchDraw(canvas);
    }
}
