/*
 * A strip for one input channel that edits that channel's automix switch and weight toward the
 * currently chosen bus. The per-bus values live in arrays on channelItem, indexed by the bus's
 * channelNum. buses_Change must run before any tap, slider move or update call, because
 * curAuxChItem is null until then and all of those index by it. User edits write the array entry
 * and post a packet. The update_ methods only reload values from the arrays into the widgets and
 * send nothing.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;

public class Automix_Bar extends Basic_View {

    Basic_Button autoBtn;
    Basic_Label curTV;
    Automix_SeekBar automix_seekBar;
    Basic_Label inputValueTV;
    Basic_Button chNameBtn;
    DecimalFormat format;

    /**
     * The input channel this strip edits; its automix_switch_Array, automix_weight_Seek_Array,
     * routType_Aux_Seek_Array and automix_voice_Array are read and written at the bus index.
     */
    public ChannelItem channelItem;
    /**
     * The bus currently shown, set only by buses_Change; its channelNum is the array index and the
     * packet's first index.
     */
    ChannelItem curAuxChItem;

    public Automix_Bar(Context context, ChannelItem channelItem) {
        super(context);

        // self points at this strip so the anonymous listeners can reach channelItem.
        self = this;
        setBgColor(R.color.AppThemeNavColor);

        this.channelItem = channelItem;
        format = new DecimalFormat();
        format.applyPattern("00");
        // The second pattern replaces the first, so values print with one decimal and at least one
        // integer digit; for example, 12.34 prints as 12.3 and -5 prints as -5.0.
        format.applyPattern("#0.0");
        linePath = new Path();

        autoBtn = new Basic_Button(context);
        addView(autoBtn);
        autoBtn.setTitle(R.string.home_110, Basic_Button.ButtonState.ButtonState_Normal);
        autoBtn.setTitle(R.string.home_107, Basic_Button.ButtonState.ButtonState_Selected);
        autoBtn.setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.ButtonState_Normal);
        autoBtn.setBgImage(R.mipmap.automix_off, Basic_Button.ButtonState.ButtonState_Selected);

        curTV = new Basic_Label(context);
        addView(curTV);
        curTV.setTextColor(R.color.white);
        curTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        // Placeholder text; setAutomix replaces it once buses_Change runs.
        curTV.setText("123");

        automix_seekBar = new Automix_SeekBar(context);
        addView(automix_seekBar);

        inputValueTV = new Basic_Label(context);
        addView(inputValueTV);
        inputValueTV.setTextColor(R.color.white);
        inputValueTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        // Placeholder; buses_Change replaces it with the route level or, on S1_1216, the voice
        // level.
        inputValueTV.setText("123");

        chNameBtn = new Basic_Button(context);
        addView(chNameBtn);
        chNameBtn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Normal);
        chNameBtn.setTitle(channelItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);
        chNameBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        autoBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender) {
                sender.setSelecteMe(!sender.selecteMe);
                Boolean flg = sender.selecteMe;
                // Stores the new switch state for the current bus, then posts it with the bus
                // number and this input's channel number as the two indices.
                self.channelItem.automix_switch_Array[curAuxChItem.channelNum] = flg;

                int autoFlg = flg?1:0;
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Automix_Channel, channelItem.signalType, curAuxChItem.channelNum, self.channelItem.channelNum, KSEnum.DataType.DataType_Int, autoFlg);
            }
        });
        automix_seekBar.setDelegate(new Automix_SeekBar.Automix_SeekBar_Listener() {
            @Override
            public void automix_Change(float automix) {
                // The raw slider value (1 to 100) is passed through KSTool.scale_one; only the
                // result is shown, stored and sent.
                float flg = KSTool.scale_one(automix);

                curTV.setText("w" + format.format(flg));
                self.channelItem.automix_weight_Seek_Array[curAuxChItem.channelNum] = flg;
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Slider_Automix_Weight, channelItem.signalType, curAuxChItem.channelNum, self.channelItem.channelNum, KSEnum.DataType.DataType_Float, flg);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Fixes the top and bottom widgets first, then gives the slider whatever height remains.
        // For example, width 100 and height 800 give spaceX 10, spaceY 20 and an auto button 80 by
        // 36.
        spaceX = width / 10;spaceY = height/40;
        // The auto button keeps a 215:98 width-to-height ratio.
        org_x = spaceX;size_w = width - org_x*2;size_h = size_w*98/215;org_y = spaceY;
        autoBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;org_y = autoBtn.max_y;size_w = width;size_h = autoBtn.height;
        curTV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = spaceX;size_w = width - org_x*2;size_h = UILogic.longBarH;org_y = height - spaceY - size_h;
        chNameBtn.setFrame_2(org_x, org_y, size_w, size_h);

        // Uses chNameBtn.min_y, so the name button must be laid out before this label.
        org_x = 0;size_w = width;size_h = curTV.height;org_y = chNameBtn.min_y - size_h;
        inputValueTV.setFrame_2(org_x, org_y, size_w, size_h);

        // The slider spans exactly the gap between the weight label and the input label, so both
        // must already be placed.
        org_x = width / 10;org_y = curTV.max_y;size_w = width - org_x*2;size_h = inputValueTV.min_y - curTV.max_y;
        automix_seekBar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();linePath.reset();

        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.Gate_Grid_Bg));
        // Draws a 1-pixel vertical line at the right edge to separate this strip from the next.
        linePath.moveTo((width - 1), 0);
        linePath.lineTo((width - 1), height);
        canvas.drawPath(linePath, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * Updates only the label and the slider; Automix_SeekBar.setAutomix does not call its
     * delegate, so refreshing from the model sends no packet.
     */
    private void setAutomix(float automix){
        curTV.setText("w" + format.format(automix));
        automix_seekBar.setAutomix(automix);
    }

    public void buses_Change(ChannelItem auxChannelItem){
        curAuxChItem = auxChannelItem;
        // Reloads every per-bus value for the new bus so the strip shows that bus's state.
        Boolean flag = channelItem.automix_switch_Array[auxChannelItem.channelNum];
        autoBtn.setSelecteMe(flag);

        float captionFlag = channelItem.automix_weight_Seek_Array[auxChannelItem.channelNum];
        setAutomix(captionFlag);

        captionFlag = channelItem.routType_Aux_Seek_Array[auxChannelItem.channelNum];
        // Levels at or below -200 are shown as "-Inf"; for example, -200 shows "-Inf" and -12.34
        // shows "-12.3".
        if (captionFlag <= -200){
            inputValueTV.setText("-Inf");
        }
        else {
            inputValueTV.setText(format.format(captionFlag));
        }
        // On S1_1216 this overwrites the route level just written with the voice level; on other
        // devices it does nothing.
        update_Automix_Voice_DB();
    }

    public void update_automix_weight(int channelNum){
        // TF10 and TF12 always read index 0 whatever channelNum is passed. Other devices refresh
        // only when the change concerns the bus shown.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12: {
                float captionFlag = channelItem.automix_weight_Seek_Array[0];
                setAutomix(captionFlag);
                break;
            }
            default:
                if (channelNum == curAuxChItem.channelNum){
                    float captionFlag = channelItem.automix_weight_Seek_Array[curAuxChItem.channelNum];
                    setAutomix(captionFlag);
                }
                break;
        }
    }

    public void update_automix_channel(int channelNum){
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12: {
                Boolean flag = channelItem.automix_switch_Array[0];
                autoBtn.setSelecteMe(flag);
                break;
            }
            default:
                if (channelNum == curAuxChItem.channelNum){
                    Boolean flag = channelItem.automix_switch_Array[curAuxChItem.channelNum];
                    autoBtn.setSelecteMe(flag);
                }
                break;
        }
    }

    public void update_automix_route(){
        switch (DeviceItem.deviceType){
            // S1_1216 leaves the label alone because it shows the voice level there.
            case DeviceType_S1_1216:

                break;
            default:
                float captionFlag = channelItem.routType_Aux_Seek_Array[curAuxChItem.channelNum];
                if (captionFlag <= -200){
                    inputValueTV.setText("-Inf");
                }
                else {
                    inputValueTV.setText(format.format(captionFlag));
                }
                break;
        }
    }

    /**
     * Only S1_1216 shows the voice level, with a "db" suffix; other device types leave the label
     * unchanged.
     */
    public void update_Automix_Voice_DB(){
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
                float captionFlag = channelItem.automix_voice_Array[curAuxChItem.channelNum];
                if (captionFlag <= -200){
                    inputValueTV.setText("-Inf");
                }
                else {
                    inputValueTV.setText(format.format(captionFlag) + "db");
                }
                break;
        }
    }

    private Path linePath;
    Automix_Bar self;
}
