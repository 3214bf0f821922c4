package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Config;
import com.drameto.mu_22_mid.R;

/**
 * Config page for one channel. Each change is written into channelItem (and into
 * side_channelItem when ProHandle.canSaveSide allows) and sent as Packet_Setup with the index of
 * the setting: 0 name, 1 link, 2 phantom, 3 gain / trim / delay, 4 phase or delay on, 5 pan,
 * 6 high-z, 7 howl on, 8 howl frequency, 9 fx. Main assign uses Packet_Btn_Assign, as on the
 * Assign page. save_Setup applies the same indexes to a received packet.
 */
public class Center_Sub_Comm_Config extends Center_Sub_Basic_Config implements
        Center_Sub_Basic_Config.Center_Sub_Basic_Config_Listener {

    /**
     * The page is its own listener, so every user action on the shared widgets of
     * Center_Sub_Basic_Config comes back to the overrides below.
     */
    public Center_Sub_Comm_Config(Context context) {
        super(context);

        setCenter_Config_Listener(this);
    }

    /**
     * AES and Mono use the shared bar for gain and the button for phase, USB uses the bar for
     * trim, every other type uses both for delay; the same split as Center_Sub_Basic_Config.
     */
    private static Boolean isDelayType(KSEnum.ChannelType type) {
        switch (type) {
            case ChannelType_AES:
            case ChannelType_Mono:
            case ChannelType_USB:
                return false;
            default:
                return true;
        }
    }

    protected void showSubView() {
        // getContext() must be an Activity. The views are built on the UI thread after this
        // returns; load_ok and need_update replay a reloadDisplay that comes earlier.
        final Activity activity = (Activity) this.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This creates the shared widgets, so it must run before the type-specific
                        // ranges, titles and extra views below are set on them.
                        Center_Sub_Comm_Config.super.showSubView();

                        switch (channelType) {
                            case ChannelType_AES:
                            case ChannelType_Mono:
                                center_Bar.setRange(-20, 60);
                                break;
                            case ChannelType_USB:
                                // USB has a trim only: no phase and no delay.
                                center_Bar.setRange(-30, 30);
                                center_Bar.setPrecision(0.1f);
                                phase_or_delay_Btn.hidden(true);
                                break;
                            default:
                                // Outputs and FX: the delay readout takes the phantom's place.
                                center_Bar.setRange(0, 1000);
                                center_Bar.setPrecision(0.1f);
                                full_center_Bar.setTitle(R.string.home_074);
                                switch (DeviceItem.deviceType) {
                                    case DeviceType_TF10:
                                    case DeviceType_TF12:
                                    case DeviceType_MG12:
                                        /* 这些机型的按钮没有标题 */
                                        break;
                                    default:
                                        phase_or_delay_Btn.setTitle(R.string.home_032, Basic_Button.ButtonState.ButtonState_Normal);
                                        break;
                                }
                                center_Phantom.hidden(true);
                                addView(center_delay);
                                break;
                        }

                        // High impedance is an input switch of the mono channels.
                        if (channelType == KSEnum.ChannelType.ChannelType_Mono) {
                            addView(high_zBar);
                            high_zBar.hidden(false);
                        }

                        // Set before layoutSubviews and the replay, because reloadDisplay returns
                        // at once while load_ok is false.
                        load_ok = true;
                        layoutSubviews();

                        if (need_update) {
                            reloadDisplay();
                        }
                    }
                });
            }
        }).start();
    }

    /***********************	RELOAD_DISPLAY   *********************/

    @Override
    public void reloadDisplay() {
        // Set even when the views are not built yet, so the first reloadDisplay call is remembered
        // and showSubView can replay it.
        need_update = true;
        if (!load_ok) {
            return;
        }

        // A user-set name for the current language wins over the default name.
        setChannelName(channelItem.change_name());
        setLink(channelItem.config_link);
        setAssign(channelItem.mainAssign);
        setPhantom(channelItem.config_phantomOn);
        switch (channelItem.channelType) {
            case ChannelType_AES:
            case ChannelType_Mono:
                setPhase(channelItem.config_phaseOn);
                setGain(channelItem.config_gain);
                break;
            case ChannelType_USB:
                setCurTrim(channelItem.config_trim);
                break;
            default:
                setDelayOn(channelItem.config_delayOn);
                setDelay(channelItem.config_delay);
                break;
        }
        high_zBar.setOnState(channelItem.high_z);
        setPan(channelItem.config_currentPan);

        // The page is shared by all channels of its type, so what is shown is decided per channel:
        // link only for a pair (the Main pair is always joined), assign only for channels that can
        // go to Main, phantom and pan where the strip has them.
        link_btn.hidden(!channelItem.haveSide || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main);
        assign_btn.hidden(!ProHandle.getMainAssignChItemArray().contains(channelItem));
        // Delay types hid the phantom for good in showSubView; checking show_48v for them would
        // show it again.
        if (!isDelayType(channelType)) {
            center_Phantom.hidden(!channelItem.show_48v);
        }
        pan_Content.hidden(!channelItem.show_pan);
    }

    /***********************	触发  ********************/

    @Override
    public void reName() {
        Rename_Channel_Pop pop = new Rename_Channel_Pop(context);
        pop.setPre_name(channelItem.change_name());
        // The dialog is 3/4 of the page height wide and half of it tall; with integer maths a
        // height of 400 gives 400 / 2 * 3 / 2 = 300 by 200.
        show_TF_CusDialog(pop, height / 2 * 3 / 2, height / 2);

        pop.setDelegate(new Rename_Channel_Pop.Rename_Channel_Pop_Listener() {
            @Override
            public void rename_Channel(String str) {
                // Cut to 8 characters as on the DCA page. An empty name is not sent: the app drops
                // an empty value on receive, and an empty user name already means the default name,
                // so the channel keeps the name it has.
                String newStr = str;
                // str must not be null here. The cut counts UTF-16 chars, so "Guitar Left" (11)
                // becomes "Guitar L".
                if (str.length() > 8) {
                    newStr = str.substring(0, 8);
                }
                dismiss_CusDialog();

                if (newStr.equals("")) {
                    return;
                }

                // The data type tells the device which language the name is for: Float for the
                // Chinese name and Int for the English one.
                KSEnum.DataType dataType;
                if (ProHandle.inChinese) {
                    channelItem.cn_channelName_str = newStr;
                    dataType = KSEnum.DataType.DataType_Float;
                } else {
                    channelItem.en_channelName_str = newStr;
                    dataType = KSEnum.DataType.DataType_Int;
                }
                setChannelName(newStr);

                // A delegate is optional; without one only this page shows the new name.
                if (sub_Delegate != null) {
                    sub_Delegate.sub_ChannelName_Change(channelItem);
                }
                // The model and the label are updated before the packet goes out, so the page
                // never waits for the device to answer.
                KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Setup, channelItem.signalType,
                        channelItem.channelNum, 0, dataType, newStr);
            }
        });
    }

    @Override
    public void mainAssign(Boolean aBoolean) {
        channelItem.mainAssign = aBoolean;
        // A linked pair is assigned together, as on the Assign page; one packet is sent.
        if (channelItem.config_link) {
            ProHandle.getSide_ChannelItem(channelItem).mainAssign = aBoolean;
        }
        // Only this channel's number is sent, even for a linked pair.
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_Assign, channelItem.signalType,
                channelItem.channelNum, 0, KSEnum.DataType.DataType_Int, aBoolean ? 1 : 0);
    }

    @Override
    public void link_Touch(Boolean aBoolean) {
        channelItem.config_link = aBoolean;
        // Linking copies this channel's settings to its side and pans the pair apart; unlinking
        // centres both pans.
        if (channelItem.haveSide) {
            // A channel without a side only stores and sends the link state.
            ProHandle.doConfigLink(channelItem, ProHandle.getSide_ChannelItem(channelItem));
        }
        send_Setup(1, KSEnum.DataType.DataType_Int, aBoolean ? 1 : 0);

        // Runs after doConfigLink so the page shows the values it copied or centred, and the link
        // button state.
        reloadDisplay();
        if (sub_Delegate != null) {
            sub_Delegate.sub_LinkState_Change(channelItem);
        }
    }

    @Override
    public void phantom_Touch(Boolean aBoolean) {
        channelItem.config_phantomOn = aBoolean;
        // side_channelItem is written only when canSaveSide allows; the packet still names only
        // channelItem.
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.config_phantomOn = aBoolean;
        }
        send_Setup(2, KSEnum.DataType.DataType_Int, aBoolean ? 1 : 0);

        if (sub_Delegate != null) {
            sub_Delegate.sub_Phantom48_Change(channelItem);
        }
    }

    @Override
    public void phase_or_delay_Touch(Boolean aBoolean) {
        save_Phase_or_Delay(channelItem, aBoolean);
        if (ProHandle.canSaveSide(channelItem)) {
            save_Phase_or_Delay(side_channelItem, aBoolean);
        }
        send_Setup(4, KSEnum.DataType.DataType_Int, aBoolean ? 1 : 0);
    }

    @Override
    public void high_z_Block(Boolean aBoolean) {
        channelItem.high_z = aBoolean;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.high_z = aBoolean;
        }
        send_Setup(6, KSEnum.DataType.DataType_Int, aBoolean ? 1 : 0);
    }

    @Override
    public void gain_or_delay_Change(float gain_or_delay) {
        save_Gain_or_Delay(channelItem, gain_or_delay);
        if (ProHandle.canSaveSide(channelItem)) {
            save_Gain_or_Delay(side_channelItem, gain_or_delay);
        }
        // Index 3 is throttled like a slider in KSSendData.densitySend.
        send_Setup(3, KSEnum.DataType.DataType_Float, KSTool.scale_one(gain_or_delay));
    }

    @Override
    public void pan_Change(float progress) {
        // Saves the pan (mirrored on a linked side) and sends it as index 5.
        KSShareSend.pan_Change(channelItem, progress);

        if (sub_Delegate != null) {
            sub_Delegate.sub_Pan_Change(channelItem);
        }
    }

    @Override
    public void howl_state_Block(Boolean bState) {
        // Howl settings belong to this channel alone; neither this method nor save_Setup copies
        // them to the side.
        channelItem.howl_state = bState;
        send_Setup(7, KSEnum.DataType.DataType_Int, bState ? 1 : 0);
    }

    @Override
    public void howl_freq_Block(float howl_freq) {
        channelItem.howl_freq = howl_freq;
        send_Setup(8, KSEnum.DataType.DataType_Float, howl_freq);
    }

    @Override
    public void fx_state_Block(Boolean bState) {
        // The channel model has no field for this switch; only the button keeps its state.
        send_Setup(9, KSEnum.DataType.DataType_Int, bState ? 1 : 0);
    }

    /**
     * Every setup packet names the shown channel's signal type and number; para_type picks the
     * setting.
     */
    private void send_Setup(int para_type, KSEnum.DataType dataType, Object value) {
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Setup, channelItem.signalType,
                channelItem.channelNum, para_type, dataType, value);
    }

    /*******************************************/
    /********************* load/save 接收参数 *****************/

    private static void save_Gain_or_Delay(ChannelItem item, float value) {
        switch (item.channelType) {
            case ChannelType_AES:
            case ChannelType_Mono:
                item.config_gain = value;
                break;
            case ChannelType_USB:
                item.config_trim = value;
                break;
            default:
                item.config_delay = value;
                break;
        }
    }

    /**
     * Every type other than AES and Mono writes config_delayOn, USB included, even though USB
     * hides the button.
     */
    private static void save_Phase_or_Delay(ChannelItem item, Boolean value) {
        switch (item.channelType) {
            case ChannelType_AES:
            case ChannelType_Mono:
                item.config_phaseOn = value;
                break;
            default:
                item.config_delayOn = value;
                break;
        }
    }

    /**
     * Applies a received Packet_Setup (also during a sync). Name and pan follow their own rules;
     * the other settings are mirrored to the side channel when ProHandle.canSaveSide allows, as
     * the sending side does. Switches are on for exactly 1. Unknown indexes are ignored.
     */
    public static void save_Setup(ChannelItem item, int para_type, String value, KSEnum.DataType dataType) {
        if (para_type == 0) {
            // Float marks the Chinese name, anything else the English one.
            if (dataType == KSEnum.DataType.DataType_Float) {
                item.cn_channelName_str = value;
            } else {
                item.en_channelName_str = value;
            }
            return;
        }

        // Every index but 0 must be a number: a non-numeric value throws NumberFormatException and
        // a null value throws NullPointerException.
        float f = Float.valueOf(value);
        Boolean on = f == 1;
        // side_item stays null unless canSaveSide allows, so the indexes below that check it
        // mirror only in that case.
        ChannelItem side_item = null;
        if (ProHandle.canSaveSide(item)) {
            side_item = ProHandle.getSide_ChannelItem(item);
        }

        if (para_type == 1) {
            // Only the state is taken over; the device sends the settings it changed itself.
            item.config_link = on;
            // Link state is kept the same on both channels of a pair whatever canSaveSide says.
            if (item.haveSide) {
                ProHandle.getSide_ChannelItem(item).config_link = on;
            }
        } else if (para_type == 2) {
            item.config_phantomOn = on;
            if (side_item != null) side_item.config_phantomOn = on;
        } else if (para_type == 3) {
            save_Gain_or_Delay(item, f);
            if (side_item != null) save_Gain_or_Delay(side_item, f);
        } else if (para_type == 4) {
            save_Phase_or_Delay(item, on);
            if (side_item != null) save_Phase_or_Delay(side_item, on);
        } else if (para_type == 5) {
            // Mirrored (negated) on the side channel, as when it is sent.
            ProHandle.save_Pan(item, ProHandle.curRouterItem, f);
        } else if (para_type == 6) {
            item.high_z = on;
            if (side_item != null) side_item.high_z = on;
        } else if (para_type == 7) {
            item.howl_state = on;
        } else if (para_type == 8) {
            item.howl_freq = f;
        }
    }

    /*******************************************/
    /********************** reload 显示 ***########*/

    @Override
    public void update_Setup(ChannelItem item, int para_type) {
        // Incoming data is ignored until the views exist and unless it concerns the channel shown.
        if (!load_ok) return;
        if (!canUpdate(item)) return;

        reloadDisplay();
    }

    @Override
    public void update_Pan(ChannelItem item) {
        if (!load_ok) return;
        if (!canUpdate(item)) return;

        // item only decides whether to refresh; the value shown is always the one on the shown
        // channel.
        setPan(channelItem.config_currentPan);
    }

    @Override
    public void update_main_assign(ChannelItem item) {
        if (!load_ok) return;
        if (!canUpdate(item)) return;

        setAssign(channelItem.mainAssign);
    }

    @Override
    public void paramDefault() {
        // Resets only the bar the user touched last, then sends it like a drag would.
        if (!load_ok) return;
        // A null lastSeekBar or any other bar leaves everything as it is.
        if (lastSeekBar == center_Bar) {
            float value;
            switch (channelItem.channelType) {
                case ChannelType_AES:
                case ChannelType_Mono:
                    value = ProParm.config_gain;
                    setGain(value);
                    break;
                case ChannelType_USB:
                    value = ProParm.usb_config_trim;
                    setCurTrim(value);
                    break;
                default:
                    value = ProParm.config_delay;
                    setDelay(value);
                    break;
            }
            // Sent through the same method as a drag, so the side channel and the device get the
            // default too.
            gain_or_delay_Change(value);
        } else if (lastSeekBar == pan_Content.pan_bar) {
            setPan(ProParm.config_pan);
            // pan_Change saves, mirrors and sends the default pan like a drag.
            pan_Change(ProParm.config_pan);
        }
    }
}
