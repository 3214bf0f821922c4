package com.drameto.AppPro;
import java.util.ArrayList;

public class ProHandle
{

    /**
     * This holds the mute groups that muteGroup_affectToMe checks; its index order must match each
     * channel's muteGroup_Array.
     */
    private static ArrayList<MuteGroupItem> muteGroupItemArray;

    //复位 gate/comp/geq/effect/config/phans seek
    public static void comp_Init(final ChannelItem pro_Item)
    {
        pro_Item.comp_thresh = ProParm.comp_thresh_reset;
        pro_Item.comp_ratio = ProParm.comp_ratio_reset;
        pro_Item.comp_attack = ProParm.comp_attack_reset;
        pro_Item.comp_decay = ProParm.comp_decay_reset;
        pro_Item.comp_hold = ProParm.comp_hold_reset;
        pro_Item.compByPass = ProParm.compByPass_reset;
        pro_Item.compMode = ProParm.compMode_reset;
    }
    public static void config_Init(final ChannelItem pro_Item)
    {
        // Link, phantom, phase and delay switches restore from the channel's own reset fields,
        // while gain, trim, delay and pan restore from shared ProParm defaults.
        pro_Item.config_link = pro_Item.config_link_reset;
        pro_Item.config_phantomOn = pro_Item.config_phantomOn_reset;
        pro_Item.config_phaseOn = pro_Item.config_phaseOn_reset;
        pro_Item.config_delayOn = pro_Item.config_delayOn_reset;

        pro_Item.config_gain = ProParm.config_gain;
        // Only USB channels get their own trim default; every other channel type shares one.
        switch (pro_Item.channelType)
        {
            case ChannelType_USB: pro_Item.config_trim = ProParm.usb_config_trim; break;
            default:pro_Item.config_trim = ProParm.other_config_trim; break;
        }
        pro_Item.config_delay = ProParm.config_delay;
        pro_Item.config_currentPan = ProParm.config_pan;
    }
    public static void effect_Init(final ChannelItem pro_Item)
    {
        // Channels flagged dont_reset_effect keep both their effect values and their stored reset
        // values untouched.
        if (pro_Item.dont_reset_effect)
        {
            return;
        }
        // TF10 and TF12 differ from the default branch only in the echo reset values (208.6 / 0.8
        // / 0.7 instead of 300 / 0.5 / 1) and the reverb predelay (13.9 instead of 100). Every
        // other reset value is the same in both branches.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
                pro_Item.effect_hpf_reset = 20;
                pro_Item.effect_lpf_reset = 20000;
                pro_Item.chorus_freq_reset = 1;
                pro_Item.chorus_depth_reset = 0.2f;
                pro_Item.chorus_feedback_reset = 0;
                pro_Item.chorus_delay_reset = 180;

                pro_Item.flanger_freq_reset = 1;
                pro_Item.flanger_depth_reset = 0.2f;
                pro_Item.flanger_feedback_reset = 0;
                pro_Item.flanger_delay_reset = 10;

                pro_Item.pitchShift_wetDryMix_reset = 1;
                pro_Item.pitchShift_shift_reset = 4;
                pro_Item.pitchShift_feedback_reset = 0;
                pro_Item.pitchShift_delay_reset = 10;
                pro_Item.pitchShift_randDelay_reset = 5;
                pro_Item.pitchShift_modFreq_reset = 10;

                pro_Item.echo_delayTime_reset = 208.6f;
                pro_Item.echo_feedbackScaler_reset = 0.8f;
                pro_Item.echo_volumeScaler_reset = 0.7f;

                pro_Item.stereoDelay_delayTime_reset = 500;
                pro_Item.stereoDelay_feedbackScaler_reset = 0.5f;

                pro_Item.reverb_predelay_reset = 13.9f;
                pro_Item.reverb_feedbackScaler_reset = 0.8f;
                pro_Item.reverb_frontbackMixer_reset = 0.8f;
                pro_Item.reverb_directSoundScaler_reset = 1;
                pro_Item.reverb_reverbSoundScaler_reset = 0.3f;

                pro_Item.guitar_freq_reset = 20;
                pro_Item.guitar_QValue_reset = 8;
                pro_Item.guitar_gain_reset = -12;
                pro_Item.guitar_upper_reset = 10;
                pro_Item.guitar_lower_reset = -6;
                pro_Item.guitar_wet_reset = 1;

                break;
            default:
                pro_Item.effect_hpf_reset = 20;
                pro_Item.effect_lpf_reset = 20000;
                pro_Item.chorus_freq_reset = 1;
                pro_Item.chorus_depth_reset = 0.2f;
                pro_Item.chorus_feedback_reset = 0;
                pro_Item.chorus_delay_reset = 180;

                pro_Item.flanger_freq_reset = 1;
                pro_Item.flanger_depth_reset = 0.2f;
                pro_Item.flanger_feedback_reset = 0;
                pro_Item.flanger_delay_reset = 10;

                pro_Item.pitchShift_wetDryMix_reset = 1;
                pro_Item.pitchShift_shift_reset = 4;
                pro_Item.pitchShift_feedback_reset = 0;
                pro_Item.pitchShift_delay_reset = 10;
                pro_Item.pitchShift_randDelay_reset = 5;
                pro_Item.pitchShift_modFreq_reset = 10;

                pro_Item.echo_delayTime_reset = 300;
                pro_Item.echo_feedbackScaler_reset = 0.5f;
                pro_Item.echo_volumeScaler_reset = 1;

                pro_Item.stereoDelay_delayTime_reset = 500;
                pro_Item.stereoDelay_feedbackScaler_reset = 0.5f;

                pro_Item.reverb_predelay_reset = 100;
                pro_Item.reverb_feedbackScaler_reset = 0.8f;
                pro_Item.reverb_frontbackMixer_reset = 0.8f;
                pro_Item.reverb_directSoundScaler_reset = 1;
                pro_Item.reverb_reverbSoundScaler_reset = 0.3f;

                pro_Item.guitar_freq_reset = 20;
                pro_Item.guitar_QValue_reset = 8;
                pro_Item.guitar_gain_reset = -12;
                pro_Item.guitar_upper_reset = 10;
                pro_Item.guitar_lower_reset = -6;
                pro_Item.guitar_wet_reset = 1;
                break;
        }

        // The last entry of effectArray becomes the default effect, so effectArray must not be
        // empty or get fails with index -1.
        pro_Item.effectItem = pro_Item.effectArray.get(pro_Item.effectArray.size() - 1);
        // The live values are set from the reset values chosen above, so this copy must stay after
        // the switch.
        pro_Item.effect_hpf = pro_Item.effect_hpf_reset;
        pro_Item.effect_lpf = pro_Item.effect_lpf_reset;
        pro_Item.chorus_freq = pro_Item.chorus_freq_reset;
        pro_Item.chorus_depth = pro_Item.chorus_depth_reset;
        pro_Item.chorus_feedback = pro_Item.chorus_feedback_reset;
        pro_Item.chorus_delay = pro_Item.chorus_delay_reset;

        pro_Item.flanger_freq = pro_Item.flanger_freq_reset;
        pro_Item.flanger_depth = pro_Item.flanger_depth_reset;
        pro_Item.flanger_feedback = pro_Item.flanger_feedback_reset;
        pro_Item.flanger_delay = pro_Item.flanger_delay_reset;

        pro_Item.pitchShift_wetDryMix = pro_Item.pitchShift_wetDryMix_reset;
        pro_Item.pitchShift_shift = pro_Item.pitchShift_shift_reset;
        pro_Item.pitchShift_feedback = pro_Item.pitchShift_feedback_reset;
        pro_Item.pitchShift_delay = pro_Item.pitchShift_delay_reset;
        pro_Item.pitchShift_randDelay = pro_Item.pitchShift_randDelay_reset;
        pro_Item.pitchShift_modFreq = pro_Item.pitchShift_modFreq_reset;

        pro_Item.echo_delayTime = pro_Item.echo_delayTime_reset;
        pro_Item.echo_feedbackScaler = pro_Item.echo_feedbackScaler_reset;
        pro_Item.echo_volumeScaler = pro_Item.echo_volumeScaler_reset;

        pro_Item.stereoDelay_delayTime = pro_Item.stereoDelay_delayTime_reset;
        pro_Item.stereoDelay_feedbackScaler = pro_Item.stereoDelay_feedbackScaler_reset;

        pro_Item.reverb_predelay = pro_Item.reverb_predelay_reset;
        pro_Item.reverb_feedbackScaler = pro_Item.reverb_feedbackScaler_reset;
        pro_Item.reverb_frontbackMixer = pro_Item.reverb_frontbackMixer_reset;
        pro_Item.reverb_directSoundScaler = pro_Item.reverb_directSoundScaler_reset;
        pro_Item.reverb_reverbSoundScaler = pro_Item.reverb_reverbSoundScaler_reset;

        pro_Item.guitar_freq = pro_Item.guitar_freq_reset;
        pro_Item.guitar_QValue = pro_Item.guitar_QValue_reset;
        pro_Item.guitar_gain = pro_Item.guitar_gain_reset;
        pro_Item.guitar_upper = pro_Item.guitar_upper_reset;
        pro_Item.guitar_lower = pro_Item.guitar_lower_reset;
        pro_Item.guitar_wet= pro_Item.guitar_wet_reset;
    }
    public static void geq_Init(final ChannelItem pro_Item)
    {
        pro_Item.geqByPass = pro_Item.geqByPass_reset;
        // The loop runs over the live array's length, so geqBarValueArray_reset must be at least
        // that long.
        for(int i=0;i<pro_Item.geqBarValueArray.length;i++)
        {
            pro_Item.geqBarValueArray[i] = pro_Item.geqBarValueArray_reset[i];
        }
    }
    public static void routerFloatData(final float[] dataArray,final float resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void routerBoolData(final Boolean[] dataArray,final Boolean resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void routerIntData(final int[] dataArray, final int resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void autoMixData(final Boolean[] dataArray, final Boolean resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static void autoMixData(final float[] dataArray, final float resetValue)
    {
        for(int i=0;i<dataArray.length;i++)
        {
            dataArray[i] = resetValue;
        }
    }
    public static Boolean canUpdateSide(final RouterItem routerItem, final ChannelItem linkItem)
    {
        // DCA channels and matrix routes never update the paired side. Otherwise only the main
        // channel, or a channel with config_link on, does.
        if(linkItem.channelType == KSEnum.ChannelType.ChannelType_DCA || routerItem.routerType == KSEnum.KSRoutType.RoutType_MTRX)
        {
            return false;
        }
        else
        {
            if(linkItem.channelType == KSEnum.ChannelType.ChannelType_Main || linkItem.config_link)
            {
                return true;
            }
        }
        return false;
    }
    public static Boolean canSaveSide(final ChannelItem pro_Item)
    {
        // Saving to the paired side needs more than one channel (chCount > 1), and then either a
        // link or a main channel. A single channel always returns false.
        if(pro_Item.chCount > 1)
        {
            if(!pro_Item.config_link )
            {
                if(pro_Item.channelType != KSEnum.ChannelType.ChannelType_Main)
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
        return true;
    }
    public static ChannelItem getSide_ChannelItem(final ChannelItem linkItem)
    {
        ChannelItem sideItem;
        final int channelNum = linkItem.channelNum;
        // The main bus pairs channel 0 with 1; any other main channelNum also maps to 0.
        if(linkItem.channelType == KSEnum.ChannelType.ChannelType_Main)
        {
            sideItem = getChannelItem(linkItem.channelType,channelNum==0?1:0);
        }
        else
        {
            // Other types pair even with odd neighbours, for example 4 with 5 and 5 with 4. The
            // caller must make sure the partner number exists for the type.
            if(channelNum%2 == 0)//左
            {
                sideItem = getChannelItem(linkItem.channelType,channelNum + 1);
            }
            else
            {
                sideItem = getChannelItem(linkItem.channelType,channelNum - 1);
            }
        }
        return sideItem;
    }
    public static float getFit_SeekValue(final ChannelItem pro_Item,final RouterItem routerItem)
    {
        float seekValue = 0;
        // DCA channels always read their single fader value at index 0 and ignore the router.
        if(pro_Item.channelType == KSEnum.ChannelType.ChannelType_DCA)
        {
            seekValue = pro_Item.routType_Dca_Seek_Array[0];
        }
        else
        {
            // routerNum indexes the per-route array for the chosen route type, so it must be
            // within that array's length.
            final int routerTypeIndex = routerItem.routerNum;
            switch (routerItem.routerType)
            {
                case RoutType_Off:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                case RoutType_AUX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            seekValue = pro_Item.routType_Aux_Seek_Array[routerTypeIndex];break;
                        // A channel type that cannot feed this route type falls back to its
                        // Off-route value, not to 0.
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                case RoutType_FX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        // BLE channels can send to FX here, but the mute lookup for FX routes
                        // leaves BLE out, so a BLE channel's FX mute reads the Off-route mute.
                        case ChannelType_BLE:
                        case ChannelType_USB:
                            seekValue = pro_Item.routType_Fx_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                case RoutType_MTRX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Main:
                        case ChannelType_AUX:
                            seekValue = pro_Item.routType_Mtrx_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }

                }break;
                case RoutType_Monitor:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            seekValue = pro_Item.routType_Monitor_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            seekValue = pro_Item.routType_AesOut_Seek_Array[routerTypeIndex];break;
                        default:seekValue = pro_Item.routType_Off_Seek_Array[0];break;
                    }
                }break;
                // An unknown route type gives 0, which differs from the Off-route fallback used
                // for types that cannot feed a route.
                default:seekValue = 0;break;
            }
        }
        return seekValue;
    }
    public static Boolean dca_affectToMe(final ChannelItem pro_Item)
    {
        final ArrayList<ChannelItem> dcaChArray = ProParm.dca_Items;
        for(int i=0;i<dcaChArray.size();i++)
        {
            final ChannelItem dcaItem = dcaChArray.get(i);
            // dca_checkAt_Array is indexed by position in ProParm.dca_Items, so it must hold at
            // least as many entries as there are DCA items or this throws.
            final Boolean dca_checkAt = pro_Item.dca_checkAt_Array[i];
            final Boolean dca_MuteOn = dcaItem.dca_muteOn;
            if(dca_checkAt && dca_MuteOn)
            {
                //静音
                return true;
            }
        }
        return false;
    }
    public static Boolean muteGroup_affectToMe(final ChannelItem pro_Item)
    {
        // The static list field is read through getMuteGroupItemArray, so whatever that accessor
        // returns decides which groups are checked.
        final ArrayList<MuteGroupItem> muteGroupItems = getMuteGroupItemArray();
        for(int i=0;i<muteGroupItems.size();i++)
        {
            final MuteGroupItem muteGroupItem = muteGroupItems.get(i);
            // muteGroup_Array is indexed by position in the mute group list and must be at least
            // that long. A channel counts as muted when it belongs to any one group whose mute is
            // on.
            final Boolean checkAt = pro_Item.muteGroup_Array[i];
            final Boolean muteOn = muteGroupItem.groupMuteOn;

            if(checkAt && muteOn)//设置受该组控制 并且该组静音打开
            {
                return true;
            }
        }
        return false;
    }
    public static Boolean get_Fit_MuteState(final ChannelItem pro_Item,final RouterItem routerItem)
    {
        //1.从路由取
        //2.判断是否有组静音存在
        Boolean muteOn = false;
        // A DCA returns its own mute and skips any per-route lookup.
        if(pro_Item.channelType == KSEnum.ChannelType.ChannelType_DCA)
        {
            //DCA
            muteOn = pro_Item.dca_muteOn;
        }
        else
        {
            //Channel
            final int routerTypeIndex = routerItem.routerNum;
            // Unlike the seek lookup, there is no default case here, so an unlisted route type
            // leaves muteOn as false.
            switch (routerItem.routerType)
            {
                case RoutType_Off:
                {
                    muteOn = pro_Item.routType_Off_mute_Array[0];
                }break;
                case RoutType_AUX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            muteOn = pro_Item.routType_Aux_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_FX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            muteOn = pro_Item.routType_Fx_muteArray[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_MTRX:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_AUX:
                        case ChannelType_Main:
                            muteOn = pro_Item.routType_Mtrx_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_Monitor:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            muteOn = pro_Item.routType_Monitor_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (pro_Item.channelType)
                    {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            muteOn = pro_Item.routType_AesOut_mute_Array[routerTypeIndex];break;
                        default:muteOn = pro_Item.routType_Off_mute_Array[0];break;
                    }
                }break;
            }
        }
        return muteOn;
    }
    public static int getFit_MuteValue(final ChannelItem pro_Item,final RouterItem routerItem)
    {
        //1.从路由取
        //2.判断是否有组静音存在
        Boolean routType_muteOn = get_Fit_MuteState(pro_Item,routerItem);
        // A DCA channel returns 0 when muted and 1 otherwise; DCA and mute-group state is never
        // consulted for it.
        if(pro_Item.channelType == KSEnum.ChannelType.ChannelType_DCA)
        {
            return routType_muteOn?0:1;
        }
        final Boolean dcaMuteFlag = dca_affectToMe(pro_Item);
        final Boolean muteGroupFlag = muteGroup_affectToMe(pro_Item);
        // The result is 0 when the route itself is muted, 2 when the route is open but a DCA or
        // mute group this channel belongs to is muted, and 1 when nothing mutes it. A route mute
        // outranks group mutes, so a route-muted channel in a muted group still gives 0.
        if(dcaMuteFlag || muteGroupFlag)
        {
            return routType_muteOn?0:2;
        }
        return routType_muteOn?0:1;
    }

    public static void doConfigLink(final ChannelItem leftItem,final ChannelItem rightItem)
    {
        //配置组网
        rightItem.config_link = leftItem.config_link;
        if(leftItem.config_link)
        {
            // Linked pairs are panned hard apart: the even channel goes to -1 and the odd one to
            // 1, whichever item is passed as left. Unlinking centres both at 0.
            if(leftItem.channelNum%2 == 0)
            {
                rightItem.config_currentPan = 1;
                leftItem.config_currentPan = -1;
            }
            else
            {
                rightItem.config_currentPan = -1;
                leftItem.config_currentPan = 1;
            }
            // doChannelCopy runs before the unconditional copies below, so those copies overwrite
            // whatever the channel copy's omit flags held back, namely levels and phantom.
            ProHandle.doChannelCopy(leftItem,rightItem);

            switch (DeviceItem.deviceType)
            {
                // On these device types a linked partner also takes the English name, which
                // doChannelCopy never copies.
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                    rightItem.cn_channelName = leftItem.cn_channelName;
                    rightItem.en_channelName = leftItem.en_channelName;
                    break;
            }
            rightItem.config_phantomOn = leftItem.config_phantomOn;
            ProHandle.copyArrayPara(rightItem.routType_Off_Seek_Array,leftItem.routType_Off_Seek_Array);
            ProHandle.copyArrayPara(rightItem.routType_Aux_Seek_Array,leftItem.routType_Aux_Seek_Array);
            ProHandle.copyArrayPara(rightItem.routType_Fx_Seek_Array,leftItem.routType_Fx_Seek_Array);
            // Monitor and AES-out arrays are not mirrored between linked channels, either here or
            // in doChannelCopy.
            ProHandle.copyArrayPara(rightItem.routType_Mtrx_Seek_Array,leftItem.routType_Mtrx_Seek_Array);

            ProHandle.copyArrayPara(rightItem.dca_checkAt_Array,leftItem.dca_checkAt_Array);
            ProHandle.copyArrayPara(rightItem.routType_Off_mute_Array,leftItem.routType_Off_mute_Array);
            ProHandle.copyArrayPara(rightItem.routType_Aux_mute_Array,leftItem.routType_Aux_mute_Array);
            ProHandle.copyArrayPara(rightItem.routType_Fx_muteArray,leftItem.routType_Fx_muteArray);
            ProHandle.copyArrayPara(rightItem.routType_Mtrx_mute_Array,leftItem.routType_Mtrx_mute_Array);
        }
        else
        {
            rightItem.config_currentPan = 0;
            leftItem.config_currentPan = 0;
        }

    }
    public static void doChannelCopy(ChannelItem pre_Item,ChannelItem aft_Item)
    {
        aft_Item.soloOn = pre_Item.soloOn;
        aft_Item.peqByPass = pre_Item.peqByPass;
        aft_Item.peqHighPass = pre_Item.peqHighPass;
        aft_Item.peqLowPass = pre_Item.peqLowPass;
        ProHandle.copyHandlePara(pre_Item.handleItem_hpf,aft_Item.handleItem_hpf);
        ProHandle.copyHandlePara(pre_Item.handleItem_lf,aft_Item.handleItem_lf);
        ProHandle.copyHandlePara(pre_Item.handleItem_lmf,aft_Item.handleItem_lmf);
        ProHandle.copyHandlePara(pre_Item.handleItem_hmf,aft_Item.handleItem_hmf);
        ProHandle.copyHandlePara(pre_Item.handleItem_hf,aft_Item.handleItem_hf);
        ProHandle.copyHandlePara(pre_Item.handleItem_lpf,aft_Item.handleItem_lpf);

        aft_Item.gate_thresh = pre_Item.gate_thresh;
        aft_Item.gate_range = pre_Item.gate_range;
        aft_Item.gate_attack = pre_Item.gate_attack;
        aft_Item.gate_hold = pre_Item.gate_hold;
        aft_Item.gate_decay = pre_Item.gate_decay;
        aft_Item.gateByPass = pre_Item.gateByPass;

        aft_Item.comp_thresh = pre_Item.comp_thresh;
        aft_Item.comp_ratio = pre_Item.comp_ratio;
        aft_Item.comp_attack = pre_Item.comp_attack;
        aft_Item.comp_decay = pre_Item.comp_decay;
        aft_Item.comp_hold = pre_Item.comp_hold;
        aft_Item.compByPass = pre_Item.compByPass;
        aft_Item.compMode = pre_Item.compMode;
        // The omit flags are copied to the target as well, so the target inherits the source's
        // copy preferences.
        aft_Item.copy_OmitLevels = pre_Item.copy_OmitLevels;
        aft_Item.copy_Omit_48v = pre_Item.copy_Omit_48v;

        aft_Item.config_phaseOn = pre_Item.config_phaseOn;
        aft_Item.config_delayOn = pre_Item.config_delayOn;
        aft_Item.config_gain = pre_Item.config_gain;
        aft_Item.config_delay = pre_Item.config_delay;

        // This copies only the reference, so both channels then share the same effect item object.
        aft_Item.effectItem = pre_Item.effectItem;

        aft_Item.effect_hpf = pre_Item.effect_hpf;
        aft_Item.effect_lpf = pre_Item.effect_lpf;

        aft_Item.chorus_freq = pre_Item.chorus_freq;
        aft_Item.chorus_depth = pre_Item.chorus_depth;
        aft_Item.chorus_feedback = pre_Item.chorus_feedback;
        aft_Item.chorus_delay = pre_Item.chorus_delay;

        aft_Item.flanger_freq = pre_Item.flanger_freq;
        aft_Item.flanger_depth = pre_Item.flanger_depth;
        aft_Item.flanger_feedback = pre_Item.flanger_feedback;
        aft_Item.flanger_delay = pre_Item.flanger_delay;

        aft_Item.pitchShift_wetDryMix = pre_Item.pitchShift_wetDryMix;
        aft_Item.pitchShift_shift = pre_Item.pitchShift_shift;
        aft_Item.pitchShift_feedback = pre_Item.pitchShift_feedback;
        aft_Item.pitchShift_delay = pre_Item.pitchShift_delay;
        aft_Item.pitchShift_randDelay = pre_Item.pitchShift_randDelay;
        aft_Item.pitchShift_modFreq = pre_Item.pitchShift_modFreq;

        aft_Item.echo_delayTime = pre_Item.echo_delayTime;
        aft_Item.echo_feedbackScaler = pre_Item.echo_feedbackScaler;
        aft_Item.echo_volumeScaler = pre_Item.echo_volumeScaler;

        aft_Item.stereoDelay_delayTime = pre_Item.stereoDelay_delayTime;
        aft_Item.stereoDelay_feedbackScaler = pre_Item.stereoDelay_feedbackScaler;

        aft_Item.reverb_predelay = pre_Item.reverb_predelay;
        aft_Item.reverb_feedbackScaler = pre_Item.reverb_feedbackScaler;
        aft_Item.reverb_frontbackMixer = pre_Item.reverb_frontbackMixer;
        aft_Item.reverb_directSoundScaler = pre_Item.reverb_directSoundScaler;
        aft_Item.reverb_reverbSoundScaler = pre_Item.reverb_reverbSoundScaler;

        aft_Item.geqByPass = pre_Item.geqByPass;
        ProHandle.copyArrayPara(aft_Item.geqBarValueArray,pre_Item.geqBarValueArray);

        // Named device types copy only the Chinese name, and only when the source is not an FX
        // channel and its name is not omitted. All other device types copy phantom power unless
        // copy_Omit_48v is set, and never copy the name.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            {
                //omit为false则复制名称 FX通道不复制
                if (!pre_Item.copy_Omit_Name && pre_Item.channelType != KSEnum.ChannelType.ChannelType_FX)
                {
                    aft_Item.cn_channelName = pre_Item.cn_channelName;
                }
            }break;
            default:
            {
                if(!pre_Item.copy_Omit_48v)
                {
                    aft_Item.config_phantomOn = pre_Item.config_phantomOn;
                }
            }break;
        }

       // With copy_OmitLevels set, send levels stay as they were, but mute, DCA and mute group
       // assignments are still copied.
       if(!pre_Item.copy_OmitLevels)
       {
           ProHandle.copyArrayPara(aft_Item.routType_Off_Seek_Array,pre_Item.routType_Off_Seek_Array);
           ProHandle.copyArrayPara(aft_Item.routType_Aux_Seek_Array,pre_Item.routType_Aux_Seek_Array);
           ProHandle.copyArrayPara(aft_Item.routType_Fx_Seek_Array,pre_Item.routType_Fx_Seek_Array);
           ProHandle.copyArrayPara(aft_Item.routType_Mtrx_Seek_Array,pre_Item.routType_Mtrx_Seek_Array);
       }

        ProHandle.copyArrayPara(aft_Item.dca_checkAt_Array,pre_Item.dca_checkAt_Array);
        ProHandle.copyArrayPara(aft_Item.routType_Off_mute_Array,pre_Item.routType_Off_mute_Array);
        ProHandle.copyArrayPara(aft_Item.routType_Aux_mute_Array,pre_Item.routType_Aux_mute_Array);
        ProHandle.copyArrayPara(aft_Item.routType_Fx_muteArray,pre_Item.routType_Fx_muteArray);
        ProHandle.copyArrayPara(aft_Item.routType_Mtrx_mute_Array,pre_Item.routType_Mtrx_mute_Array);
        ProHandle.copyArrayPara(aft_Item.muteGroup_Array,pre_Item.muteGroup_Array);
        aft_Item.noiseAssign = pre_Item.noiseAssign;
    }

}
