/*
 * Shows a channel's gate settings (threshold, range, attack, hold, release and bypass) and keeps
 * the channel model, a paired side channel and the device in step. User edits flow through the
 * change handlers and gateByPass_Touch. Each writes channelItem, mirrors to side_channelItem when
 * ProHandle.canSaveSide allows, then posts a packet. Received values go the other way:
 * save_Gate_Slider and save_Gate_Btn write the model, and update_Gate_Slider and update_Gate_Btn
 * redraw a control. All these paths share parameter numbers: sliders 0 thresh, 1 range, 2 attack,
 * 3 hold, 4 decay; buttons 0 bypass, 1 reset.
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
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Gate;
import com.drameto.mu_22_mid.R;

public class Center_Sub_Comm_Gate extends Center_Sub_Basic_Gate implements
        Center_Sub_Basic_Gate.Center_Sub_Basic_Gate_Listener {
    public Center_Sub_Comm_Gate(Context context) {
        super(context);

        // Registers itself as the base class's gate listener, so listener callbacks made by the
        // base class are handled by this class.
        setCenter_Gate_Listener(this);
    }

    protected void showSubView(){

        Activity activity =(Activity)this.getContext();
        // The thread only posts back to the UI thread, so the setup below runs on the UI thread
        // after this call returns.
        new Thread (new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Center_Sub_Comm_Gate.super.showSubView();
        // hide the gate bars the device model does not support
        int type = DeviceItem.deviceType.ordinal();
        // Cases are ordinals of DeviceItem.deviceType: ordinals 5 to 8 and 10 hide all four full_*
        // bars, ordinal 9 hides the same bars except full_attack_bar, and any other ordinal hides
        // none.
        switch(type){
            case 5:
            case 6:
            case 7:
            case 8:
            case 10: {
                full_range_bar.hidden(true);
                full_attack_bar.hidden(true);
                full_release_bar.hidden(true);
                full_hold_bar.hidden(true);

            }break;

            case 9: {
                full_range_bar.hidden(true);

                full_release_bar.hidden(true);
                full_hold_bar.hidden(true);


            }break;

            default :{

            } break;

        }
        switch(ch_io_type) {
            case Input_Channel: {

            }
            break;
            case Output_Channel: {

            }
            break;
            default: {
            }
        }

                        // load_ok is raised only after the bars are configured, and layout runs
                        // before a reload requested earlier is replayed just below.
                        load_ok = true;

                        layoutSubviews();

                        if(need_update){
                            reloadDisplay();

                        } //end if(need_update)

                    }
                });


            }
        }).start();

    }



    /***********************	RELOAD_DISPLAY   *********************/

    @Override
    public void  reloadDisplay(){

        // The request is recorded before the load check, so a call made while loading is replayed
        // at the end of showSubView.
        need_update = true;
        if(!load_ok){
            return;
        }

        // Every control is set from channelItem; the model's gate_decay drives the release
        // control.
        setThresh(channelItem.gate_thresh);
        setRange(channelItem.gate_range);
        setAttack(channelItem.gate_attack);
        setHoldValue(channelItem.gate_hold);
        setRelease(channelItem.gate_decay);

        setGateByPass(channelItem.gateByPass);
    }


    /*********************** 	触发  ********************/


    public void threshChange(float value){
        // Order is model first, then the paired side channel when allowed, then the device; the
        // device gets the scaled value, not the raw slider value.
        channelItem.gate_thresh = value;  // 更新到模型
        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.gate_thresh = value;
        }
        float send_value = KSTool.scale_one(value);  // 转成发送值

        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Slider_Gate;
        KSEnum.SignalType signalType =channelItem.signalType;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
        int channel = channelItem.channelNum;
        // Parameter 0 marks threshold; save_Gate_Slider and update_Gate_Slider use the same
        // number.
        KSSendData.postCom( channelItem ,packetType, signalType, channel, 0, dataType , send_value);

    }

    public void rangeChange(float value){
        channelItem.gate_range = value;  // 更新到模型
        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.gate_range = value;
        }
        float send_value = KSTool.scale_one(value);  // 转成发送值
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Slider_Gate;
        KSEnum.SignalType signalType =channelItem.signalType;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
        int channel = channelItem.channelNum;
        // Parameter 1 marks range.
        KSSendData.postCom( channelItem ,packetType, signalType, channel, 1, dataType , send_value);

    }
    public void attackChange(float value){
        channelItem.gate_attack = value;  // 更新到模型
        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.gate_attack = value;
        }
        float send_value = KSTool.scale_one(value);  // 转成发送值
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Slider_Gate;
        KSEnum.SignalType signalType =channelItem.signalType;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
        int channel = channelItem.channelNum;
        // Parameter 2 marks attack.
        KSSendData.postCom( channelItem ,packetType, signalType, channel, 2, dataType , send_value);

    }
    public void holdChange(float value){
        channelItem.gate_hold = value;  // 更新到模型
        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.gate_hold = value;
        }
        float send_value = KSTool.scale_one(value);  // 转成发送值
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Slider_Gate;
        KSEnum.SignalType signalType =channelItem.signalType;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
        int channel = channelItem.channelNum;
        // Parameter 3 marks hold.
        KSSendData.postCom( channelItem ,packetType, signalType, channel, 3, dataType , send_value);

    }
    public void decayChange(float value){
        channelItem.gate_decay = value;  // 更新到模型
        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.gate_decay = value;
        }
        float send_value = KSTool.scale_one(value);  // 转成发送值
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Slider_Gate;
        KSEnum.SignalType signalType =channelItem.signalType;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
        int channel = channelItem.channelNum;
        // Parameter 4 marks decay, which the display shows on the release bar.
        KSSendData.postCom( channelItem ,packetType, signalType, channel, 4, dataType , send_value);

    }

    public void gateByPass_Touch(Boolean isOn){
        channelItem.gateByPass = isOn;
		if(ProHandle.canSaveSide(channelItem)){
			side_channelItem.gateByPass = isOn;
		}

        // The sent value is the inverse of the bypass flag: isOn true sends 0, isOn false sends 1.
        int 	send_value = ( !isOn ? 1:0);  // 转成发送值


        // 发送
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Btn_Gate;
        KSEnum.SignalType signalType =channelItem.signalType;
        KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
        int channel = channelItem.channelNum;
        KSSendData.postCom( channelItem ,packetType, signalType, channel, 0, dataType , send_value);

        // The delegate is told after the send and receives channelItem, not the side channel.
        if (sub_Delegate !=null){
            sub_Delegate.sub_GateByPass_Change(channelItem);
        }
    }


    /*********************** 	RESET   *********************/
    public void reset_Touch() {
        // The dialog is shown before its listener is attached; nothing is reset unless confirm()
        // is called later.
        Confirm_Operation confirm = ProHandle.confirm();
        confirm.setDetail(R.string.home_022);
        int w = UILogic.tip_popW;
        int h = UILogic.tip_popH;
        show_Dialog(confirm, w, h);

        Confirm_Operation.Confirm_Operation_Listener confirm_listener = new Confirm_Operation.Confirm_Operation_Listener() {

            @Override
            public void confirm() {
                // Reset order is model defaults through ProHandle.gate_Init, side channel when
                // allowed, redraw, delegate notice, then a Packet_Btn_Gate with parameter 1 and
                // value 0. save_Gate_Btn treats that same number as a reset when it is received.
                resetPara(channelItem);

                if(ProHandle.canSaveSide(channelItem)){
                    resetPara(side_channelItem);
                }
                reloadDisplay();


                if (sub_Delegate !=null){
                    sub_Delegate.sub_GateByPass_Change(channelItem);
                }


                KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Btn_Gate;
                KSEnum.SignalType signalType =channelItem.signalType;
                KSEnum.DataType dataType = KSEnum.DataType.DataType_Int;
                int channel = channelItem.channelNum;
                int value = 0;
                KSSendData.postCom( channelItem ,packetType, signalType, channel, 1, dataType , value);


            }
            @Override
            public void cancel() {

            }

        };

        confirm.setDelegate(confirm_listener);

    }

    /*******************************************/
    /********************* load/save 接收参数 *****************/

    public static void save_Gate_Slider(ChannelItem item , int para_type , float value){
        // Parameter numbers outside 0 to 4 are ignored and change nothing.
        if(para_type == 0){
            item.gate_thresh = value;
        }else if(para_type == 1){
            item.gate_range  = value;
        }else if(para_type == 2){
            item.gate_attack = value;
        }else if(para_type == 3){
            item.gate_hold = value;
        }else if(para_type == 4){
            item.gate_decay = value;
        }
    }
    public static void save_Gate_Btn(ChannelItem item , int para_type , Boolean value){
        if(para_type == 0){
            item.gateByPass = value;
        }else if(para_type == 1){
            // Parameter 1 ignores value and returns the item's gate settings to defaults, matching
            // the reset sent by reset_Touch.
            ProHandle.gate_Init(item);
        }

    }

    /*******************************************/

    /********************** reload 显示 ***########*/



    public void update_Gate_Slider(ChannelItem item, int para_type) {
        // Updates that arrive before loading are dropped, not recorded as reloadDisplay does, and
        // items failing canUpdate are skipped as well.
        if(!load_ok) return;
        if(!canUpdate(item)) {return;}

        if(para_type == 0){
            setThresh(item.gate_thresh);
        }else if(para_type == 1){
            setRange(item.gate_range);
        }else if(para_type == 2){
            setAttack(item.gate_attack);
        }else if(para_type == 3){
            setHoldValue(item.gate_hold);
        }else if(para_type == 4){
            // Parameter 4 (decay) redraws the release control.
            setRelease(item.gate_decay);
        }
    }

    public void update_Gate_Btn(ChannelItem item, int para_type) {
        if(!load_ok) return;
        if(!canUpdate(item)) {return;}

        if(para_type == 0){
            setGateByPass(item.gateByPass);
        }else if(para_type == 1){
            // A received reset redraws every control, since gate_Init may have changed all gate
            // fields.
            reloadDisplay();
        }
    }


    @Override
    public void paramDefault() {
        // Only the last touched slider is reset. It is redrawn and also passed through its change
        // handler, so the model, side channel and device get the reset value too; if lastSeekBar
        // matches no gate bar, nothing happens.
        if(!load_ok) return;
        if(lastSeekBar == threshold_bar) {//thresh
            setThresh(ProParm.gate_thresh_reset);
            threshChange(ProParm.gate_thresh_reset);
        }else if(lastSeekBar == range_bar){//range
            setRange(ProParm.gate_range_reset);
            rangeChange(ProParm.gate_range_reset);

        }else if(lastSeekBar == attack_bar){//アタック
            setAttack(ProParm.gate_attack_reset);
            attackChange(ProParm.gate_attack_reset);
        }else if(lastSeekBar == hold_bar){//ホールド
            setHoldValue(ProParm.gate_hold_reset);
            holdChange(ProParm.gate_hold_reset);
        }else if(lastSeekBar == release_bar){//リリース

            setRelease(ProParm.gate_decay_reset);
            decayChange(ProParm.gate_decay_reset);
        }
    }

    public void resetPara(ChannelItem item){
        // Used by reset_Touch for both the channel and its side channel.
        ProHandle.gate_Init(item);
    }

}
