/*
 * Drives the main-assign buttons for a list of channels. A tap sets the channel's mainAssign flag,
 * copies it to the linked side channel, and posts an assign packet. Incoming data goes through
 * save_main_assign, and update_main_assign then triggers a redraw. Drawing waits on setup: until
 * showSubView's UI-thread work sets load_ok, reloadDisplay only records need_update.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Assign;

import java.util.ArrayList;

//---------------------------------------仅 Assign ---------------------------------------
public class Center_Sub_Comm_Assign extends Center_Sub_Basic_Assign implements Center_Sub_Basic_Assign.Center_Sub_Basic_Assign_Listener
{

    /**
     * Registers itself as the base class's listener, so button callbacks from the grid come back
     * into main_assign and update_main_assign.
     */
    public Center_Sub_Comm_Assign(Context context) {
        super(context);
        this.setDelegate(this);
    }

    protected void showSubView(){
        final Activity activity = (Activity)this.getContext();
        // The worker thread only hands the block to runOnUiThread. The setup therefore runs later
        // on the UI thread, after showSubView has already returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Assign.super.showSubView();

                        switch (ch_io_type){
                            case Output_Channel:
                                break;
                            default:
                                break;
                        }

                        // load_ok must be set before the replay below, because reloadDisplay
                        // returns early while it is false.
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
        super.reloadDisplay();

        // need_update is recorded even when loading is not finished, so showSubView can replay the
        // redraw once the buttons exist.
        need_update=true;
        if (!load_ok) return;

        //main按钮
        for (int i = 0; i < chItemArray.size(); i++) {
            ChannelItem chItem=chItemArray.get(i);
            // Each channel's button is looked up in tempScro by using numForNorRouter as the view
            // id. That view is expected to be a Basic_Button.
            Basic_Button btn= (Basic_Button) tempScro.findViewById(chItem.numForNorRouter);
            btn.setSelecteMe(chItem.mainAssign);
        }
    }


    // ----------------------------main_assign 按钮响应----------------------------
    @Override
    public void main_assign(ChannelItem chItem, Boolean btnSelected) {
        chItem.mainAssign=btnSelected;
        //link发送
        if (chItem.config_link){
            // The paired side channel gets the same flag, and its own button is updated here,
            // since it is a separate view.
            ChannelItem side_ch=ProHandle.getSide_ChannelItem(chItem);
            side_ch.mainAssign=btnSelected;
            Basic_Button btn= (Basic_Button) tempScro.findViewById(side_ch.numForNorRouter);
            btn.setSelecteMe(side_ch.mainAssign);
        }

        //发送
        int btn_i=1;
        // Selected sends 1 and unselected sends 0, as an int under sub-index 0.
        if (btnSelected) btn_i=1;else btn_i=0;

        KSSendData.postCom(chItem, KSEnum.PacketType.Packet_Btn_Assign,chItem.signalType, chItem.channelNum,0, KSEnum.DataType.DataType_Int,btn_i);
    }

    //只保存
    public static void save_main_assign(ChannelItem target_chItem, ArrayList<String> objects) {//send之前需要调用这个函数
        //mix类型直接保存（只有一个）
        if (target_chItem.channelType != KSEnum.ChannelType.ChannelType_Main){
            // A non-main channel carries one value: "1" or "1.0" gives true, and any other number
            // gives false.
            target_chItem.mainAssign=Float.valueOf(objects.get(0))==1?true:false;

            //双路保存
            if (ProHandle.canSaveSide(target_chItem))
                ProHandle.getSide_ChannelItem(target_chItem).mainAssign=target_chItem.mainAssign;
            return;
        }

        switch (DeviceItem.deviceType)
        {
            case DeviceType_S1_1216:{
                // Entries are read in main-assign list order, but the read position skips ahead by
                // channel type. For a list [AUX1, AES, AUX4], AUX1 reads index 0, AES reads 1 and
                // moves to 4, and AUX4 reads 4 and moves to 8.
                int mainCount=ProHandle.getMainAssignChItemArray().size();

                //AES占3个数据, AUX4占4个数据
                for (int main_i = 0,index=0; main_i < mainCount; main_i++) {
                    ChannelItem item=(ChannelItem) ProHandle.getMainAssignChItemArray().get(main_i);
                    item.mainAssign= Float.valueOf(objects.get(index))==1.0f;
                    if (item.channelType == KSEnum.ChannelType.ChannelType_AES)
                        index+=3;
                    else if (item.channelType == KSEnum.ChannelType.ChannelType_AUX && item.channelNum==4)
                        index+=4;
                    else
                        index++;
                }
                break;
            }

            default:{
                // Mapping is one-to-one by position: value i goes to the i-th channel in the
                // main-assign list.
                for (int i = 0; i < objects.size(); i++) {
                    ChannelItem target_item=(ChannelItem) ProHandle.getMainAssignChItemArray().get(i);
                    target_item.mainAssign= Float.valueOf(objects.get(i))==1.0f;
                }
                break;
            }

        }
    }

    //更新main_assign 按钮
    @Override
    public void update_main_assign(ChannelItem currentCH) {
        // The check uses this view's own channelItem. When it passes, the whole button grid is
        // redrawn from the model.
        if (this.canUpdate(this.channelItem)){
            this.reloadDisplay();
        }
    }
}
