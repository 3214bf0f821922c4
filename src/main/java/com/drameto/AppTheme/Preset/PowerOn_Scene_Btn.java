/*
 * Shows a button with a title, the current power-on scene name and an arrow, and opens a
 * PopupWindow holding a PowerOn_Scene_List as a drop-down. Picking a scene closes the popup,
 * updates the label, stores the chosen item in ProHandle.powerOn_Scene, and posts a
 * Packet_Preset_Scene command carrying its index. The arrow follows the button's selected state,
 * and dismissing the popup clears that state. The popup's size is set in layoutSubviews, so layout
 * must run before a tap shows it.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class PowerOn_Scene_Btn extends Basic_Button implements Basic_Button.ButtonTap_Listener {
    Basic_Label tv_title,tv_curScene;
    Basic_Button btn_arrow;

    PowerOn_Scene_List scene_list;

    PopupWindow popupWindow;

    /**
     * The arrow mirrors the selection, switching from arrow_down to arrow_upward while the popup
     * is open.
     */
    @Override
    public void setSelecteMe(Boolean selecteMe) {
        super.setSelecteMe(selecteMe);

        btn_arrow.setSelecteMe(selecteMe);
    }

    public PowerOn_Scene_Btn(Context context) {
        super(context);
        setBgImage(R.mipmap.bg_poweron_scene, ButtonState.ButtonState_Normal);

        addView(tv_title = new Basic_Label(context));
        addView(tv_curScene = new Basic_Label(context));
        addView(btn_arrow = new Basic_Button(context));

        tv_title.setText(R.string.home_160);
        tv_title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_title.setFontBold(true);
        tv_title.setTextColor(R.color.black);

        tv_curScene.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_curScene.setTextColor(R.color.white);
        tv_curScene.setText(ProHandle.powerOn_Scene().name);

        btn_arrow.setBgImage(R.mipmap.arrow_down, ButtonState.ButtonState_Normal);
        btn_arrow.setBgImage(R.mipmap.arrow_upward, ButtonState.ButtonState_Selected);

        setDelegate(this);

        scene_list = new PowerOn_Scene_List(context);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(scene_list);
        // A touch outside closes the popup, and onDismiss then turns the arrow back down.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelecteMe(false);
            }
        });

        scene_list.setDelegate(new PowerOn_Scene_List.PowerOn_Scene_List_Listener() {
            @Override
            public void powerOn_Scene(Basic_Button view) {
                popupWindow.dismiss();

                tv_curScene.setText(view.title);

                // The tapped button's id is its position in the scene list, because
                // PowerOn_Scene_List calls setId(i); the same index picks the scene item and is
                // sent as the Int value of the command.
                int index = view.getId();
                ProHandle.powerOn_Scene = ProHandle.getScenePresetItems().get(index);

                //发命令: 2,1,Int,index
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Preset_Scene, KSEnum.SignalType.Signal_GlobalPreset, 2,1, KSEnum.DataType.DataType_Int,index);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The title takes 253/709 of the width, so a 709-wide button gives it 253.
        size_w = width*253/709;
        size_h = height;
        tv_title.setFrame_2(org_x, org_y, size_w, size_h);

        // The arrow is a square half the height, centred vertically, with half its width free on
        // the right; at height 72 it is 36 square, 18 from the top, at x = width-54.
        size_h = height/2;
        size_w = size_h;

        space = (height - size_h)/2;
        org_x = width-size_w-size_w/2;
        org_y = space;
        btn_arrow.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = tv_title.max_x;
        org_y = 0;
        // The scene name fills the gap between the title and the arrow.
        size_w = btn_arrow.min_x - org_x;
        size_h = height;
        tv_curScene.setFrame_2(org_x,org_y,size_w,size_h);

        // The popup is as wide as everything right of the title.
        size_w = width - tv_title.max_x;

        ArrayList<PresetChildItem> scenePresetItems = ProHandle.getScenePresetItems();
        // Height matches PowerOn_Scene_List's layout: n bars, n-1 one-pixel gaps and half a bar
        // for the pointer. For example, 4 scenes with longBarH 72 give 288+3+36 = 327.
        popupWindow.setHeight(UILogic.longBarH*scenePresetItems.size()+(scenePresetItems.size()-1)+UILogic.longBarH/2);
        popupWindow.setWidth(size_w);
    }

    @Override
    public void btn_Touch(Basic_Button view) {
        view.setSelecteMe(true);
        // Offsets the drop-down by the title label's size_w so it opens under the scene name.
        popupWindow.showAsDropDown(view,tv_title.size_w,0);
    }

    public void update_powerOn_Scene(String value ){
        tv_curScene.setText(value);
    }
}
