/*
 * Runs a compressor panel for one channel. On show it sets ranges, labels and visible bars by
 * device type, then copies the ChannelItem compressor fields into the controls. Each slider or
 * button handler writes the model, mirrors the value to the side channel when allowed, and posts a
 * packet tagged by sub-index. The slider tags are 0 thresh, 1 ratio, 2 attack, 3 decay, 4 hold;
 * the button tags are 0 bypass, 1 reset, 2 mode. The static save methods decode the same tags from
 * incoming data, and the update callbacks then refresh the matching control.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Comp;
import com.drameto.mu_22_mid.R;

//---------------------------------------仅 Comp---------------------------------------
public class Center_Sub_Comm_Comp extends Center_Sub_Basic_Comp implements Center_Sub_Basic_Comp.Center_Sub_Basic_Comp_Listener
{
    public Center_Sub_Comm_Comp(Context context) {
        super(context);
        // Registers itself as the base class's listener, so slider and button events arrive at the
        // handlers below.
        this.setCenter_comp_Listener(this);
    }

    protected void showSubView(){
        final Activity activity = (Activity)this.getContext();
        // The thread only posts back to the UI thread, so all setup below runs asynchronously on
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Comp.super.showSubView();
                        String[] textX = null, textY = null;

                        //对应不同设备
                        switch (DeviceItem.deviceType)
                        {
                            // On RS6012 and RS6015, the soft/hard selector and the full out-gain
                            // bar are hidden, and a fixed ratio range is applied. The threshold
                            // range depends on direction: outputs use -60..0, and inputs and mixes
                            // use -80..0.
                            case DeviceType_RS6012:
                            case DeviceType_RS6015:{
                                soft_Hard_Bar.hidden(true);
                                full_outGain_bar.hidden(true);
                                ratio_bar.setRatioRange(-21,-1);

                                //显示对应的range
                                switch (ch_io_type)
                                {
                                    case Output_Channel:{//out
                                        // Axis labels step by 10 across the same span as the
                                        // threshold range set just after, with X ascending and Y
                                        // descending.
                                        textX = new String[]{"-60", "-50", "-40", "-30", "-20", "-10", "0"};
                                        textY = new String[]{"0", "-10", "-20", "-30", "-40", "-50", "-60"};

                                        curve_Comp.setText_X(textX);
                                        curve_Comp.setText_Y(textY);
                                        threshold_bar.setRange(-60,0);
                                        break;
                                    }
                                    default:{//in+mix
                                        textX = new String[]{"-80", "-70", "-60", "-50", "-40", "-30", "-20", "-10", "0"};
                                        textY = new String[]{"0", "-10", "-20", "-30", "-40", "-50", "-60", "-70", "-80"};

                                        curve_Comp.setText_X(textX);
                                        curve_Comp.setText_Y(textY);
                                        threshold_bar.setRange(-80,0);
                                        break;
                                    }
                                }
                                break;
                            }
                            // These devices hide the soft/hard selector and the GR bar. All other
                            // device types keep the base layout.
                            case DeviceType_TF12:
                            case DeviceType_TF10:
                            case DeviceType_MG12:{
                                soft_Hard_Bar.hidden(true);
                                gr_bar.hidden(true);
                                break;
                            }

                            default:
                                break;
                        }

                        //GR显示
                        switch (channelType) {
                            // Only AES channels off the RS devices get true as the second GR flag;
                            // every other case passes false.
                            case ChannelType_AES:
                                switch (DeviceItem.deviceType) {
                                    case DeviceType_RS6012:
                                    case DeviceType_RS6015:
                                        gr_bar.show_GR_Bar(true, false);
                                        break;
                                    default:
                                        gr_bar.show_GR_Bar(true, true);
                                        break;
                                }
                                break;
                            default://AUX
                                gr_bar.show_GR_Bar(true, false);
                                break;

                        }

                        // load_ok is set before the deferred redraw runs, so a reloadDisplay
                        // requested during loading is replayed here once.
                        load_ok=true;
                        layoutSubviews();

                        if (need_update)
                            reloadDisplay();

                    }
                });
            }
        }).start();

    }

    @Override
    public void reloadDisplay() {

        //update和load还不一样
        need_update=true;
        // Before setup completes, only the request is recorded; the controls may not exist yet.
        if (!load_ok) return;

        this.setThresh(channelItem.comp_thresh);
        this.setRatio(channelItem.comp_ratio);
        this.setAttack(channelItem.comp_attack);
        // The out-gain control shows comp_hold and the release control shows comp_decay, matching
        // how the handlers store them.
        this.setOutGain(channelItem.comp_hold);
        this.setRelease(channelItem.comp_decay);
        this.setCompByPass(channelItem.compByPass);
        this.setCompMode(channelItem.compMode);
        this.setGR_L_Value(channelItem.gr_electric_l);
        this.setGR_R_Value(channelItem.gr_electric_r);

    }

    /**
     * A reset is delegated wholly to ProHandle.comp_Init. The UI reset and an incoming reset
     * (button tag 1) both come through here.
     */
    protected static void resetPara(ChannelItem item){
        ProHandle.comp_Init(item);
    }

    // ----------------------------滑块响应----------------------------
    @Override
    public void threshChange(float value) {
        channelItem.comp_thresh=value;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.comp_thresh=value;

        // The model keeps the unscaled slider value; only the transmitted value passes through
        // scale_one. The threshold uses sub-index 0.
        value=KSTool.scale_one(value);//发送时可变化
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Slider_Comp,this.channelItem.signalType, this.channelItem.channelNum,0, KSEnum.DataType.DataType_Float,value);
    }

    @Override
    public void ratioChange(float value) {
        channelItem.comp_ratio=value;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.comp_ratio=value;

        //发送
        value=KSTool.scale_one(value);//发送时可变化
        // The ratio uses sub-index 1.
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Slider_Comp,this.channelItem.signalType,
                this.channelItem.channelNum,1, KSEnum.DataType.DataType_Float,value);
    }

    @Override
    public void attackChange(float value) {
        channelItem.comp_attack=value;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.comp_attack=value;

        value=KSTool.scale_one(value);//发送时可变化
        // The attack uses sub-index 2.
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Slider_Comp, this.channelItem.signalType,
                this.channelItem.channelNum,2, KSEnum.DataType.DataType_Float,value);

    }

    @Override
    public void outGainChange(float value) {
        channelItem.comp_hold=value;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.comp_hold=value;

        value=KSTool.scale_one(value);//发送时可变化
        // The out gain is stored in comp_hold and sent as sub-index 4, matching tag 4 in
        // save_Comp_Slider and update_Comp_Slider.
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Slider_Comp, this.channelItem.signalType,
                this.channelItem.channelNum,4, KSEnum.DataType.DataType_Float,value);

    }

    @Override
    public void decayChange(float value) {
        channelItem.comp_decay=value;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.comp_decay=value;

        value=KSTool.scale_one(value);//发送时可变化
        // The decay is sent as sub-index 3, which release_bar displays.
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Slider_Comp, this.channelItem.signalType,
                this.channelItem.channelNum,3, KSEnum.DataType.DataType_Float,value);
    }



    // ----------------------------按钮响应----------------------------
    @Override
    public void compByPass_Touch(Boolean btnSelected) {
        channelItem.compByPass=btnSelected;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.compByPass=btnSelected;

        // The delegate is told after the model changes, so other views reading compByPass see the
        // new state.
        if (sub_Delegate != null)
            sub_Delegate.sub_CompByPass_Change(channelItem);

        //0: OFF    1: ON
        int value=btnSelected?0:1;
        // The value is inverted: bypass selected sends 0. sava_Comp_Btn decodes 0 back as
        // compByPass true, so the two ends agree.
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Btn_Comp, this.channelItem.signalType,
                this.channelItem.channelNum, 0, KSEnum.DataType.DataType_Float,value);
    }

    @Override
    public void soft_Hard_Bar_Touch(Basic_Curve_Comp.Curve_Comp_Mode curve_comp_modeCurrent) {
        channelItem.compMode=curve_comp_modeCurrent;
        if (ProHandle.canSaveSide(channelItem))
            side_channelItem.compMode=curve_comp_modeCurrent;

        // The mode is sent as its enumToInt code under sub-index 2. sava_Comp_Btn maps the code
        // back by comparing it against each mode.
        KSSendData.postCom(this.channelItem, KSEnum.PacketType.Packet_Btn_Comp, this.channelItem.signalType,
                this.channelItem.channelNum, 2, KSEnum.DataType.DataType_Int,curve_comp_modeCurrent.enumToInt());
    }

    @Override
    public void reset_Touch() {
        // Nothing is reset until the user confirms; cancel leaves everything unchanged.
        Confirm_Operation confirm=ProHandle.confirm();
        confirm.setDetail(R.string.home_022);
        show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);

        confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // The steps run in order: reset the model (and the side channel), redraw, notify
                // the delegate, then send tag 1 so the device resets as well.
                resetPara(channelItem);
                if (ProHandle.canSaveSide(channelItem))
                    resetPara(side_channelItem);

                reloadDisplay();

                if (sub_Delegate != null)
                    sub_Delegate.sub_CompByPass_Change(channelItem);

                //发送(默认bypass off)
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Comp, channelItem.signalType,
                        channelItem.channelNum,1,KSEnum.DataType.DataType_Int,0);
            }

            @Override
            public void cancel() {

            }
        });
    }

    // ----------------------------保存 send之前才能保存----------------------------
    public static void save_Comp_Slider(ChannelItem target_chItem, int btnTag, float value) {

        // A tag other than 0 to 4 changes nothing.
        if (btnTag==0)
            target_chItem.comp_thresh=value;
        else if (btnTag==1)
            target_chItem.comp_ratio=value;
        else if (btnTag==2)
            target_chItem.comp_attack=value;
        else if (btnTag==3)
            target_chItem.comp_decay=value;
        else if (btnTag==4)
            target_chItem.comp_hold=value;
    }

    //send之前保存
    public static void sava_Comp_Btn(ChannelItem target_chItem, int btnTag,float value) {

        // Tag 1 ignores the value and resets all compressor fields. For tag 2, a value that
        // matches no mode code leaves compMode unchanged.
        if (btnTag==0)
            target_chItem.compByPass=value==0?true:false;
        else if (btnTag==1)
            resetPara(target_chItem);
        else if (btnTag==2){
            if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft.enumToInt()==value)
                target_chItem.compMode=Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
            else if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med.enumToInt()==value)
                target_chItem.compMode=Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med;
            else if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard.enumToInt()==value)
                target_chItem.compMode=Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
        }
    }

    //接收到相应
    @Override
    public void update_Comp_Slider(ChannelItem currObj, int sliderTag) {
        if (!load_ok) return;

        // An incoming slider value refreshes only its own control, and only when canUpdate accepts
        // the channel.
        if (this.canUpdate(currObj))
        {
            if (sliderTag==0)
                this.setThresh(currObj.comp_thresh);
            else if (sliderTag==1)
                this.setRatio(currObj.comp_ratio);
            else if (sliderTag==2)
                this.setAttack(currObj.comp_attack);
            else if (sliderTag==3)
                this.setRelease(currObj.comp_decay);
            else if (sliderTag==4)
                this.setOutGain(currObj.comp_hold);

        }
    }

    @Override
    public void update_Comp_Btn(ChannelItem currObj,int btnTag)
    {
        if (!load_ok) return;

        // Bypass needs only canUpdateBar. Reset and mode also need canUpdate, and a reset redraws
        // every control.
        if (this.canUpdateBar(currObj)){
            if (btnTag==0)
                this.setCompByPass(currObj.compByPass);
            else if (btnTag==1){

                if (this.canUpdate(currObj))
                    this.reloadDisplay();

            }else if (btnTag==2){
                if (this.canUpdate(currObj))
                    this.setCompMode(currObj.compMode);
            }
        }
    }

    @Override
    public void update_Comp_CompElect(ChannelItem currObj) {
        if (!load_ok) return;

        if (currObj.channelType==KSEnum.ChannelType.ChannelType_Main)
        {
            switch (DeviceItem.deviceType)
            {
                // On S1_1216, GR is applied only to this view's own channel. Channel 0 takes the
                // left meter value and other channels take the right one, both shown on the left
                // bar.
                case DeviceType_S1_1216:{//需要分开主ch
                    if (currObj == null) return;

                    if (currObj==channelItem){
                        if (currObj.channelNum==0)
                            this.setGR_L_Value(currObj.gr_electric_l);
                        else
                            this.setGR_L_Value(currObj.gr_electric_r);
                    }
                    break;
                }
                default:
                    // For other devices and for non-main channels, both meters update whenever
                    // canUpdateBar accepts the channel.
                    if (this.canUpdateBar(currObj)){//主通道都通用
                        this.setGR_L_Value(currObj.gr_electric_l);
                        this.setGR_R_Value(currObj.gr_electric_r);
                    }
                    break;
            }
        }else
        {
            if (this.canUpdateBar(currObj)){
                this.setGR_L_Value(currObj.gr_electric_l);
                this.setGR_R_Value(currObj.gr_electric_r);
            }
        }

    }

    @Override
    public void paramDefault() {
        if (!load_ok) return;

        // Only the last-touched slider is restored. Its control is updated and its change handler
        // runs, so the model, the side channel and the device all get the default. If no slider
        // matches, nothing happens.
        if (lastSeekBar == threshold_bar){
            this.setThresh(ProParm.comp_thresh_reset);
            this.threshChange(ProParm.comp_thresh_reset);
        }else if (lastSeekBar == ratio_bar){
            this.setRatio(ProParm.comp_ratio_reset);
            this.ratioChange(ProParm.comp_ratio_reset);
        }else if (lastSeekBar == attack_bar){
            this.setAttack(ProParm.comp_attack_reset);
            this.attackChange(ProParm.comp_attack_reset);
        }else if (lastSeekBar == outGain_bar){
            this.setOutGain(ProParm.comp_hold_reset);
            this.outGainChange(ProParm.comp_hold_reset);
        }else if (lastSeekBar == release_bar){
            this.setRelease(ProParm.comp_decay_reset);
            this.decayChange(ProParm.comp_decay_reset);
        }
    }

}
