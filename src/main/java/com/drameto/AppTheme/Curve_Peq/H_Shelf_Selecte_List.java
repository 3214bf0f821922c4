/*
 * Draws a dark panel topped by an upward triangle, with one image button per entry of
 * ProParm.h_shelfImgNameArray stacked below it. Each button's view id is its row index, and a tap
 * passes that id to h_shelf_list_listener; taps are ignored while no listener is set.
 * layoutSubviews sets angle_h, which dispatchDraw uses for both the triangle and the top edge of
 * the panel. Before the first layout, angle_h is 0 and the triangle is empty.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

/**
 * Drop-down list for the HF band, with an upward pointing triangle on top and one image button per
 * entry in ProParm.h_shelfImgNameArray: row 0 is the bell (peaking) band, row 1 the high shelf.
 */
public class H_Shelf_Selecte_List extends Basic_View {

    /**
     * Height of the triangle and also its half-width at the base, so the pointer has a right angle
     * at its tip.
     */
    int angle_h = 0;
    Path anglePath;

    private H_Shelf_Selecte_List_Listener h_shelf_list_listener;

    public void setH_shelf_list_listener(H_Shelf_Selecte_List_Listener h_shelf_list_listener) {
        this.h_shelf_list_listener = h_shelf_list_listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path and paint are reset on every draw, so the path holds only this frame's
        // triangle.
        anglePath.reset();
        //绘制 里一个填充三角形
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        anglePath.moveTo(width / 2, 0);
        anglePath.lineTo(width / 2 + angle_h, angle_h);
        anglePath.lineTo(width / 2 - angle_h, angle_h);
        anglePath.close();
        canvas.drawPath(anglePath, paint);
        // The panel starts at the triangle's base. Both are painted before super.dispatchDraw, so
        // the buttons sit on top.
        canvas.drawRoundRect(0, angle_h, width, height, width / 20, width / 20, paint);
        super.dispatchDraw(canvas);
    }

    public H_Shelf_Selecte_List(Context context) {
        super(context);

        int count = ProParm.h_shelfImgNameArray.length;
        for (int i = 0; i < count; i++) {
            Basic_Button btn_selecte = new Basic_Button(context);
            addView(btn_selecte);
            // id = row index, reported as the selected index
            btn_selecte.setId(i);
            // 第0行: 钟形; 其余: 高频搁架
            btn_selecte.setCenterImage(i == 0 ? R.mipmap.peq_shelf_on : R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
            // The first row gets the top-rounded background and the last row the bottom-rounded
            // one. With a single entry, only the top-rounded branch applies.
            if (i == 0) {
                btn_selecte.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_selecte.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else if (i == count - 1) {
                btn_selecte.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_selecte.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else {
                btn_selecte.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_selecte.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            btn_selecte.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (h_shelf_list_listener != null) {
                        h_shelf_list_listener.h_Shelf_Selecte(button.getId());
                    }
                }
            });
        }
        // Created after the buttons but before any draw can use it.
        anglePath = new Path();
    }

    /**
     * Same layout as WaveFilter_Selecte_List: n rows with 1 px gaps, half a row for the triangle.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        int count = ProParm.h_shelfImgNameArray.length;
        org_x = 0;
        size_w = width;
        // With height 250 and two entries: size_h = (int)((250 - 1) / 2.5) = 99.
        size_h = (int) ((height - (count - 1)) / (count + 0.5));

        // angle_h takes whatever height the rows and 1 px gaps leave: 250 - 198 - 1 = 51 in the
        // example, about half a row.
        angle_h = height - size_h * count - (count - 1);
        for (int i = 0; i < count; i++) {
            Basic_Button button = findViewById(i);
            // Rows are placed at 51 and 151, each 99 high, so the last one ends exactly at the
            // bottom edge (250).
            org_y = angle_h + (size_h + 1) * i;
            button.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    /**
     * selectedIndex is the tapped button's view id, which is its row in the array.
     */
    public interface H_Shelf_Selecte_List_Listener {
        void h_Shelf_Selecte(int selectedIndex);
    }
}
