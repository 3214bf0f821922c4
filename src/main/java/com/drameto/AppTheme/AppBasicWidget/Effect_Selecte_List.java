/*
 * Shows a drop-down-style menu: a small triangle pointer above a rounded panel, with one button
 * per EffectItem stacked inside the panel. A tap looks up the item whose index equals the tapped
 * button's view id and reports it to the Effect_Selecte_List_Listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Effect_Selecte_List extends Basic_View {
    public interface Effect_Selecte_List_Listener {
        void effect_Selecte(EffectItem item);
    }

    private Effect_Selecte_List_Listener effect_List_Listener;

    public void setEffect_List_Listener(Effect_Selecte_List_Listener effect_List_Listener) {
        this.effect_List_Listener = effect_List_Listener;
    }

    /**
     * Only the reference is stored, and the buttons are built from it once, so the list's size and
     * order must stay as they were at construction for the ids and taps to line up.
     */
    ArrayList<EffectItem> effectArray;
    public Effect_Selecte_List(Context context, ArrayList<EffectItem> array) {
        super(context);
        effectArray = array;
        for (int i = 0; i < array.size(); i++) {
            Basic_Button dsp_Btn = new Basic_Button(context);
            addView(dsp_Btn);
            EffectItem item = array.get(i);
            // The id is the item's index; layoutSubviews and the tap handler both find buttons and
            // items through it.
            dsp_Btn.setId(i);
            dsp_Btn.setTitle(item.effectName(), Basic_Button.ButtonState.ButtonState_Normal);
            dsp_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            // The first button gets the top-rounded image, the last gets the bottom-rounded one
            // and the rest get the plain one; a one-item list takes the top-rounded image.
            if (i == 0) {
                dsp_Btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                dsp_Btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else if (i == array.size() - 1) {
                dsp_Btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                dsp_Btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else {
                dsp_Btn.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                dsp_Btn.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }

            Effect_Selecte_List self = this;
            dsp_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (effect_List_Listener != null) {
                        EffectItem effectItem = self.effectArray.get(btn.getId());
                        effect_List_Listener.effect_Selecte(effectItem);
                    }
                }
            });
        }

        anglePath = new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        // The pointer is half a bar tall, and the buttons start below it with 1 px between them;
        // with longBarH 40, button i sits at y = 20 + 41 * i.
        angle_h = size_h / 2;
        for (int i = 0; i < effectArray.size(); i++) {
            EffectItem item = effectArray.get(i);
            Basic_Button btn = (Basic_Button)findViewById(i);
            org_y = angle_h + (size_h + 1) * i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    Path anglePath;
    /**
     * Stays 0 until the first layout, so a draw before then has no pointer and the panel starts at
     * the top.
     */
    int angle_h = 0;
    @Override
    protected void dispatchDraw(Canvas canvas) {
        //绘制三角形
        anglePath.reset();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        anglePath.moveTo(width / 2, 0);
        anglePath.lineTo(width / 2 + angle_h, angle_h);
        anglePath.lineTo(width / 2 - angle_h, angle_h);
        anglePath.close();
        canvas.drawPath(anglePath, paint);

        //绘制圆角矩形
        canvas.drawRoundRect(0, angle_h, width, height, width/10, width/10, paint);

        super.dispatchDraw(canvas);
    }
}
