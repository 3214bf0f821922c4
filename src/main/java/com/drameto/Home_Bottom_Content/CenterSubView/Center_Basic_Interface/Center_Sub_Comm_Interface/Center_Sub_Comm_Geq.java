/*
 * Connects the graphic-EQ panel to one channel's data and to the device. Each slider move or
 * bypass tap from the panel is written into channelItem. It is also copied into side_channelItem
 * when ProHandle.canSaveSide allows, and then sent with KSSendData.postCom. The static save_
 * methods apply incoming values to a ChannelItem, and the update_ methods then redraw the panel
 * from those cached values. Display work waits for load_ok, which showSubView sets on the UI
 * thread. An earlier reloadDisplay only leaves need_update set, and showSubView replays it once
 * the views are laid out.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Geq;
import com.drameto.mu_22_mid.R;

public class Center_Sub_Comm_Geq extends Center_Sub_Basic_Geq implements Center_Sub_Basic_Geq.Center_Sub_Basic_Geq_Listener {

    public Center_Sub_Comm_Geq(Context context) {
        super(context);
        // Registers this object as its own panel listener, so geq_SeekBarChange, geq_Touch and
        // reset_Touch from the base panel arrive here.
        this.setCenter_Geq_Listener(this );
    }

    //================================================================================
    // MARK:  显示 以及 刷新显示信息
    //================================================================================

    protected void showSubView() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        final Activity activity = (Activity)getContext();
        // The worker thread only posts back to the UI thread, so the base setup, layout and
        // refresh run on the main thread after the current message finishes.
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Geq.super.showSubView();
                        switch (ch_io_type) {
                            case Input_Channel:
                                // todo 根据不同的子类实现 各中响应UI 的触发回调
                                break;
                            case Output_Channel:
                                // todo 根据不同的子类实现 各中响应UI 的触发回调
                                break;
                        }
                        // load_ok must be true before reloadDisplay, which otherwise returns
                        // without drawing.
                        load_ok=true;
                        layoutSubviews();
                        if(need_update){
                            reloadDisplay();
                        }
                    }
                });
            }
        });
        t.start();
    }

    public void reloadDisplay(){
        // need_update is set before the load_ok check, so a refresh requested before the views
        // exist is remembered and replayed by showSubView.
        need_update=true;
        if(!load_ok){
            return;
        }
        update_GeqByPass(channelItem.geqByPass);
        // Redraws one seek bar per entry of geqBarValueArray, after the bypass state.
        for (int i = 0; i< channelItem.geqBarValueArray.length; i++) {
            update_GeqSeekBar(i, channelItem.geqBarValueArray[i]);
        }
    }
    //================================================================================
    // MARK:  界面值变化之后的回调
    //================================================================================
    @Override
    public void geq_SeekBarChange(int index, float value) {
        // The value is passed through KSTool.scale_one, and that same value is stored in the main
        // channel, stored in the side channel and sent to the device.
        value = KSTool.scale_one(value);
        channelItem.geqBarValueArray[index]=value;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.geqBarValueArray[index]=value;
        }
        // The bar index is used as the parameter index of the Packet_Slider_Geq packet.
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Slider_Geq,
                channelItem.signalType, channelItem.channelNum, index,
                KSEnum.DataType.DataType_Float,value);
    }

    @Override
    public void geq_Touch(Boolean b) {
        channelItem.geqByPass=b;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.geqByPass=b;
        }
        // The packet carries float data, so bypass true is sent as 1 and false as 0.
        int value = 0;
        if(b){
            value=1;
        }
        // Index 0 of Packet_Btn_Geq is bypass; the reset in reset_Touch uses index 1, matching the
        // branches in save_Geq_Btn.
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Geq,
                channelItem.signalType, channelItem.channelNum, 0,
                KSEnum.DataType.DataType_Float,value);
    }

    @Override
    public void reset_Touch(){
        // The reset only happens after the user confirms; cancel does nothing.
        Confirm_Operation con=ProHandle.confirm();
        con.setDetail(R.string.home_022);
        show_Dialog(con, UILogic.tip_popW,UILogic.tip_popH);
        con.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // Defaults are applied to both channels and the panel is redrawn, then index 1
                // with value 0 tells the device to reset too.
                resetPara(channelItem);
                if (ProHandle.canSaveSide(channelItem)) {
                    resetPara(side_channelItem);
                }
                reloadDisplay();
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Geq,
                        channelItem.signalType, channelItem.channelNum, 1,
                        KSEnum.DataType.DataType_Float,0);
            }

            @Override
            public void cancel() {

            }
        });
    }

    //================================================================================
    // MARK:  参数赋默认值 并更新UI
    //================================================================================
    protected void resetPara(ChannelItem cI){
        // ProHandle.geq_Init supplies the default values; reset_Touch and save_Geq_Btn both go
        // through it.
        ProHandle.geq_Init(cI);
    }

    //================================================================================
    // MARK:  App 缓存的值改变 存储到设备中 *******
    //================================================================================
    public static void save_Geq_SeekBar(ChannelItem cI, int index, String value){
        // Float.valueOf throws NumberFormatException for text that is not a number. An index
        // outside geqBarValueArray throws ArrayIndexOutOfBoundsException.
        float v=Float.valueOf(value);
        cI.geqBarValueArray[index]=v;
    }
    public static void save_Geq_Btn(ChannelItem cI, int index, String value){
        float v=Float.valueOf(value);
        // Index 0 sets bypass, true only when the value parses to exactly 1 (for example "1" or
        // "1.0"; "0.5" gives false). Index 1 resets whatever the value, and other indexes are
        // ignored.
        if (index==0) {
            cI.geqByPass=(v==1f);
        }else if(index==1){
            ProHandle.geq_Init(cI);
        }
    }

    //================================================================================
    // MARK:  App 缓存的值改变 UI 进行更新 *********
    //================================================================================
    public void update_Geq_SeekBar(ChannelItem cI, int index){
        // Returns without setting need_update, so a change arriving before loading is not queued
        // for replay.
        if(!load_ok){ return; }
        // Redraws only when canUpdate accepts cI.
        if(canUpdate(cI)){
             update_GeqSeekBar(index,cI.geqBarValueArray[index]);
        }
    }
    public void update_Geq_Btn(ChannelItem cI, int index){
        if(!load_ok){ return; }
        if (canUpdate(cI)) {
            if(index==0){
                update_GeqByPass(cI.geqByPass);
            }else if(index==1){
                // Index 1 is a full reset, so every bar and the bypass are redrawn.
                reloadDisplay();
            }
        }
    }

    //================================================================================
    // MARK:  最后拖动的滑块 恢复默认值
    //================================================================================

    public void paramDefault(){
        if(!load_ok){
            return;
        }
        // lastSeekBar is null until a bar has been dragged, and then nothing is reset.
        if(geq_scrollView.lastSeekBar!=null){
            // Going through geq_SeekBarChange stores, mirrors and sends 0 as if the user had
            // dragged the bar. The next line moves the bar itself, since geq_SeekBarChange does
            // not touch the UI.
            geq_SeekBarChange(geq_scrollView.lastSeekBar.barIndex,0f);
            update_GeqSeekBar(geq_scrollView.lastSeekBar.barIndex,0f);
        }
    }

}
