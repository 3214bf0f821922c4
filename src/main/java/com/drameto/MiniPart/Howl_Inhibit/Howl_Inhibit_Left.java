/*
 * Left howl-suppression panel: a vertical column of mode buttons whose view ids match the values
 * stored in the shared SetupItem's fs_type_selete, with 0 for the off switch and 1 to 3 for the
 * numbered modes. Tapping a button highlights only that button, stores its id and posts a
 * Packet_Fs_Type_Selete command carrying the id. reload_All and update_Fs_Type_Selete reapply the
 * stored value to the buttons, and the static save_Fs_Type_Selete writes a value parsed from a
 * string without touching the UI.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Howl_Inhibit_Left extends Howl_Inhibit_Basic {
    /**
     * Fetched once when the class is initialized, then shared by every instance and by the static
     * save method.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();
    ArrayList<Basic_Button> sub_array= new ArrayList<>();
    Basic_Button l_btn_01,l_btn_02,l_btn_03,l_btn_close;
    public Howl_Inhibit_Left(Context context) {
        super(context);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        // Sets the panel heading shown by the inherited title label.
        title_tv.setText("\u52a8\u6001\u5578\u53eb\u6291\u5236");

        l_btn_01 = new Basic_Button(context);
        l_btn_02 = new Basic_Button(context);
        l_btn_03 = new Basic_Button(context);
        l_btn_close = new Basic_Button(context);

        // These ids are the selection values: check_At, the tap handler and the sent packet all
        // use getId() directly.
        l_btn_01.setId(1);
        l_btn_02.setId(2);
        l_btn_03.setId(3);
        l_btn_close.setId(0);//需要与setupItem.fs_type_selete一样
//        按钮图片
        l_btn_01.setBgImage(R.mipmap.fsfc_1_off, Basic_Button.ButtonState.ButtonState_Normal);
        l_btn_02.setBgImage(R.mipmap.fsfc_2_off, Basic_Button.ButtonState.ButtonState_Normal);
        l_btn_03.setBgImage(R.mipmap.fsfc_3_off, Basic_Button.ButtonState.ButtonState_Normal);
        l_btn_01.setBgImage(R.mipmap.fsfc_1_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        l_btn_02.setBgImage(R.mipmap.fsfc_2_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        l_btn_03.setBgImage(R.mipmap.fsfc_3_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        l_btn_01.setBgImage(R.mipmap.fsfc_1_on, Basic_Button.ButtonState.ButtonState_Selected);
        l_btn_02.setBgImage(R.mipmap.fsfc_2_on, Basic_Button.ButtonState.ButtonState_Selected);
        l_btn_03.setBgImage(R.mipmap.fsfc_3_on, Basic_Button.ButtonState.ButtonState_Selected);
        // Only the off switch has language-specific artwork; the numbered buttons use the same
        // images in both languages.
        if (ProHandle.inChinese){
            l_btn_close.setBgImage(R.mipmap.switch_off_cn, Basic_Button.ButtonState.ButtonState_Normal);
            l_btn_close.setBgImage(R.mipmap.switch_on_cn, Basic_Button.ButtonState.ButtonState_Hilighted);
            l_btn_close.setBgImage(R.mipmap.switch_on_cn, Basic_Button.ButtonState.ButtonState_Selected);
        }else {
            l_btn_close.setBgImage(R.mipmap.switch_off_en, Basic_Button.ButtonState.ButtonState_Normal);
            l_btn_close.setBgImage(R.mipmap.switch_on_en, Basic_Button.ButtonState.ButtonState_Hilighted);
            l_btn_close.setBgImage(R.mipmap.switch_on_en, Basic_Button.ButtonState.ButtonState_Selected);
        }
        sub_array.add(l_btn_01);
        sub_array.add(l_btn_02);
        // TF10 and TF12 devices show only two numbered modes; l_btn_03 is still created but is
        // added to the view only for other device types.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                break;
            default:
                sub_array.add(l_btn_03);
                break;
        }
        // The off switch is always last, and layoutSubviews gives it an extra gap above it.
        sub_array.add(l_btn_close);
        for (int i= 0;i<sub_array.size();i++) {
            Basic_Button tempView = sub_array.get(i);
            addView(tempView);
            tempView.setFontBold(true);
            tempView.setFontSize(25);
            tempView.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            //添加响应代理
            tempView.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn_) {
                    // Selection is updated locally before the packet is posted, so the highlight
                    // changes even though the post call gets a null first argument.
                    int btnId = btn_.getId();
                    check_At(btnId);
                    setupItem.fs_type_selete = btnId;
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_Fs_Type_Selete, KSEnum.SignalType.Signal_None, 0, 0, KSEnum.DataType.DataType_Int,btnId);
                }
            });
        }
        // Mode 1 is shown by default until reload_All applies the stored selection.
        check_At(1);
    }
    /******************** 强制约定大小，用于规定自定义View的大小 **************************/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        //UI布局
        size_h = UILogic.longBarH*3/2;
        size_w = size_h*287/119;
        org_x = (width-size_w)/2;
        spaceY = title_tv.max_y+UILogic.longBarH*2;
        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Button tempView = sub_array.get(i);
            // Each row is one long bar of gap plus a button height, so with the numbers above the
            // buttons are 150 px apart, starting two bars below the title.
            org_y = spaceY+(UILogic.longBarH+size_h)*i;
            if(tempView==l_btn_close){
                org_y += UILogic.longBarH;
            }
            tempView.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    /**
     * Clears every listed button first, so at most one stays selected. A value outside 0 to 3
     * leaves nothing selected.
     */
    public void check_At(int _i){
        for (int i = 0; i < sub_array.size(); i++) {
            sub_array.get(i).setSelecteMe(false);
        }
        if(_i==0){
            l_btn_close.setSelecteMe(true);
        }else if(_i==1){
            l_btn_01.setSelecteMe(true);
        }else if(_i==2){
            l_btn_02.setSelecteMe(true);
        }else if(_i==3){
            l_btn_03.setSelecteMe(true);
        }
    }

    public void reload_All(){
        check_At(setupItem.fs_type_selete);
    }

    public static void save_Fs_Type_Selete(String value_) {
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the on-screen
        // selection is not refreshed until reload_All runs.
        int value_d = Integer.valueOf(value_);
        setupItem.fs_type_selete = value_d;
    }

    public void update_Fs_Type_Selete(){
        reload_All();
    }
}
