/*
 * Builds the preset subview by letting the superclass create its views, then doing the
 * loaded-state setup on the UI thread. Until load_ok is set, every overridden method returns
 * early. reloadDisplay first records a pending request in need_update, and showSubView replays
 * that request once loading finishes. Each update_ method calls the superclass version first and
 * then forwards the same arguments to app_comm_preset when it exists. reloadDisplay and
 * update_QuickScene_Setup instead fall back to concise_scene when app_comm_preset is null.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Preset;

import java.util.ArrayList;

public class Center_Sub_Comm_Preset extends Center_Sub_Basic_Preset {
    public Center_Sub_Comm_Preset(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {

        // The context handed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        final Activity activity = (Activity)getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The spawned thread does nothing but post this block, so view creation, layout
                // and the replayed reload all run on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The superclass builds the base views here, before load_ok is set, so
                        // layoutSubviews below finds them in place.
                        Center_Sub_Comm_Preset.super.showSubView();

                        switch (ch_io_type){
                            case Input_Channel:
                                break;
                            case Output_Channel:
                                break;
                        }

                        // Setting load_ok before layoutSubviews lets the layout and the replayed
                        // reloadDisplay pass their load guards.
                        load_ok = true;
                        layoutSubviews();

                        // need_update is true if reloadDisplay was called while loading was still
                        // pending, so that earlier request is carried out now.
                        if (need_update){
                            reloadDisplay();
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public void reloadDisplay() {
        // The flag is set before the guard so a reload asked for before loading finishes is
        // remembered and replayed by showSubView.
        need_update = true;
        if (!load_ok){ return;}

        super.reloadDisplay();

        // Only one target is refreshed: concise_scene is used only when app_comm_preset is null.
        if (app_comm_preset != null){
            app_comm_preset.reloadDisplay(channelItem);
        }

        else if (concise_scene != null){
            concise_scene.reloadDisplay(channelItem);
        }
    }

    @Override
    public void update_Preset_Receive_Mono_St(int usb_convertItem) {
        // Unlike reloadDisplay, these update calls set no flag, so a call made before loading
        // finishes is simply dropped.
        if (!load_ok){ return;}

        super.update_Preset_Receive_Mono_St(usb_convertItem);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Receive_Mono_St(usb_convertItem);
        }
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int channelNum) {
        if (!load_ok){ return;}

        super.update_Preset_Recall_Mono_St(channelType, channelNum);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Recall_Mono_St(channelType, channelNum);
        }
    }

    @Override
    public void update_Preset_More_Mono_St(int usb_convertItem) {
        if (!load_ok){ return;}

        super.update_Preset_More_Mono_St(usb_convertItem);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_More_Mono_St(usb_convertItem);
        }
    }

    @Override
    public void update_Preset_Omit_Mono_St(int usb_convertItem) {
        if (!load_ok){ return;}

        super.update_Preset_Omit_Mono_St(usb_convertItem);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Omit_Mono_St(usb_convertItem);
        }
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int usb_presetType, int usb_variableType) {
        // Receive, recall and more notices all follow the same order: guard, superclass, then
        // app_comm_preset.
        if (!load_ok){ return;}

        super.update_Preset_Receive_Other(channelType, channelNum, usb_presetType, usb_variableType);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Receive_Other(channelType, channelNum, usb_presetType, usb_variableType);
        }
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int channelNum) {
        if (!load_ok){ return;}

        super.update_Preset_Recall_Other(channelType, channelNum);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Recall_Other(channelType, channelNum);
        }
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int usb_presetType, int usb_variableType, ArrayList<String> indexList){
        if (!load_ok){ return;}

        super.update_Preset_More_Other(channelType, channelNum, usb_presetType, usb_variableType, indexList);

        if (app_comm_preset != null){
            app_comm_preset.update_Preset_More_Other(channelType, channelNum, usb_presetType, usb_variableType, indexList);
        }
    }

    @Override
    public void update_usb_Connected() {
        if (!load_ok){ return;}

        super.update_usb_Connected();

        if (app_comm_preset != null){
            app_comm_preset.update_usb_Connected();
        }
    }

    @Override
    public void update_QuickScene_Setup() {
        // This uses the same fallback as reloadDisplay: app_comm_preset first, otherwise
        // concise_scene.
        if (!load_ok){ return;}

        super.update_QuickScene_Setup();

        if (app_comm_preset != null){
            app_comm_preset.update_QuickScene_Setup();
        }

        else if (concise_scene != null){
            concise_scene.update_QuickScene_Setup();
        }
    }
}
