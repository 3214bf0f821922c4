/*
 * Builds the left setup panel with one button per title in ProParm.menu_l_TitleArray, laid out in
 * a two-column grid on a rounded, filled background, and forwards each tap to an optional
 * listener. The constructor sets each button's view id to its array index, and layoutSubviews
 * relies on those ids to find the buttons again, so the array must hold the same number of entries
 * at construction and at layout. Tap handling matches the button's titleInt against fixed string
 * resource ids, so a title in the array that matches none of them gives a button that does
 * nothing.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Menu_Left_Setup extends Menu_Basic_Setup {
    /**
     * There is one callback for each recognized title; which of them can actually fire depends on
     * which titles ProParm.menu_l_TitleArray holds.
     */
    public interface Menu_Left_Setup_Listener{
        void autoMix();
        void permission();
        void mute_Groups();
        void update();
        void gernerator();
        void sleep();
        void download_firmware();
        void firmware_update();
        void afc_setup();
        void changeConnecte();
        void howl_Inhibit();
        void update_System();
    }
    public void setLeft_setup_listener(Menu_Left_Setup_Listener left_setup_listener) {
        this.left_setup_listener = left_setup_listener;
    }

    private Menu_Left_Setup_Listener left_setup_listener;
    public Menu_Left_Setup(Context context) {
        super(context);
        for (int i=0;i<ProParm.menu_l_TitleArray.length;i++){
            Basic_Button button = new Basic_Button(context);
            addView(button);
            int title = ProParm.menu_l_TitleArray[i];
            button.setId(i);
            button.setFontSize(30);
            button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Hilighted);
            button.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
            button.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
            // This title's button draws no text. Its Normal and Hilighted backgrounds come from a
            // Chinese or an English image pair, chosen by ProHandle.inChinese when the panel is
            // built. Its title is still set so that the tap dispatch can match it.
            if (title == R.string.home_377){
                button.draw_text = false;
                if (ProHandle.inChinese){
                    button.setBgImage(R.mipmap.fsfc_cn_off, Basic_Button.ButtonState.ButtonState_Normal);
                    button.setBgImage(R.mipmap.fsfc_cn_on, Basic_Button.ButtonState.ButtonState_Hilighted);
                }
                else {
                    button.setBgImage(R.mipmap.fsfc_en_off, Basic_Button.ButtonState.ButtonState_Normal);
                    button.setBgImage(R.mipmap.fsfc_en_on, Basic_Button.ButtonState.ButtonState_Hilighted);
                }
            }
            else{
                // Every other title uses the same background image for both states.
                button.setBgImage(R.mipmap.setup_basic_btn, Basic_Button.ButtonState.ButtonState_Normal);
                button.setBgImage(R.mipmap.setup_basic_btn, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            button.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (left_setup_listener!=null){
                        int titleInt = button.titleInt;
                        if (titleInt == R.string.home_081){
                            left_setup_listener.autoMix();
                        }
                        else if (titleInt == R.string.home_125){
                            left_setup_listener.permission();
                        }
                        else if (titleInt == R.string.home_126){
                            left_setup_listener.mute_Groups();
                        }
                        else if (titleInt == R.string.home_127){
                            left_setup_listener.update();
                        }
                        else if (titleInt == R.string.home_128){
                            left_setup_listener.gernerator();
                        }
                        else if (titleInt == R.string.home_164){
                            left_setup_listener.sleep();
                        }
                        else if (titleInt == R.string.home_165){
                            left_setup_listener.download_firmware();
                        }
                        else if (titleInt == R.string.home_166){
                            left_setup_listener.firmware_update();
                        }
                        else if (titleInt == R.string.home_225){
                            left_setup_listener.afc_setup();
                        }
                        else if (titleInt == R.string.home_131){
                            left_setup_listener.changeConnecte();
                        }
                        else if (titleInt == R.string.home_377){
                            left_setup_listener.howl_Inhibit();
                        }
                        else if (titleInt == R.string.home_378){
                            left_setup_listener.update_System();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Makes two columns with setupSpace at the left, in the middle and at the right. For
        // example, width 400 and setupSpace 10 give size_w = 185, with the columns at x 10 and
        // 205.
        size_w = (width - 3*UILogic.setupSpace)/2;
        size_h = UILogic.setupBtnH;
        space = UILogic.setupSpace;
        for (int i = 0; i < ProParm.menu_l_TitleArray.length; i++) {
            Basic_Button button = findViewById(i);
            // Even indexes go in the left column and odd ones in the right, and i/2 picks the row,
            // counting from 2*setupSpace below the top. For example, index 3 lands in the right
            // column of row 1, at y = 2*space + size_h + space.
            org_x = space + (size_w+space)*(i%2);
            org_y = 2*space + (size_h+space)*(i/2);
            button.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Resets the shared paint so that a style or color left over from earlier drawing does not
        // leak into the background fill.
        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        // The background is painted before super.dispatchDraw so that the child buttons draw on
        // top of it; the corner radius is 15 in both directions.
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15,15,paint);
        super.dispatchDraw(canvas);
    }
}
