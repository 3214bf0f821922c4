/*
 * Left panel holding a brightness slider (0 to 10) inside an info bar and the color picker, both
 * started from the settings object. Any slider move or color tap writes the new value back to that
 * object and posts a Packet_Slider_Brightness command. The command always carries both values,
 * color index first, so each handler takes the other value from curColorIndex or curBrightness.
 * update_ui_color_Brightness reloads both from the settings without posting anything.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class UI_Left_View extends Basic_UI_ItemView {

    /**
     * These hold the last values so that each command can carry both values, even when only one
     * has changed.
     */
    int curColorIndex = 0;
    int curBrightness = 0;

    /**
     * Initial values are read from this object, and every user change is written back to it before
     * posting.
     */
    private SetupItem setupItem = ProHandle.getSetupItem();

    Basic_SeekBar lightBar;
    UI_Color_Check color_check;
    Full_Info_Bar full_info_bar;

    public UI_Left_View(Context context) {
        super(context);

        setTitle(R.string.home_069);

        lightBar = new Basic_SeekBar(context);
        addView(full_info_bar = new Full_Info_Bar(context, lightBar));
        full_info_bar.setTitle(R.string.home_070);

        // The slider spans 0 to 10 with a precision of 1.
        lightBar.setRange(0, 10);
        lightBar.precision = 1;
        lightBar.setFocus(true);

        // The slider and curBrightness are set from the stored brightness.
        setBrightness(setupItem.brightness);
        curBrightness = setupItem.brightness;

        addView(color_check = new UI_Color_Check(context));
        // Shows the stored color, and curColorIndex starts from it.
        color_check.color_CheckAt(setupItem.colorIndex);
        curColorIndex = setupItem.colorIndex;
        color_check.setColor_check_listener(new UI_Color_Check.UI_Color_Check_Listener() {
            @Override
            public void color_Check(int rowIndex) {
                curColorIndex = rowIndex;

                // The settings are updated before the command is posted.
                setupItem.colorIndex = curColorIndex;

                // The payload is the tapped index followed by the cached brightness, in the same
                // order the slider handler uses.
                ArrayList<Integer> dataArr = new ArrayList<>();
                dataArr.add(rowIndex);
                dataArr.add(curBrightness);

                KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Brightness,
                        KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, dataArr);
            }
        });

        lightBar.setDelegate(new Basic_SeekBar.SeekBar_Change_Listener() {
            @Override
            public void onStopTrackingTouch(Basic_SeekBar k_bar) {

            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar k_bar) {

            }

            @Override
            public void onProgressChanged(Basic_SeekBar k_bar, float progress) {
                // The progress is cut to a whole number; for example 7.9 becomes 7.
                int value = (int)progress;

                curBrightness = value;
                // This also redraws the slider and the number shown in the info bar.
                setBrightness(value);

                setupItem.brightness = value;

                ArrayList<Integer> dataArr = new ArrayList<>();
                dataArr.add(curColorIndex);
                dataArr.add(value);

                KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Brightness,
                        KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, dataArr);
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX = width / 15;
        spaceY = height / 20;
        org_x = spaceX;
        org_y = titleTV.max_y + spaceY;
        size_w = width - spaceX * 2;
        size_h = height / 10;
        full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = full_info_bar.max_y + spaceY;
        // Height is set to width, so the color picker gets a square area.
        size_h = width ;
        color_check.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setBrightness(int value){
        lightBar.setCurrentValue(value);
        // The info bar shows the plain number, for example "7".
        String changeText = value+"";
        full_info_bar.setChangeInfo(changeText);
    }

    /**
     * The values are reloaded from the settings and both cached fields are reset. Nothing is
     * posted, so calling this sends no command.
     */
    public void update_ui_color_Brightness(){
        setBrightness(setupItem.brightness);
        curBrightness = setupItem.brightness;
        color_check.color_CheckAt(setupItem.colorIndex);
        curColorIndex = setupItem.colorIndex;
    }
}
