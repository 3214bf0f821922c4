/*
 * Panel of four sliders for automix settings: gain, minimum gain, capture time and release time.
 * Each slider sits in a Full_Info_Bar that shows a formatted readout. Sliders start from SetupItem
 * values. Each drag updates the readout, writes the value back to SetupItem and sends it as a
 * Packet_Slider_Automix_H packet whose parameter number selects the setting. update_automix_h
 * works the other way, redrawing one slider from SetupItem. Slider ranges and the millisecond
 * scale of the time readouts depend on the device type.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;

public class AutoMix_Nav_SeekContent extends Basic_View implements Basic_SeekBar.SeekBar_Change_Listener{

    Basic_Label conditions;
    /**
     * last_Bar holds the slider touched most recently, so its focus can be cleared when another
     * one is grabbed.
     */
    Basic_SeekBar gain_Bar, min_gain_Bar, cap_time_Bar, release_time_Bar, last_Bar;
    Full_Info_Bar gain_full_info_bar, min_gain_full_info_bar, cap_time_full_info_bar, release_time_full_info_bar;
    SetupItem setupItem = ProHandle.getSetupItem();
    /**
     * One formatter is shared by every readout, so each setter must apply its own pattern before
     * it formats.
     */
    DecimalFormat format;

    public AutoMix_Nav_SeekContent(Context context){
        super(context);

        format = new DecimalFormat();
        format.applyPattern("00");

        conditions = new Basic_Label(context);
        this.addView(conditions);
        conditions.setText(R.string.home_016);
        conditions.setFontBold(true);
        conditions.setFontSize(30);
        conditions.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        conditions.setTextColor(R.color.white);
        conditions.setBgColor(R.color.black);

        gain_Bar = new Basic_SeekBar(context);
        gain_full_info_bar = new Full_Info_Bar(context, gain_Bar);
        this.addView(gain_full_info_bar);
        // S1_1216 devices show a different title for the same gain slider.
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
                gain_full_info_bar.setTitle(R.string.home_383);
                break;

            default:
                gain_full_info_bar.setTitle(R.string.home_063);
                break;
        }
        // Gain spans -10 to 30 with precision 0.1, matching the one-decimal readout.
        gain_Bar.setRange(-10, 30);
        gain_Bar.precision = 0.1f;
        setGain(setupItem.autoMix_gain);

        min_gain_Bar = new Basic_SeekBar(context);
        min_gain_full_info_bar = new Full_Info_Bar(context, min_gain_Bar);
        this.addView(min_gain_full_info_bar);
        min_gain_full_info_bar.setTitle(R.string.home_119);
        min_gain_Bar.setRange(-40, 0);
        min_gain_Bar.precision = 0.1f;
        setMin_gain(setupItem.autoMix_minGain);


        cap_time_Bar = new Basic_SeekBar(context);
        cap_time_full_info_bar = new Full_Info_Bar(context, cap_time_Bar);
        this.addView(cap_time_full_info_bar);
        cap_time_full_info_bar.setTitle(R.string.home_085);
        // Capture time is a step count from 1 to 7, widened to 1 to 20 on TF10, TF12 and MG12;
        // setCap_time turns the step into milliseconds.
        cap_time_Bar.setRange(1, 7);
        cap_time_Bar.precision = 1f;
        
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                cap_time_Bar.setRange(1, 20);
                break;

            default:
                break;
        }
        
        // The initial value is applied only after the device-specific range is set, so it lands on
        // the final scale.
        setCap_time(setupItem.autoMix_capTime);

        release_time_Bar = new Basic_SeekBar(context);
        release_time_full_info_bar = new Full_Info_Bar(context, release_time_Bar);
        this.addView(release_time_full_info_bar);
        release_time_full_info_bar.setTitle(R.string.home_056);
        // Release time spans 7 to 40 steps by default, but 1 to 20 on TF10, TF12 and MG12.
        release_time_Bar.setRange(7, 40);
        release_time_Bar.precision = 1f;

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                release_time_Bar.setRange(1, 20);
                break;

            default:
                break;
        }
        setRelease_time(setupItem.autoMix_releaseTime);

        // Delegates are attached only after the initial values are set, so no change notice during
        // construction reaches onProgressChanged.
        gain_Bar.setDelegate(this);
        min_gain_Bar.setDelegate(this);
        cap_time_Bar.setDelegate(this);
        release_time_Bar.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The width splits into two equal columns around a gap of one twentieth. For example,
        // width 1000 gives spaceX 50 and size_w 475. The title is then two thirds of a column wide
        // (316), and each row is a third of the height.
        spaceX = width/20;
        size_w = (width-spaceX)/2;
        int conditions_w = size_w*2/3;
        size_h = height/3;

        // centred above the right-hand column
        org_x = size_w+spaceX+(size_w-conditions_w)/2;
        org_y = 0;
        conditions.setFrame_2(org_x, org_y, conditions_w, size_h);

        org_x = 0;
        org_y = conditions.max_y;
        gain_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The right column starts one gap after the left column ends, placing capture and release
        // times under the title.
        org_x = gain_full_info_bar.max_x+spaceX;
        cap_time_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = gain_full_info_bar.max_y;
        min_gain_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = min_gain_full_info_bar.max_x+spaceX;
        release_time_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);
    }




    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();

        //*核心背景*//
        start_X = width/2;
        // The outline frames the right-hand area from the horizontal middle, starting half a title
        // row down; ending at height - 1 keeps the 2-pixel stroke inside the view.
        start_Y = height/6;

        end_X = width;
        end_Y = height-1;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        // super is called after the outline so the child bars are drawn over it.
        super.dispatchDraw(canvas);
    }
    @Override
    public void onProgressChanged(Basic_SeekBar seekView, float currentValue) {
        if (seekView == gain_Bar) {
            setGain(currentValue);
            // Gain values pass through KSTool.scale_one before being stored and sent, while the
            // readout shows the unscaled slider value.
            currentValue = KSTool.scale_one(currentValue);
            setupItem.autoMix_gain = currentValue;
            // The fifth argument picks the setting: 0 release, 1 capture, 2 gain, 3 minimum gain.
            // update_automix_h uses the same numbering.
            KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 2, KSEnum.DataType.DataType_Float, currentValue);
        } else if(seekView == min_gain_Bar){
            setMin_gain(currentValue);
            currentValue = KSTool.scale_one(currentValue);
            setupItem.autoMix_minGain = currentValue;
            KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 3, KSEnum.DataType.DataType_Float, currentValue);
        } else if(seekView == cap_time_Bar){
            setCap_time(currentValue);
            // Times are stored and sent as the raw step count, not as milliseconds.
            setupItem.autoMix_capTime = currentValue;
            KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 1, KSEnum.DataType.DataType_Float, currentValue);
        } else if(seekView == release_time_Bar){
            setRelease_time(currentValue);
            setupItem.autoMix_releaseTime = currentValue;
            KSSendData.postCom(null, KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Float, currentValue);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekView) {
        // Focus moves from the previously touched slider to this one, so the highlight follows the
        // last slider grabbed.
        if (last_Bar!=null) {
            last_Bar.setFocus(false);
        }

        seekView.setFocus(true);

        last_Bar = seekView;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekView) {

    }

    /**
     * Updates only the slider position and the readout; nothing is stored or sent, so the same
     * method serves user drags and device-driven refreshes.
     */
    public void setGain(float currentValue){
        gain_Bar.setCurrentValue(currentValue);
        // The readout keeps one decimal and always prints a digit before the point: 12.34 shows as
        // 12.3dB, 0.5 as 0.5dB.
        format.applyPattern("#0.0");
        gain_full_info_bar.setChangeInfo(format.format(currentValue)+"dB");
    }

    public void setMin_gain(float currentValue){
        min_gain_Bar.setCurrentValue(currentValue);
        format.applyPattern("#0.0");
        min_gain_full_info_bar.setChangeInfo(format.format(currentValue)+"dB");
    }
    public void setCap_time(float currentValue){
        cap_time_Bar.setCurrentValue(currentValue);
        
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // The cast binds before the multiplication, so the step is truncated and then
                // scaled: step 4 shows 200ms on TF10, TF12 and MG12, and 600ms elsewhere.
                cap_time_full_info_bar.setChangeInfo((int)currentValue*50+"ms");
                break;

            default:
                cap_time_full_info_bar.setChangeInfo((int)currentValue*150+"ms");
                break;
        }
        
    }
    public void setRelease_time(float currentValue){
        release_time_Bar.setCurrentValue(currentValue);
        
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // Release step 10 reads 500ms on TF10, TF12 and MG12, and 1500ms on other devices.
                release_time_full_info_bar.setChangeInfo((int)currentValue*50+"ms");
                break;

            default:
                release_time_full_info_bar.setChangeInfo((int)currentValue*150+"ms");
                break;
        }
    }

    //*设置自动混音H类*//
    public void update_automix_h(int type){
        // type follows the parameter numbers sent from onProgressChanged; any other value changes
        // nothing.
        if (type == 0) {	//*RELEASE TIME*//
            setRelease_time(setupItem.autoMix_releaseTime);
        } else if(type == 1){
            setCap_time(setupItem.autoMix_capTime);
        } else if(type == 2){
            setGain(setupItem.autoMix_gain);
        } else if(type == 3){
            setMin_gain(setupItem.autoMix_minGain);
        }
    }
}
