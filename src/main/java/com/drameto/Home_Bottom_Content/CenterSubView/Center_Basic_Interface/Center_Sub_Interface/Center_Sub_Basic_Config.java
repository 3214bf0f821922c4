/*
 * Builds and positions a channel settings panel: a name row with rename, link and assign buttons,
 * a phantom-power block, a phase-or-delay toggle, a seek bar for gain, trim or delay, howl and fx
 * controls, a high-impedance switch and a pan strip. showSubView creates the widgets and registers
 * this object as their delegate, and layoutSubviews then frames them. User input arrives through
 * the widget callbacks, which update this panel's own display through its public setters and then
 * notify the registered Center_Sub_Basic_Config_Listener. Outside code pushes device state back
 * through the same setters, which only change what is shown.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Setup_Bottom_Pan_Content;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Delay;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Phantom;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Center_Sub_Basic_Config extends Center_Sub_Basic_View
implements Setup_Bottom_Pan_Content.Setup_Bottom_Pan_ContentListener,Basic_SeekBar.SeekBar_Change_Listener,
Basic_Button.ButtonTap_Listener,Switch_Bar.Switch_Bar_Listener{
    /**
     * Callbacks fired after user input. Boolean arguments carry a button's new selected state
     * after it was toggled; float arguments carry the raw progress of the bar that moved.
     */
    public interface Center_Sub_Basic_Config_Listener{
        void reName();
        void mainAssign(Boolean aBoolean);
        void link_Touch(Boolean aBoolean);
        void phantom_Touch(Boolean aBoolean);
        void phase_or_delay_Touch(Boolean aBoolean);
        void high_z_Block(Boolean aBoolean);
        void gain_or_delay_Change(float gain_or_delay);
        void pan_Change(float progress);
        void howl_state_Block(Boolean bState);
        void howl_freq_Block(float howl_freq);
        void fx_state_Block(Boolean bState);
    }
    /**
     * The seek bar and button handlers return at once while no listener is set, so those touches
     * do not update this panel's display either.
     */
    public void setCenter_Config_Listener(Center_Sub_Basic_Config_Listener center_Config_Listener) {
        this.center_Config_Listener = center_Config_Listener;
    }

    protected Center_Sub_Basic_Config_Listener center_Config_Listener;

    protected Top_Input_Bar name_bar;
    protected Basic_Button rename_btn;
    protected Basic_Button link_btn;
    protected Basic_Button assign_btn;
    protected Setup_Center_Phantom center_Phantom;
    protected Setup_Center_Delay center_delay;
    protected Basic_Button phase_or_delay_Btn;
    protected Full_Info_Bar full_center_Bar;
    protected Basic_SeekBar center_Bar;
    protected Basic_Button howl_freq_Btn;
    protected Basic_Button fx_Btn;
    protected Basic_SeekBar howl_freq_Bar;
    protected Full_Info_Bar full_howl_freq_Bar;
    protected Switch_Bar high_zBar;
    protected Setup_Bottom_Pan_Content pan_Content;
    protected Basic_Button ble_st_mode;


    /**
     * Holds the bar that last began a touch, so its focus highlight can be cleared when the user
     * starts dragging the pan bar or a seek bar. It is null until the first touch.
     */
    protected Basic_View lastSeekBar;

    public Center_Sub_Basic_Config(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        /* 设置背景 */
        setBackground(getResources().getDrawable(R.mipmap.center_sub_setup_bg));
        /* 通道名 */
        addView(name_bar = new Top_Input_Bar(context));
        name_bar.title_TV.setText(R.string.home_135);
        /* 重命名 */
        addView(rename_btn = new Basic_Button(context));
        // Rename styles its Hilighted state because it acts as a momentary press, while link and
        // assign style Selected because btn_Touch toggles their selecteMe.
        rename_btn.setTitle(R.string.home_083, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        rename_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        rename_btn.setDelegate(this);
        /* link */
        addView(link_btn = new Basic_Button(context));
        link_btn.setTitle(R.string.home_034, Basic_Button.ButtonState.ButtonState_Normal);
        link_btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        link_btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Selected);
        link_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        link_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        link_btn.setDelegate(this);
        /* assign */
        addView(assign_btn = new Basic_Button(context));
        assign_btn.setTitle(R.string.home_052, Basic_Button.ButtonState.ButtonState_Normal);
        assign_btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        assign_btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Selected);
        assign_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        assign_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        assign_btn.setDelegate(this);
        /* 幻象电源 */
        addView(center_Phantom = new Setup_Center_Phantom(context));
        // Only the inner phantom button is given this delegate, and btn_Touch recognises it by
        // comparing against center_Phantom.phantom_Btn.
        center_Phantom.phantom_Btn.setDelegate(this);
        /* 延迟 */
        center_delay = new Setup_Center_Delay(context);
        /* 按压按钮 */
        addView(phase_or_delay_Btn = new Basic_Button(context));
        phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Selected);
        phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        phase_or_delay_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        phase_or_delay_Btn.setDelegate(this);
        // Runs after the generic styling, so for TF10, TF12 and MG12 it sets the selected-state
        // image and title colour again: a ks_0003 image with a white title instead of black.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
                phase_or_delay_Btn.setBgImage(R.mipmap.ks_0003,Basic_Button.ButtonState.ButtonState_Selected);
                phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Selected);
                break;
            default:
                break;
        }
        // Picks the toggle's title by model. TQ18, S1_1216 and TQ22 get home_252, TF10, TF12 and
        // MG12 get no title, and every other model gets home_086.
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_TQ22:
                phase_or_delay_Btn.setTitle(R.string.home_252, Basic_Button.ButtonState.ButtonState_Normal);
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                /* 这些机型不设置标题 */
                break;
            default:
                phase_or_delay_Btn.setTitle(R.string.home_086, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }

        /* gain or delay Bar */
        center_Bar = new Basic_SeekBar(context);
        addView(full_center_Bar = new Full_Info_Bar(context,center_Bar));
        full_center_Bar.setTitle(R.string.home_063);
        center_Bar.setDelegate(this);

        /* howl freq 按钮 */
        howl_freq_Btn = new Basic_Button(context);
        // The four models in the first group get wide 200x50 images and the home_339 title;
        // layoutSubviews widens this button to four times its height for the same models.
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                howl_freq_Btn.setTitle(R.string.home_339, Basic_Button.ButtonState.ButtonState_Normal);
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_200_50_off,Basic_Button.ButtonState.ButtonState_Normal);
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_200_50_on,Basic_Button.ButtonState.ButtonState_Selected);
                break;
            default:
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Selected);
                howl_freq_Btn.setTitle(R.string.home_151, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }
        howl_freq_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        howl_freq_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        howl_freq_Btn.setDelegate(this);
        /* fx按钮 */
        fx_Btn = new Basic_Button(context);
        fx_Btn.setTitle(R.string.home_224, Basic_Button.ButtonState.ButtonState_Normal);
        fx_Btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        fx_Btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Selected);
        fx_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        fx_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        fx_Btn.setDelegate(this);
        /* howl freq bar */
        howl_freq_Bar = new Basic_SeekBar(context);
        full_howl_freq_Bar = new Full_Info_Bar(context,howl_freq_Bar);
        full_howl_freq_Bar.setTitle(R.string.home_152);
        howl_freq_Bar.setDelegate(this);

        // Limits the howl bar to 1..7. setHowl_freq shows the value rounded with an Hz suffix, so
        // 3.0 reads "3Hz".
        howl_freq_Bar.setRange(1,7);

        /* pan content */
        addView(pan_Content = new Setup_Bottom_Pan_Content(context));
        pan_Content.setSetup_Pan_Listener(this);
        // The pan bar starts unfocused and only gains focus when a drag starts in
        // onStartTrackingTouch.
        pan_Content.setFocus(false);
        /* high_z_bar */
        high_zBar = new Switch_Bar(context);
        // The high-impedance switch is created hidden and reports through switch_Block; its two
        // tips are the normal and high-impedance labels.
        high_zBar.hidden(true);
        high_zBar.setDelegate(this);
        high_zBar.setBarTip("正常","高阻抗");

        // In preview mode the composite widgets are told to use preview sizing, and the rename
        // button is hidden.
        if (forPreview){
            name_bar.setForPreview(forPreview);
            center_Phantom.setForPreview(forPreview);
            full_howl_freq_Bar.setForPreview(forPreview);
            high_zBar.setForPreview(forPreview);
            pan_Content.setForPreview(forPreview);
            full_center_Bar.setForPreview(forPreview);
            center_delay.setForPreview(forPreview);
            rename_btn.hidden(true);
        }

        /* ble 模式按钮 */
        ble_st_mode = new Basic_Button(context);
        ble_st_mode.setTitle(R.string.home_224, Basic_Button.ButtonState.ButtonState_Normal);
        ble_st_mode.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        ble_st_mode.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Selected);
        ble_st_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        ble_st_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        ble_st_mode.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Nothing is framed until load_ok is true, so calls made before that leave every child
        // where it was.
        if (!load_ok){return;}

        org_x = spaceX;
        org_y = spaceY;
        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        // The name bar keeps a 655:72 width-to-height ratio, and the three buttons after it use
        // 215:98. Integer division truncates, so a height of 49 gives buttons 10535/98 = 107 wide.
        size_w = size_h*655/72;
        name_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = name_bar.max_x+spaceX;
        size_w = size_h*215/98;
        rename_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = rename_btn.max_x+spaceX;
        link_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = link_btn.max_x+spaceX;
        assign_btn.setFrame_2(org_x,org_y,size_w,size_h);
        /* center phantom */
        int centerH = height/4;

        org_x = spaceX;
        org_y = (height-centerH)/2;
        size_w = width/2-org_x;
        size_h =centerH;

        center_delay.setFrame_2(org_x,org_y,size_w,size_h);
        center_Phantom.setFrame_2(org_x,org_y,size_w,size_h);
        /* phase or delay */

        org_x = center_delay.max_x+space;
        org_y = center_Phantom.org_y+spaceY/2;
        if (forPreview){
            org_y = center_Phantom.min_y;
        }

        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        size_w = size_h*215/98;

        phase_or_delay_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = phase_or_delay_Btn.min_x;
        org_y = phase_or_delay_Btn.max_y+spaceY/2;

        size_h = UILogic.longBarH*2;
        if (forPreview){
            size_h = UILogic.previewH*2;
        }
        // The value bar runs from the toggle's left edge to the right margin and is two
        // bar-heights tall, so the high-impedance switch and the howl bar can copy its width.
        size_w = width-spaceX-phase_or_delay_Btn.min_x;
        full_center_Bar.setFrame_2(org_x,org_y,size_w,size_h);

        /* high_z */
        org_x = phase_or_delay_Btn.max_x;
        org_y = phase_or_delay_Btn.org_y;
        size_h = UILogic.longBarH;
        if (forPreview){
            size_h = UILogic.previewH;
        }
        size_w = full_center_Bar.width;
        high_zBar.setFrame_2(org_x,org_y,size_w,size_h);

        // The howl button and the fx button below it form a left column that starts on the
        // toggle's row and copies the toggle's size, except for the wide models. The howl bar
        // copies the value bar's frame but starts at the left margin.
        org_x = spaceX;
        org_y = phase_or_delay_Btn.min_y;
        size_h = phase_or_delay_Btn.size_h;
        size_w = phase_or_delay_Btn.size_w;
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                size_w = 4*size_h;
                break;
            default:
                break;
        }
        howl_freq_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = howl_freq_Btn.max_y+spaceY/2;
        fx_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = full_center_Bar.height;
        size_w = full_center_Bar.width;
        org_y = full_center_Bar.min_y;
        full_howl_freq_Bar.setFrame_2(org_x,org_y,size_w,size_h);
        /* pan Content */
        org_x = spaceX*3;
        size_h = UILogic.longBarH*2;
        org_y = height-spaceY*3-UILogic.longBarH;
        if (forPreview){
            size_h = UILogic.previewH*2;
            org_y = height-spaceY*3-UILogic.previewH;
        }
        size_w = width-org_x*2;
        pan_Content.setFrame_2(org_x,org_y,size_w,size_h);
    }
    @Override
    public void onProgressChanged(Setup_Bottom_Pan_Content pan, float progress) {
        setPan(progress);
        if (center_Config_Listener!=null) {
            center_Config_Listener.pan_Change(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Setup_Bottom_Pan_Content pan) {
        // Only clears the value bar's focus. If lastSeekBar is howl_freq_Bar, its focus is left as
        // it is.
        if (lastSeekBar==center_Bar){
            center_Bar.setFocus(false);
        }
        pan.pan_bar.setFocus(true);
        lastSeekBar = pan.pan_bar;
    }
    @Override
    public void onStopTrackingTouch(Setup_Bottom_Pan_Content seekBar) {

    }
    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // The value bar's meaning follows the channel type. For AES and Mono it is gain, shown as
        // "%.0fdB", so -3.4 reads "-3dB". For USB it is trim with one decimal, so -3.4 reads
        // "-3.4dB". For every other type it is a delay time passed to center_delay. All three
        // report through gain_or_delay_Change.
        if (center_Config_Listener==null){return;}
        if (seekBar==center_Bar){
            switch (channelItem.channelType){
                case ChannelType_AES:
                case ChannelType_Mono:
                    setGain(progress);
                    break;
                case ChannelType_USB:
                    setCurTrim(progress);
                    break;
                default:
                    setDelay(progress);
                    break;
            }
            center_Config_Listener.gain_or_delay_Change(progress);
        }else if (seekBar==howl_freq_Bar){
            setHowl_freq(progress);
            center_Config_Listener.howl_freq_Block(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Mirrors the pan handler: if the pan bar held focus it loses it, and the touched seek bar
        // takes focus.
        if (lastSeekBar==pan_Content.pan_bar){
            pan_Content.pan_bar.setFocus(false);
        }
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }


    @Override
    public void btn_Touch(Basic_Button btn) {
        // Matches the source button by identity and leaves any other button ignored.
        if (center_Config_Listener==null){ return;}
        if (btn==center_Phantom.phantom_Btn){
            final Basic_Button button = btn;

            // The confirmation text depends on the current phantom state: home_137 when off,
            // home_138 when on. The state only changes when the user confirms; cancel leaves the
            // button as it was.
            int bMute = R.string.home_137;
            if (button.selecteMe) bMute = R.string.home_138;
            final Confirm_Operation operation = ProHandle.confirm();
            operation.setDetail(bMute);
            show_Dialog(operation,UILogic.tip_popW,UILogic.tip_popH);
            operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener(){
                @Override
                public void confirm() {
                    // The toggle runs first, so the listener and setPhantom both receive the new
                    // state. setPhantom then applies that same value to the same button.
                    Basic_Button button1 = button;
                    button1.setSelecteMe(!button1.selecteMe);
                    center_Config_Listener.phantom_Touch(button.selecteMe);
                    setPhantom(button.selecteMe);
                }
                @Override
                public void cancel() {

                }
            });

        }else if (btn==phase_or_delay_Btn){
            // The listener is told before the channel-specific setter runs. setPhase and
            // setDelayOn both select this same button, so the display ends up the same on either
            // branch.
            Basic_Button button = btn;
            button.setSelecteMe(!button.selecteMe);
            center_Config_Listener.phase_or_delay_Touch(button.selecteMe);
            switch (channelItem.channelType){
                case ChannelType_AES:
                case ChannelType_Mono:
                    setPhase(button.selecteMe);
                    break;
                default:
                    setDelayOn(button.selecteMe);
                    break;
            }
        }else if (btn==link_btn){
            Basic_Button button = btn;
            button.setSelecteMe(!button.selecteMe);
            center_Config_Listener.link_Touch(button.selecteMe);
        }else if (btn==rename_btn){
            // Rename only asks the listener to handle it; no button state changes here.
            center_Config_Listener.reName();
        }else if (btn==assign_btn){
            Basic_Button button = btn;
            button.setSelecteMe(!button.selecteMe);
            center_Config_Listener.mainAssign(button.selecteMe);
        }else if (btn==howl_freq_Btn){
            Basic_Button button = btn;
            button.setSelecteMe(!button.selecteMe);
            center_Config_Listener.howl_state_Block(button.selecteMe);
        }else if (btn==fx_Btn){
            Basic_Button button = btn;
            button.setSelecteMe(!button.selecteMe);
            center_Config_Listener.fx_state_Block(button.selecteMe);
        }
    }
    @Override
    public void switch_Block(Boolean bState) {
        // Forwards the switch state to the listener; this panel keeps no copy of it.
        center_Config_Listener.high_z_Block(bState);
    }

    /**
     * Rounds to whole decibels for the value bar's readout, so 5.6 reads "6dB".
     */
    private void setChangeInfo(float value){
        String infoStr = String.format("%.0fdB",value);
        full_center_Bar.setChangeInfo(infoStr);
    }

    public void setChannelName(String channelName){
        name_bar.info_TV.setText(channelName);
    }
    /**
     * Resolves a string resource id through ProHandle.gc_string, then shows the result like a
     * plain name.
     */
    public void setChannelName(int channelName){
        setChannelName(ProHandle.gc_string(channelName));
    }

    /**
     * This and the setters below only change what is shown and never call the listener, so pushing
     * device state in does not echo back as a user change.
     */
    public void setLink(Boolean bState){
        link_btn.setSelecteMe(bState);
    }

    public void setAssign(Boolean bState){
        assign_btn.setSelecteMe(bState);
    }
    public void setPhantom(Boolean bState){
        center_Phantom.phantom_Btn.setSelecteMe(bState);
    }
    public  void setPhase(Boolean bState){
        phase_or_delay_Btn.setSelecteMe(bState);
    }
    public void setGain(float value){
        center_Bar.setCurrentValue(value);
        setChangeInfo(value);
    }

    public  void setDelayOn(Boolean bState){
        phase_or_delay_Btn.setSelecteMe(bState);
    }
    /**
     * Moves the value bar and updates the delay widget's time, but does not change the value bar's
     * text readout the way setGain and setCurTrim do.
     */
    public void setDelay(float value){
        center_Bar.setCurrentValue(value);

        center_delay.setTime(value);
    }
    /**
     * Unlike setGain, this keeps one decimal in the readout, so 2.25 shows "2.2dB" or "2.3dB"
     * depending on how String.format rounds it.
     */
    public void setCurTrim(float value){
        String setChangeStr = String.format("%.1fdB",value);
        full_center_Bar.setChangeInfo(setChangeStr);
        center_Bar.setCurrentValue(value);
    }

    public void setPan(float value){
        pan_Content.setPanValue(value);
    }

    /**
     * Sets the howl readout text before moving the bar, so the text follows the value even though
     * the bar is limited to 1..7.
     */
    public void setHowl_freq(float value){
        String infoStr = String.format("%.0fHz",value);
        full_howl_freq_Bar.setChangeInfo(infoStr);
        howl_freq_Bar.setCurrentValue(value);
    }
    public void setFx_State(Boolean bState){
        fx_Btn.setSelecteMe(bState);
    }
}
