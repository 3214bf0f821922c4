/*
 * Draws a vertical list of buttons, one per scene preset from ProHandle.getScenePresetItems(),
 * inside a rounded panel with a pointer triangle on top. Each button's id is its list index.
 * layoutSubviews uses that id to find the buttons, and the owner uses it to pick the scene. Each
 * tap passes the tapped button to the delegate.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class PowerOn_Scene_List extends Basic_View {


    public interface PowerOn_Scene_List_Listener {
        void powerOn_Scene(Basic_Button view);
    }

    private PowerOn_Scene_List_Listener delegate;

    public void setDelegate(PowerOn_Scene_List_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Fetched when the object is created and used by both the constructor and layoutSubviews.
     */
    ArrayList<PresetChildItem> scenePresetItems = ProHandle.getScenePresetItems();
    int angle_h=0;

    public PowerOn_Scene_List(Context context) {
        super(context);


        for (int i = 0; i < scenePresetItems.size(); i++) {
            PresetChildItem presetChildItem = scenePresetItems.get(i);

            Basic_Button btn_effect = new Basic_Button(context);
            addView(btn_effect);
            btn_effect.setTitle(presetChildItem.name, Basic_Button.ButtonState.ButtonState_Normal);
            btn_effect.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

            // The first button has top-rounded images and the last has bottom-rounded ones; a
            // single-item list takes only the i == 0 branch, so it shows the top image.
            if (i == 0) {
                btn_effect.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_effect.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);

            } else if (i == scenePresetItems.size() - 1) {
                btn_effect.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_effect.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else {
                btn_effect.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_effect.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }

            // The ids are 0 to n-1, which layoutSubviews relies on in findViewById.
            btn_effect.setId(i);
            btn_effect.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button view) {
                    if (delegate!=null) {
                        delegate.powerOn_Scene(view);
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

        // Half a bar height is reserved at the top for the pointer triangle.
        angle_h = size_h/2;
        for (int i = 0; i < scenePresetItems.size(); i++) {
            Basic_Button btn_type = (Basic_Button) findViewById(i);
            // Rows sit one pixel apart below the pointer; with longBarH 72 they start at 36, 109,
            // 182.
            org_y = i*(size_h+1)+angle_h;
            btn_type.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    /**
     * The path is reused on every draw and reset first, so no points carry over from an earlier
     * draw.
     */
    Path anglePath = new Path();
    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));

        // The triangle's apex sits at the top centre, and its base spans 2*angle_h on the row y =
        // angle_h, where the panel begins.
        anglePath.moveTo(width/2,0);
        anglePath.lineTo(width/2+angle_h,angle_h);
        anglePath.lineTo(width/2-angle_h,angle_h);
        anglePath.close();
        canvas.drawPath(anglePath,paint);

        // The rounded panel runs from angle_h to the bottom with corner radius width/20. Children
        // are drawn after it, so the buttons sit on top.
        canvas.drawRoundRect(0,angle_h,width,height,width/20,width/20,paint);
        super.dispatchDraw(canvas);
    }
}
