/*
 * A drop-down picker with one button per entry of ProParm.waveFilterArray, drawn on a dark rounded
 * panel with a triangular pointer on top. The constructor builds the buttons and gives each an id
 * equal to its array index. layoutSubviews finds the buttons by that id and stacks them under the
 * pointer. A tap reports the same index to the registered listener.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class WaveFilter_Selecte_List extends Basic_View {

    /**
     * Height of the pointer strip above the first button; layoutSubviews computes it and
     * dispatchDraw reuses it.
     */
    int angle_h = 0;
    Path anglePath;

    private WaveFilter_Selecte_List_Listener waveFilter_List_Listener;

    public void setWaveFilter_List_Listener(WaveFilter_Selecte_List_Listener waveFilter_List_Listener) {
        this.waveFilter_List_Listener = waveFilter_List_Listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The panel and pointer are drawn before super.dispatchDraw so the buttons paint over
        // them. The triangle's apex sits at the top centre, and its base is 2 × angle_h wide at y
        // = angle_h, where the rounded panel begins.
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
        canvas.drawRoundRect(0, angle_h, width, height, width / 20, width / 20, paint);
        super.dispatchDraw(canvas);
    }

    public WaveFilter_Selecte_List(Context context) {
        super(context);

        for (int i = 0; i < ProParm.waveFilterArray.length; i++) {
            Basic_Button btn_selecte = new Basic_Button(context);
            addView(btn_selecte);
            btn_selecte.setId(i);
            btn_selecte.setTitle(ProHandle.gc_string(ProParm.waveFilterArray[i]), Basic_Button.ButtonState.ButtonState_Normal);
            btn_selecte.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            // The first button gets top-rounded images and the last gets bottom-rounded ones. With
            // a single entry only the top style applies, because the first test wins.
            if (i == 0) {
                btn_selecte.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_selecte.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else if (i == ProParm.waveFilterArray.length - 1) {
                btn_selecte.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_selecte.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else {
                btn_selecte.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_selecte.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            btn_selecte.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    // With no listener set, taps are ignored.
                    if (waveFilter_List_Listener != null) {
                        waveFilter_List_Listener.waveFilter_Selecte(button.getId());
                    }
                }
            });
        }
        // Created here because dispatchDraw resets and refills this one path on every draw.
        anglePath = new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        size_w = width;
        // The height is split into n buttons plus half a button for the pointer, with one pixel
        // between buttons; integer truncation hands the leftover to angle_h. Example: height 200
        // with four filters gives size_h = (200 - 3) / 4.5 = 43 and angle_h = 200 - 172 - 3 = 25.
        // Buttons then start at 25, 69, 113 and 157, and the last one ends at 200.
        size_h = (int) ((height - (ProParm.waveFilterArray.length - 1)) / (ProParm.waveFilterArray.length + 0.5));

        angle_h = height - size_h * ProParm.waveFilterArray.length - (ProParm.waveFilterArray.length - 1);
        for (int i = 0; i < ProParm.waveFilterArray.length; i++) {
            Basic_Button button = findViewById(i);
            org_y = angle_h + (size_h + 1) * i;
            button.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    public interface WaveFilter_Selecte_List_Listener {
        void waveFilter_Selecte(int currentWaveFilterType_index);
    }
}
