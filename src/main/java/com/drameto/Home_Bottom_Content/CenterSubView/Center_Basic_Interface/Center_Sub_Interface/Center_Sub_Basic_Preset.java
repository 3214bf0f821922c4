/*
 * Hosts the preset or scene screen for a channel. showSubView picks the scene widget by device
 * type and keeps it in main_scene, so the layout code handles either one the same way.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.MiniPart.App_Scene.App_Concise_Scene;

public class Center_Sub_Basic_Preset extends Center_Sub_Basic_View {
    public App_Concise_Scene concise_scene;
    /**
     * Points to whichever widget showSubView created, either concise_scene or app_comm_preset.
     */
    public Basic_View main_scene;

    protected App_Comm_Preset app_comm_preset;

    public Center_Sub_Basic_Preset(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // These device types use the concise scene, so app_comm_preset stays null for
                // them.
                addView(concise_scene = new App_Concise_Scene(context, channelType));

                main_scene = concise_scene;
                break;
            default: {
                addView(app_comm_preset = new App_Comm_Preset(context, channelType));

                main_scene = app_comm_preset;
            }
            break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok)
            return;

        // Overwrites the inherited margins with values relative to the view's size. Example:
        // 1200×600 gives spaceX 100 and spaceY 40, so the frame is (100, 40, 1000, 520).
        spaceX = width / 12;
        spaceY = height / 15;
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - org_x * 2;
        size_h = height - org_y - spaceY;

        main_scene.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
