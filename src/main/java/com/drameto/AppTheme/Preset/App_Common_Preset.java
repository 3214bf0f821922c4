/*
 * Builds the preset panel: a top row holding an input bar with the current preset name, a save
 * button, an optional current-effect button and an optional power-on scene button, with a
 * Preset_List_Group below. Which optional buttons exist is decided once, in the constructor, from
 * the channel type and the static DeviceItem.deviceType. layoutSubviews places only the buttons
 * that were created. Every button tap and list event is relayed to the single
 * App_Common_Preset_Listener, and each relay is skipped when no delegate is set.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class App_Common_Preset extends Basic_View {

    public interface  App_Common_Preset_Listener{
        void save_auto_load();
        void save();
        void delete();
        void copy_to_usb();
        void copy_to_internal();
        void recall();
        void checkChildItem(PresetChildItem presetChildItem);
    }

    private App_Common_Preset_Listener delegate;

    public void setDelegate(App_Common_Preset_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Kept so layoutSubviews can widen the current-effect button for the global preset.
     */
    KSEnum.ChannelType channelTypel;
    public Top_Input_Bar input_bar;
    public Preset_List_Group list_group;
    public Basic_Button cur_effect_Btn;
    public PowerOn_Scene_Btn powerOn_Scene_Btn ;
    public Basic_Button save_Btn;

    public App_Common_Preset(final Context context, final KSEnum.ChannelType channelType) {
        super(context);
        this.channelTypel = channelType;

        ///////////bar部分
        addView(input_bar = new Top_Input_Bar(context));


        addView(save_Btn= new Basic_Button(context));

        // On S1_1216 the save button is image only; other devices get a round background plus a
        // text title that turns from white to black when highlighted.
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
                save_Btn.setBgImage(R.mipmap.s1_1216_save_off, Basic_Button.ButtonState.ButtonState_Normal);
                save_Btn.setBgImage(R.mipmap.s1_1216_save_on, Basic_Button.ButtonState.ButtonState_Hilighted);
                break;
            default:
                save_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
                save_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);

                save_Btn.setTitle(R.string.home_035, Basic_Button.ButtonState.ButtonState_Normal);
                save_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                save_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
                break;
        }


        // The FX channel gets a current-effect button with no tap delegate set here.
        if (channelType == KSEnum.ChannelType.ChannelType_FX) {
            addView(cur_effect_Btn = new Basic_Button(getContext()));
            cur_effect_Btn.setBgImage(R.mipmap.bg_cur_effect, Basic_Button.ButtonState.ButtonState_Normal);
            cur_effect_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        }


        // On S1_1216 the global preset gets its own current-effect button, and its tap asks the
        // delegate to save the auto-load preset. FX and GlobalPreset are different channel types,
        // so at most one of these two blocks creates cur_effect_Btn.
        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216:
                if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    addView(cur_effect_Btn = new Basic_Button(getContext()));
                    cur_effect_Btn.setBgImage(R.mipmap.s1_1216_bg_cur_effect, Basic_Button.ButtonState.ButtonState_Normal);
                    cur_effect_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                        @Override
                        public void btn_Touch(Basic_Button view) {
                            //S1 cur_effect preset:
                            if (delegate!=null) {
                                delegate.save_auto_load();
                            }
                        }
                    });
                }
                break;
        }

        // Only the global preset retitles the bar, and only RS6012 and RS6015 add the power-on
        // scene button; in every other case powerOn_Scene_Btn stays null.
        if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset){
            input_bar.title_TV.setText(R.string.home_161);
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    powerOn_Scene_Btn = new PowerOn_Scene_Btn(getContext());
                    addView(powerOn_Scene_Btn);
                    break;
            }
        }

        save_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                if (delegate!=null) {
                    delegate.save();
                }
            }
        });

        // The list's recall, delete, copy and item-check events are passed straight through to
        // this view's delegate.
        addView(list_group = new Preset_List_Group(context,channelType));
        list_group.setDelegate(new Preset_List_Group.Preset_List_Group_Listener() {
            @Override
            public void checkChildItem(PresetChildItem presetChildItem) {
                if (delegate!=null){
                    delegate.checkChildItem(presetChildItem);
                }
            }

            @Override
            public void recall() {
                if (delegate!=null){
                    delegate.recall();
                }
            }

            @Override
            public void delete() {
                if (delegate!=null){
                    delegate.delete();
                }
            }

            @Override
            public void copy_to_usb() {
                if (delegate!=null){
                    delegate.copy_to_usb();
                }
            }

            @Override
            public void copy_to_internal() {
                if (delegate!=null){
                    delegate.copy_to_internal();
                }
            }

        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Horizontal gaps are a tenth of the width, and vertical gaps a fifteenth of the height.
        spaceX = width/10;
        spaceY = height/15;

        org_x = 0;
        org_y = 0;
        size_h = UILogic.longBarH;
        // Every top-row item shares the bar height; the input bar keeps a 655:72 ratio, so a
        // 72-pixel bar is 655 wide.
        size_w = size_h*655/72;
        input_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = input_bar.max_x+spaceX;
        // The save button uses 215:98; with h 72, integer math gives 72*215/98 = 157.
        size_w = size_h*215/98;
        save_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        if (cur_effect_Btn!=null) {
            org_x = save_Btn.max_x + spaceX;
            // The current-effect button is 264:72, or 860:144 for the global preset; at h 72 that
            // is 264 or 430.
            size_w = size_h * 264 / 72;
            if (channelTypel == KSEnum.ChannelType.ChannelType_GlobalPreset){
                //S1 显示的button稍大一点
                size_w = size_h*860/144;
            }

            cur_effect_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        }

        if (powerOn_Scene_Btn!=null){
            // The power-on button is seven bar heights wide and right-aligned, e.g. 504 wide at h
            // 72. It is placed independently of the other top-row buttons.
            size_w = size_h*7;
            org_x = width-size_w;
            powerOn_Scene_Btn.setFrame_2(org_x,org_y,size_w,size_h);
        }

        org_x = 0;
        // The list starts one spaceY below the top row, spans the full width (org_x is 0), and
        // leaves spaceY free at the bottom.
        org_y = save_Btn.max_y+spaceY;
        size_w = width - org_x*2;
        size_h = height - org_y - spaceY;
        list_group.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setCurPreset(PresetChildItem curPresetItem){
        // A null preset clears the displayed name.
        if (curPresetItem!=null) {
            input_bar.info_TV.setText(curPresetItem.name);
        }else{
            input_bar.info_TV.setText("");
        }
    }

    /**
     * Requires powerOn_Scene_Btn, which exists only for the global preset on RS6012 or RS6015.
     */
    public void update_powerOn_Scene(String sceneName){
        powerOn_Scene_Btn.update_powerOn_Scene(sceneName);
    }
}
