/*
 * Drives the effect panel of one channel, keeping its sliders, the channel's stored effect
 * parameters and the device in step. User edits enter through the listener that sendDataManager
 * installs. Each edit is written into channelItem and posted in a packet addressed by channelInt.
 * Incoming data goes the other way: the static save_ methods decode a packed address, write into
 * the matching ChannelItem, and the update_ methods then redraw. channelInt must be recomputed by
 * updateChannelInt whenever the channel's effect changes, because every slider and reset packet
 * sends it. Redraws wait on load_ok, which showSubView sets once the panel is laid out.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation.Confirm_Operation_Listener;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_Center;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Effect;
import com.drameto.mu_22_mid.R;

/**
 * Builds on the shared effect panel. The chorus, flanger, pitchShift, echo, stereoDelay, reverb,
 * guitar, bottom_freq and none views, and the channelItem, load_ok and need_update state, are
 * inherited rather than declared here.
 */
public class Center_Sub_Comm_Effect extends Center_Sub_Basic_Effect {

    public Center_Sub_Comm_Effect(Context context) {
        super(context);
    }
    /**
     * Packed address of the current effect on the current channel, built by updateChannelInt with
     * the effect index in the high digits and the channel number in the low digits. Every effect
     * slider and the reset packet send it, so it goes stale if effectItem or channelNum changes
     * without a recompute. It stays 0 until the first reload.
     */
    int channelInt = 0;

    // 显示主界面
    protected void showSubView() {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws ClassCastException.
        final Activity activity = (Activity) getContext();
        // The worker thread does nothing but hand the work back through runOnUiThread, so every
        // step below runs on the UI thread, where view changes are allowed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Base setup runs first so the child views exist before layout and data
                        // binding.
                        Center_Sub_Comm_Effect.super.showSubView();

                        ch_io_type.ordinal();

                        // load_ok has to be true before the pending reload below, because
                        // reloadDisplay returns at once while it is false.
                        load_ok = true;
                        layoutSubviews();

                        // Replays a reload requested before the panel finished loading, so data
                        // that arrived early still reaches the screen.
                        if (need_update) {
                            reloadDisplay();
                        }
                    }
                });
            }
        }).start();
    }
    // 通道可能发生了改变,通道的数据也可能改变了,但是UI显示上应该还是当前通道.要根据当前通道.重新加载,重新显示
    public void reloadDisplay() {
        // 界面还没加载完成,先记下需要刷新
        need_update = true;
        // need_update is set before this check so that a call made too early is not lost:
        // showSubView sees the flag and runs reloadDisplay again once load_ok is true.
        if (load_ok == false) {
            return;
        }

        // channelInt is recomputed before binding because the channel's effect may have changed,
        // and the sliders that are about to show will send with this value.
        updateChannelInt();
        setDataTo_Effect_Selecte(channelItem.effectItem);
    }

    /**
     * Packs effect index and channel number into one int: each is written as hex digits, the two
     * strings are joined with the effect first, and the result is parsed back in base 16. With two
     * digits each, effectIndex 3 and channelNum 5 give "03" + "05" = 0x0305 = 773. On RS6015 and
     * RS6012 each value gets one digit, so the same pair gives "3" + "5" = 0x35 = 53.
     * save_Effect_Btn and save_Effect_Slider undo this packing.
     */
    private void updateChannelInt() {
        String msg_effectType = KSTool.toHex(channelItem.effectItem.effectIndex, 2);
        String msg_type = KSTool.toHex(channelItem.channelNum, 2);

        // Device types not listed keep the two-digit width set above.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                msg_effectType = KSTool.toHex(channelItem.effectItem.effectIndex, 1);
                msg_type = KSTool.toHex(channelItem.channelNum, 1);
                break;
        }

        String msg_channel = msg_effectType + msg_type;
        channelInt = Integer.parseInt(msg_channel,16);
    }
    /**
     * Binds the stored parameters of the chosen effect to its view. effect_Selecte marks the
     * selection first. getCurView then returns the view for effectIndex. When that view is none
     * the method stops, and even the filter sliders are left unchanged.
     */
    private void setDataTo_Effect_Selecte(final EffectItem effectItem) {
        effect_Selecte(effectItem);

        Basic_Effect_Center basic_effect_center = getCurView(effectItem.effectIndex);

        if (basic_effect_center != none) {
            // Each of the following chains reaches its setters only when the current view is that
            // chain's effect, because every earlier effect is tested and skipped first. At most
            // one effect's group is applied per call, checked in the order chorus, flanger,
            // pitchShift, echo, stereoDelay, reverb, guitar.
            if (!(basic_effect_center == chorus)) {

            } else {
                chorus.setFreq(channelItem.chorus_freq);
                chorus.setDepth(channelItem.chorus_depth);
                chorus.setFeedback(channelItem.chorus_feedback);
                // The chorus phase slider is fed from chorus_delay, the field that
                // chorus_PhaseChanged writes and that index 3 of the chorus branch in
                // save_Effect_Slider fills.
                chorus.setPhase(channelItem.chorus_delay);
            }

            if ((basic_effect_center == chorus)) {

            } else if (!(basic_effect_center == flanger)) {

            } else {
                flanger.setFreq(channelItem.flanger_freq);
                flanger.setDepth(channelItem.flanger_depth);
                flanger.setFeedback(channelItem.flanger_feedback);
                flanger.setDelay(channelItem.flanger_delay);
            }

            if ((basic_effect_center == chorus)) {

            } else if ((basic_effect_center == flanger)) {

            } else if (!(basic_effect_center == pitchShift)) {

            } else {
                pitchShift.setWetDryMix(channelItem.pitchShift_wetDryMix);
                pitchShift.setShift(channelItem.pitchShift_shift);
                pitchShift.setFeedback(channelItem.pitchShift_feedback);
                pitchShift.setDelay(channelItem.pitchShift_delay);
                pitchShift.setRandDelay(channelItem.pitchShift_randDelay);
                pitchShift.setModFreq(channelItem.pitchShift_modFreq);
            }

            if ((basic_effect_center == chorus)) {

            } else if ((basic_effect_center == flanger)) {

            } else if ((basic_effect_center == pitchShift)) {

            } else if (!(basic_effect_center == echo)) {

            } else {
                echo.setDelayTime(channelItem.echo_delayTime);
                echo.setFeedbackScaler(channelItem.echo_feedbackScaler);
                echo.setVolumeScaler(channelItem.echo_volumeScaler);
            }

            if ((basic_effect_center == chorus)) {

            } else if ((basic_effect_center == flanger)) {

            } else if ((basic_effect_center == pitchShift)) {

            } else if ((basic_effect_center == echo)) {

            } else if (!(basic_effect_center == stereoDelay)) {

            } else {
                stereoDelay.setDelayTime(channelItem.stereoDelay_delayTime);
                stereoDelay.setFeedbackScaler(channelItem.stereoDelay_feedbackScaler);
            }

            if ((basic_effect_center == chorus)) {

            } else if ((basic_effect_center == flanger)) {

            } else if ((basic_effect_center == pitchShift)) {

            } else if ((basic_effect_center == echo)) {

            } else if ((basic_effect_center == stereoDelay)) {

            } else if (!(basic_effect_center == reverb)) {

            } else {
                reverb.setPreDelay(channelItem.reverb_predelay);
                reverb.setFeedbackScaler(channelItem.reverb_feedbackScaler);
                reverb.setFrontbackmixer(channelItem.reverb_frontbackMixer);
                reverb.setDirectSoundScaler(channelItem.reverb_directSoundScaler);
                reverb.setReverbSoundScaler(channelItem.reverb_reverbSoundScaler);
            }

            if ((basic_effect_center == chorus)) {

            } else if ((basic_effect_center == flanger)) {

            } else if ((basic_effect_center == pitchShift)) {

            } else if ((basic_effect_center == echo)) {

            } else if ((basic_effect_center == stereoDelay)) {

            } else if ((basic_effect_center == reverb)) {

            } else if (!(basic_effect_center == guitar)) {

            } else {
                guitar.setFrequency(channelItem.guitar_freq);
                guitar.setQValue(channelItem.guitar_QValue);
                guitar.setGain(channelItem.guitar_gain);
                guitar.setUpper(channelItem.guitar_upper);
                guitar.setLower(channelItem.guitar_lower);
                guitar.setWet(channelItem.guitar_wet);
            }

            // The high and low pass values are stored per channel, not per effect, so they are set
            // for whichever effect has a view.
            bottom_freq.setHp_freq(channelItem.effect_hpf);
            bottom_freq.setLp_freq(channelItem.effect_lpf);
        }
    }
    /**
     * Installs the listener that turns UI actions into stored values and outgoing packets. Every
     * slider callback keeps the same order. The raw value goes through KSTool.scale_one or
     * scale_two and is stored in the matching channelItem field. It is then posted as a float with
     * channelInt and the parameter's index. That index must match the dataType branches in
     * save_Effect_Slider, or incoming values land in the wrong field.
     */
    protected void sendDataManager() {
        setSub_Effect_Listener(new Center_Sub_Basic_Effect_Listener() {
            @Override
            public void effect_Selecte(Effect_Type type) {
                // The new effect item replaces the channel's current one before channelInt is
                // recomputed, since the packing reads channelItem.effectItem.effectIndex.
                channelItem.effectItem = ProHandle.getEffectItem(channelItem, type);

                updateChannelInt();
                // Refreshing here shows the new effect's stored values before the selection is
                // sent. The effect-type packet then carries channelNum and effectIndex as separate
                // arguments rather than the packed channelInt.
                setDataTo_Effect_Selecte(channelItem.effectItem);

                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_EffectType, channelItem.subSignalType, channelItem.channelNum, channelItem.effectItem.effectIndex, DataType.DataType_Int, 0);
            }

            @Override
            public void reset_Effect() {
                // 弹窗
                final Confirm_Operation confirm = ProHandle.confirm();
                confirm.setDetail(R.string.home_022);

                // Nothing is reset when the dialog opens; the reset only happens inside the
                // confirm callback set next.
                show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);

                confirm.setDelegate(new Confirm_Operation_Listener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // 初始化数据
                        resetPara(channelItem, channelItem.effectItem.effectType);
                        // 刷新界面显示
                        reloadDisplay();

                        // 发送数据
                        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Effect, channelItem.subSignalType, channelInt, 0, DataType.DataType_Int, 0);
                    }
                });
            }

            // Chorus parameters use indices 0 to 3: freq, depth, feedback and phase, which is
            // stored in chorus_delay. Frequency goes through scale_two and the others through
            // scale_one.
            @Override
            public void chorus_FreqChanged(float percent) {
                percent = KSTool.scale_two(percent);
                // 记录
                channelItem.chorus_freq = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void chorus_DepthChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.chorus_depth = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void chorus_FeedbackChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.chorus_feedback = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, percent);
            }

            @Override
            public void chorus_PhaseChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.chorus_delay = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, percent);
            }


            // Flanger indices 0 to 3 follow the chorus layout. Only freq uses scale_two; depth,
            // feedback and delay use scale_one.
            @Override
            public void flanger_freqChanged(float percent) {
                percent = KSTool.scale_two(percent);
                // 记录
                channelItem.flanger_freq = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void flanger_depthChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.flanger_depth = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void flanger_feedbackChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.flanger_feedback = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, percent);
            }

            @Override
            public void flanger_delayChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.flanger_delay = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, percent);
            }


            // Pitch shift has six parameters on indices 0 to 5, all passed through scale_one, in
            // the same order as the pitchShift branch of save_Effect_Slider.
            @Override
            public void pitchShift_wetDryMixChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.pitchShift_wetDryMix = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void pitchShift_shiftChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.pitchShift_shift = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void pitchShift_feedbackChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.pitchShift_feedback = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, percent);
            }

            @Override
            public void pitchShift_delayChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.pitchShift_delay = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, percent);
            }

            @Override
            public void pitchShift_randDelayChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.pitchShift_randDelay = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 4, DataType.DataType_Float, percent);
            }

            @Override
            public void pitchShift_modFreqChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.pitchShift_modFreq = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 5, DataType.DataType_Float, percent);
            }


            // Echo uses indices 0 to 2 for delay time, feedback and volume, all through scale_one.
            @Override
            public void echo_delayTimeChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.echo_delayTime = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void echo_feedbackScalerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.echo_feedbackScaler = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void echo_volumeScalerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.echo_volumeScaler = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, percent);
            }


            // Stereo delay uses index 0 for delay time, through scale_two, and index 1 for
            // feedback, through scale_one.
            @Override
            public void stereoDelay_delayTimeChanged(float percent) {
                percent = KSTool.scale_two(percent);
                // 记录
                channelItem.stereoDelay_delayTime = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void stereoDelay_feedbackScalerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.stereoDelay_feedbackScaler = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }


            // Reverb uses indices 0 to 4, matching the effectIndex 5 branch of save_Effect_Slider.
            @Override
            public void reverb_preDelayChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.reverb_predelay = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void reverb_feedbackScalerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.reverb_feedbackScaler = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void reverb_frontbackmixerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.reverb_frontbackMixer = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, percent);
            }

            @Override
            public void reverb_directSoundScalerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.reverb_directSoundScaler = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, percent);
            }

            @Override
            public void reverb_reverbSoundScalerChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.reverb_reverbSoundScaler = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 4, DataType.DataType_Float, percent);
            }

            // The filter sliders use a different packet, Packet_Slider_EffectHlpf. It is addressed
            // by the plain channelNum instead of channelInt, with index 0 for high pass and 1 for
            // low pass. save_EffectHlpf_Slider reads data the same way, as an unpacked channel
            // number.
            @Override
            public void bottom_freq_hp_freqChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.effect_hpf = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectHlpf, channelItem.subSignalType, channelItem.channelNum, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void bottom_freq_lp_freqChanged(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.effect_lpf = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectHlpf, channelItem.subSignalType, channelItem.channelNum, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void bypass_Tap(Boolean is_on) {

            }

            // Guitar parameters use indices 0 to 5. The last one, wet, goes through scale_two and
            // the rest through scale_one.
            @Override
            public void guitar_freq_Changed(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.guitar_freq = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, percent);
            }

            @Override
            public void guitar_qValue_Changed(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.guitar_QValue = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, percent);
            }

            @Override
            public void guitar_gain_Changed(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.guitar_gain = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, percent);
            }

            @Override
            public void guitar_upper_Changed(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.guitar_upper = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, percent);
            }

            @Override
            public void guitar_lower_Changed(float percent) {
                percent = KSTool.scale_one(percent);
                // 记录
                channelItem.guitar_lower = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 4, DataType.DataType_Float, percent);
            }

            @Override
            public void guitar_wet_Changed(float percent) {
                percent = KSTool.scale_two(percent);

                // 记录
                channelItem.guitar_wet = percent;
                // 发送数据
                KSSendData.postCom(channelItem, PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 5, DataType.DataType_Float, percent);
            }
        });
    }
    //    Tool
    private static void resetPara(ChannelItem channelItem, Effect_Type effectType){
        // 效果器自带参数
        if (effectType == Effect_Type.Effect_Type_Chorus) {
            // Only the group of the given effect type is restored from its _reset copies; other
            // effects on the channel keep their current values.
            channelItem.chorus_freq = channelItem.chorus_freq_reset;
            channelItem.chorus_depth = channelItem.chorus_depth_reset;
            channelItem.chorus_feedback = channelItem.chorus_feedback_reset;
            channelItem.chorus_delay = channelItem.chorus_delay_reset;

        } else if (effectType == Effect_Type.Effect_Type_Flanger) {
            channelItem.flanger_freq = channelItem.flanger_freq_reset;
            channelItem.flanger_depth = channelItem.flanger_depth_reset;
            channelItem.flanger_feedback = channelItem.flanger_feedback_reset;
            channelItem.flanger_delay = channelItem.flanger_delay_reset;

        } else if (effectType == Effect_Type.Effect_Type_PitchShift) {
            channelItem.pitchShift_wetDryMix = channelItem.pitchShift_wetDryMix_reset;
            channelItem.pitchShift_shift = channelItem.pitchShift_shift_reset;
            channelItem.pitchShift_feedback = channelItem.pitchShift_feedback_reset;
            channelItem.pitchShift_delay = channelItem.pitchShift_delay_reset;
            channelItem.pitchShift_randDelay = channelItem.pitchShift_randDelay_reset;
            channelItem.pitchShift_modFreq = channelItem.pitchShift_modFreq_reset;

        } else if (effectType == Effect_Type.Effect_Type_Echo) {
            channelItem.echo_delayTime = channelItem.echo_delayTime_reset;
            channelItem.echo_feedbackScaler = channelItem.echo_feedbackScaler_reset;
            channelItem.echo_volumeScaler = channelItem.echo_volumeScaler_reset;

        } else if (effectType == Effect_Type.Effect_Type_StereoDelay) {
            channelItem.stereoDelay_delayTime = channelItem.stereoDelay_delayTime_reset;
            channelItem.stereoDelay_feedbackScaler = channelItem.stereoDelay_feedbackScaler_reset;

        } else if (effectType == Effect_Type.Effect_Type_Reverb) {
            channelItem.reverb_predelay = channelItem.reverb_predelay_reset;
            channelItem.reverb_feedbackScaler = channelItem.reverb_feedbackScaler_reset;
            channelItem.reverb_frontbackMixer = channelItem.reverb_frontbackMixer_reset;
            channelItem.reverb_directSoundScaler = channelItem.reverb_directSoundScaler_reset;
            channelItem.reverb_reverbSoundScaler = channelItem.reverb_reverbSoundScaler_reset;
        } else if(effectType == Effect_Type.Effect_Type_Guitar){
            channelItem.guitar_freq = channelItem.guitar_freq_reset;
            channelItem.guitar_QValue = channelItem.guitar_QValue_reset;
            channelItem.guitar_gain = channelItem.guitar_gain_reset;
            channelItem.guitar_upper = channelItem.guitar_upper_reset;
            channelItem.guitar_lower = channelItem.guitar_lower_reset;
            channelItem.guitar_wet = channelItem.guitar_wet_reset;
        }

        // High and low pass are restored for any effect type, including one that matches none of
        // the branches above.
        channelItem.effect_hpf = channelItem.effect_hpf_reset;
        channelItem.effect_lpf = channelItem.effect_lpf_reset;
    }


    // 根据传回的数据复位对应通道的效果器参数
    public static ChannelItem save_Effect_Btn(ChannelType channelType, int data, int dataType, String string){
        // Unpacks the address built by updateChannelInt. data is written as four hex digits; the
        // first two are the effect index and the last two the channel number. For example, 773
        // becomes "0305", giving effect 3 on channel 5.
        String msg = KSTool.toHex(data, 4);
        String msg_effectType = msg.substring(0, 2);
        String msg_type = msg.substring(2);

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // RS6015 and RS6012 pack one digit each, so 53 becomes "35", which gives effect 3
                // on channel 5.
                msg = KSTool.toHex(data, 2);
                msg_effectType = msg.substring(0, 1);
                msg_type = msg.substring(1);
                break;
        }

        int effectIndex = Integer.parseInt(msg_effectType, 16);
        int type = Integer.parseInt(msg_type, 16);

        // The effect type comes from the packed index rather than the channel's current
        // effectItem, so the reset applies to the effect named in the packet.
        Effect_Type effectType = ProHandle.getEffect_Type(effectIndex);
        ChannelItem channelItem = ProHandle.getChannelItem(channelType, type);
        // The ChannelItem is changed in place and returned so the caller can pass it on to a
        // redraw.
        resetPara(channelItem, effectType);

        return channelItem;
    }
    /**
     * Uses the same unpacking as save_Effect_Btn. effectIndex then picks the effect group and
     * dataType picks the parameter, in the index order the slider callbacks send. An unknown
     * effectIndex or dataType leaves the item unchanged, but it is still returned.
     */
    public static ChannelItem save_Effect_Slider(ChannelType channelType, int data, int dataType, float value){
        String msg = KSTool.toHex(data, 4);
        String msg_effectType = msg.substring(0, 2);
        String msg_type = msg.substring(2);

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                msg = KSTool.toHex(data, 2);
                msg_effectType = msg.substring(0, 1);
                msg_type = msg.substring(1);
                break;
        }

        int effectIndex = Integer.parseInt(msg_effectType, 16);
        int type = Integer.parseInt(msg_type, 16);
        ChannelItem channelItem = ProHandle.getChannelItem(channelType, type);


        // Effect 0 is the chorus group. dataType 3 writes chorus_delay, the field the phase slider
        // shows.
        if (effectIndex == 0) {
            if (dataType == 0) {
                channelItem.chorus_freq = value;
            } else if (dataType == 1) {
                channelItem.chorus_depth = value;
            } else if (dataType == 2) {
                channelItem.chorus_feedback = value;
            } else if (dataType == 3) {
                channelItem.chorus_delay = value;
            }

        } else if (effectIndex == 1) {
            if (dataType == 0) {
                channelItem.flanger_freq = value;
            } else if (dataType == 1) {
                channelItem.flanger_depth = value;
            } else if (dataType == 2) {
                channelItem.flanger_feedback = value;
            } else if (dataType == 3) {
                channelItem.flanger_delay = value;
            }

        } else if (effectIndex == 2) {
            if (dataType == 0) {
                channelItem.pitchShift_wetDryMix = value;
            } else if (dataType == 1) {
                channelItem.pitchShift_shift = value;
            } else if (dataType == 2) {
                channelItem.pitchShift_feedback = value;
            } else if (dataType == 3) {
                channelItem.pitchShift_delay = value;
            } else if (dataType == 4) {
                channelItem.pitchShift_randDelay = value;
            } else if (dataType == 5) {
                channelItem.pitchShift_modFreq = value;
            }

        } else if (effectIndex == 3) {
            if (dataType == 0) {
                channelItem.echo_delayTime = value;
            } else if (dataType == 1) {
                channelItem.echo_feedbackScaler = value;
            } else if (dataType == 2) {
                channelItem.echo_volumeScaler = value;
            }

        } else if (effectIndex == 4) {
            if (dataType == 0) {
                channelItem.stereoDelay_delayTime = value;
            } else if (dataType == 1) {
                channelItem.stereoDelay_feedbackScaler = value;
            }

        } else if (effectIndex == 5) {
            if (dataType == 0) {
                channelItem.reverb_predelay = value;
            } else if (dataType == 1) {
                channelItem.reverb_feedbackScaler = value;
            } else if (dataType == 2) {
                channelItem.reverb_frontbackMixer = value;
            } else if (dataType == 3) {
                channelItem.reverb_directSoundScaler = value;
            } else if (dataType == 4) {
                channelItem.reverb_reverbSoundScaler = value;
            }
        } else if (effectIndex == 6) {
            // Effect 6 is the guitar group, whose six parameters use dataType 0 to 5.
            if (dataType == 0) {
                channelItem.guitar_freq = value;
            } else if (dataType == 1) {
                channelItem.guitar_QValue = value;
            } else if (dataType == 2) {
                channelItem.guitar_gain = value;
            } else if (dataType == 3) {
                channelItem.guitar_upper = value;
            } else if (dataType == 4) {
                channelItem.guitar_lower = value;
            } else if (dataType == 5) {
                channelItem.guitar_wet = value;
            }
        }

        return channelItem;
    }
    /**
     * The filter packet carries the plain channel number in data, so no hex unpacking is done. The
     * value arrives as a string, and Float.valueOf throws NumberFormatException if it is not a
     * number. dataType 0 sets high pass and 1 low pass; any other value leaves the item unchanged.
     */
    public static ChannelItem save_EffectHlpf_Slider(ChannelType channelType, int data, int dataType, String string){
        float value = Float.valueOf(string);
        ChannelItem channelItem = ProHandle.getChannelItem(channelType, data);


        if (dataType == 0) {
            channelItem.effect_hpf = value;
        } else if (dataType == 1) {
            channelItem.effect_lpf = value;
        }
        return channelItem;
    }
    //=======数据只是单纯的显示.需要修改数据,调用另一组接口=====//
    @Override
    public void update_EffectType(final ChannelItem channelItem) {
        // Each update_ method first drops items that canUpdate rejects. The first three then
        // redraw the whole current effect from channelItem instead of applying a single changed
        // value.
        if (!canUpdate(channelItem)) {
            return;
        }
        reloadDisplay();
    }

    @Override
    public void update_Effect_Btn(ChannelItem channelItem) {
        if (!canUpdate(channelItem)) {
            return;
        }
        reloadDisplay();
    }

    @Override
    public void update_Effect_Slider(ChannelItem channelItem, int index, float value) {
        if (!canUpdate(channelItem)) {
            return;
        }
        // index and value are not applied here; the full reload reads the value that
        // save_Effect_Slider already stored in the item.
        reloadDisplay();
    }

    @Override
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int index) {
        if (!canUpdate(channelItem)) {
            return;
        }

        // With no effect view the filter sliders are left alone, the same rule
        // setDataTo_Effect_Selecte follows.
        if (getCurView(channelItem.effectItem.effectIndex) == none) {
            return;
        }

        // Only the slider named by index is updated, 0 for high pass and 1 for low pass, without a
        // full reload; other index values change nothing.
        if (index == 0) {
            bottom_freq.setHp_freq(channelItem.effect_hpf);
        } else if (index == 1) {
            bottom_freq.setLp_freq(channelItem.effect_lpf);
        }
    }


}
