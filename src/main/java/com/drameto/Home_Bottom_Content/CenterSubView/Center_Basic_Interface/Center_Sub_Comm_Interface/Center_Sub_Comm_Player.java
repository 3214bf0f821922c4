/*
 * Runs the player panel for a channel: total and current play time, playback errors, the track
 * list and USB state, plus a dialog for picking a file. showSubView builds the views on the UI
 * thread and sets load_ok. Every update_ method returns early while load_ok is false.
 * reloadDisplay records need_update so that a refresh asked for before loading is replayed
 * afterwards. Picking a file in the document list sends its full path to the device as a USB
 * control-bar packet.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Player;

public class Center_Sub_Comm_Player extends Center_Sub_Basic_Player {

    public Center_Sub_Comm_Player(Context context) {
        super(context);
    }

    //================================================================================
    // MARK:  显示 以及 刷新显示信息
    //================================================================================

    protected void showSubView() {
        // The context must be an Activity; the worker thread only hands the setup back to the UI
        // thread.
        final Activity activity = (Activity)getContext();
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Player.super.showSubView();
                        switch (ch_io_type) {
                            case Input_Channel:
                                // todo  根据不同的子类实现 各中响应UI 的触发回调
                                break;
                            case Output_Channel:
                                // todo  根据不同的子类实现 各中响应UI 的触发回调
                                break;
                        }
                        // Set before layout and refresh, because reloadDisplay and the update_
                        // methods return while it is false.
                        load_ok = true;
                        layoutSubviews();
                        if (need_update) {
                            reloadDisplay();
                        }
                    }
                });
            }
        });
        t.start();
    }

    public void reloadDisplay() {
        // Kept true so an early call is replayed by showSubView after loading.
        need_update = true;
        if (!load_ok) {return; }
        // The base refresh runs first, then the track list is redrawn from channelItem.
        super.reloadDisplay();
        update_Play_musicList(channelItem);
    }

    //================================================================================
    // MARK:  用户交互回调 UI 更新显示
    //================================================================================
    @Override
    public void update_Play_allTime(ChannelItem cI) {
        if (!load_ok) { return; }
        // The update_ methods forward to play_content only after loading, so they are never
        // applied to views that are not built yet.
        play_content.update_Play_allTime(cI);
    }
    @Override
    public void update_Play_CurrentTime(ChannelItem cI) {
        if (!load_ok) { return; }
        play_content.update_Play_CurrentTime(cI);
    }
    @Override
    public void update_Play_exceptions(ChannelItem cI) {
        if (!load_ok) { return; }
        play_content.update_Play_exceptions(cI);
    }
    public void update_usb_Connected() {
        if (!load_ok) { return; }
        // The base class handles the USB state first, then play_content.
        super.update_usb_Connected();
        play_content.update_usb_Connected();
    }
    @Override
    public void update_Play_musicList(ChannelItem cI) {
        if (!load_ok) { return; }
        play_content.update_Play_musicList(cI);
    }
    @Override
    public void update_Usb_ControlBar(ChannelItem cI, int index) {
        if (!load_ok) { return; }
        play_content.update_Usb_ControlBar(cI,index);
    }
    @Override
    public void update_Usb_Play(ChannelItem cI) {
        if (!load_ok) { return; }
        play_content.update_Usb_Play(cI);
    }
    @Override
    public void update_Usb_Pause(ChannelItem cI) {
        if (!load_ok) { return; }
        play_content.update_Usb_Pause(cI);
    }
    @Override
    public void update_doc_List(ChannelItem channelItem) {
        if (!load_ok) { return; }
        // The base handler runs before the dialog opens.
        super.update_doc_List(channelItem);
        // A new list dialog is built on each call and filled from the parameter's docListArray.
        Play_Doc_List dList=new Play_Doc_List(context);
        dList.setDocListArray(channelItem.docListArray);
        show_Dialog(dList, UILogic.doc_popW,UILogic.doc_popH);
        // The listener captures the parameter channelItem, which hides the field of the same name
        // inside this method.
        dList.setDelegate(new Play_Doc_List.Doc_List_Delegate() {
            @Override
            public void cancelBlock() {
                dismiss_Dialog();
            }
            @Override
            public void confirmBlock(DocItem doc) {
                // Sends the chosen file's fullDocUrl as char-pointer data on Signal_USB, channel
                // 0, index 0, then closes the dialog.
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Usb_ControlBar,
                        KSEnum.SignalType.Signal_USB, 0, 0,
                        KSEnum.DataType.DataType_CharPointer,doc.fullDocUrl);
                dismiss_Dialog();
            }
        });
    }


}
