/*
 * Hosts the scene screen and picks its content by device type. TF10, TF12 and MG12 get the compact
 * six-slot scene panel, and every other type gets the common preset view. Both are reached through
 * main_scene for layout. The update callbacks it receives are passed on to whichever view was
 * created, using null checks because only one of the two exists. After a preset "more" reply, the
 * compact panel's titles are refreshed from the cache.
 */
package com.drameto.MiniPart.App_Scene;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Scene_Controller extends Update_Center_Controller {

    /**
     * Whichever of the two views viewDidLoad created. viewWillLayoutSubviews positions it, so
     * viewDidLoad must run first.
     */
    public Basic_View main_scene;
    public App_Concise_Scene concise_scene;
    public App_Comm_Preset app_common_preset;
    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        hiddenNavBar(false);
        // Each branch creates exactly one view, so the other field stays null for the controller's
        // lifetime.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                setTitle(R.string.home_313);
                concise_scene = new App_Concise_Scene(context, KSEnum.ChannelType.ChannelType_GlobalPreset);
                addView(concise_scene);
                main_scene = concise_scene;
                break;
            default:
                setTitle(R.string.home_024);
                app_common_preset = new App_Comm_Preset(context,KSEnum.ChannelType.ChannelType_GlobalPreset);
                addView(app_common_preset);
                app_common_preset.reloadDisplay(null);
                main_scene = app_common_preset;
                break;
        }
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // The compact panel fills the whole area below the navigation bar, with no
                // margins.
                org_x = 0;
                org_y = nav_bar.max_y;
                size_w = width;
                size_h = height - org_y;
                break;
            default:
                // The common preset view is inset by spaceX on both sides and by spaceY above and
                // below. With width 1000 and spaceX 20, it is 960 wide.
                org_x = spaceX;
                org_y = nav_bar.max_y + spaceY;

                size_w = width - org_x * 2;
                size_h = height - org_y - spaceY;
                break;
        }

        main_scene.setFrame_2(org_x,org_y,size_w,size_h);
    }


    @Override
    public void update_usb_Connected() {
        super.update_usb_Connected();

        if(app_common_preset != null){
            app_common_preset.update_usb_Connected();
        }
    }

    @Override
    public void update_QuickScene_Setup() {
        super.update_QuickScene_Setup();

        // The compact layout re-reads its button titles. The common view refreshes its USB data
        // before its scene setup.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                concise_scene.update_QuickScene_Setup();
                break;
            default:
                if(app_common_preset != null){
                    app_common_preset.update_usb_Connected();
                }

                app_common_preset.update_QuickScene_Setup();
                break;
        }


    }


    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int channelNum, int index, int value) {
        super.update_Preset_Receive_Other(type,channelNum,index,value);


        if(app_common_preset != null){
            app_common_preset.update_Preset_Receive_Other(type,channelNum,index,value);
        }

    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType type, int recall_index) {
        super.update_Preset_Recall_Other(type,recall_index);


        if(app_common_preset != null){
            app_common_preset.update_Preset_Recall_Other(type,recall_index);
        }

    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType type, int channelNum, int more_type, int index, ArrayList<String> preset_Array) {

        super.update_Preset_More_Other(type,channelNum,more_type,index,preset_Array);

        if(app_common_preset != null){
            app_common_preset.update_Preset_More_Other(type,channelNum,more_type,index,preset_Array);
        }


        // Rename, save, import, export and delete replies arrive here, so the compact panel
        // reloads its titles from the updated cache.
        if(concise_scene != null){
            concise_scene.update_QuickScene_Setup();
        }

    }



    @Override
    public void reload_All_Show() {
        // Does nothing unless ProHandle.update_bottom is set. The compact panel has nothing to
        // refresh here either.
        if(!ProHandle.update_bottom)return;

        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                break;
            default:

                if(app_common_preset != null){
                    app_common_preset.reload_All_Show();
                }
                break;
        }



    }



}
