/*
 * Holds the whole state of one mixer channel strip and draws that strip on the home screen. The
 * state covers bus levels, mute, fader-tap and pan arrays per bus, dynamics, EQ, effect parameters
 * with their reset defaults, and USB player and recorder data. setChannelType decides which
 * widgets are visible, and draw_Item then stacks them from top to bottom, mostly placing each one
 * from the previous one's bottom edge. Touch handlers update state, send a command through
 * KSSendData or KSShareSend, and notify the delegate, repeating the notice for the paired side
 * channel under rules that differ per handler. Most results depend on the static
 * ProHandle.curRouterItem, whose router type and number choose which bus array or slot is read or
 * written.
 */
package com.drameto.AppPro;

import android.graphics.Bitmap;

import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Draw_Label_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.BC_Button_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Bottom_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Curve_Peq_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Ear_Pan_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Electric_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_HomeSeek_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Mute_Btn_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Solo_Btn_Item;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Inherits frame_item, share_paint and draw_Image from Basic_Draw_Item; frame_item must be sized
 * by the caller before draw_Item runs, since every child widget is laid out from it.
 */
public class ChannelItem extends Basic_Draw_Item {


    /**
     * Assign through setChannelType rather than directly, because that method also updates the
     * show_* flags that draw_Item reads.
     */
    public KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_Mono;         //通道类型
    public int chCount = 0;                                 //属于第几个通道
    /**
     * Besides naming the signal, draw_Item uses this value's parity to pick the link arrow side,
     * the S1_1216 device enables the 48V icon for mono channels when it is at most 9, and solo and
     * fader packets carry it as the channel number.
     */
    public int channelNum = 0;                              //对应信号名
    public int fixName = R.string.CH01;                     //固定的字符串的名字
    public int cn_channelName = R.string.CH01;              //中文名字
    public int en_channelName = R.string.CH01;              //英文名字
    /**
     * An empty string means no custom name, so change_name falls back to the string resource id in
     * cn_channelName or en_channelName.
     */
    public String cn_channelName_str = "";                  //个性化名字-中文
    public String en_channelName_str = "";                  //个性化名字-英文
    public int channelImg = 0;                              //通道的图片
    public Boolean checkAt = false;                         //是否打勾
    public String tipNum = "P1-01";                         //提示数字
    public int rawIndex = 0;                                //0表示1对应M1   1表示1对应M2
    /**
     * Sent as the index field of the solo packet in solo_Touch.
     */
    public int numForNorRouter = 0;                         //规则路由数据
    public MusicItem musicItem;
    public KSEnum.SignalType signalType = KSEnum.SignalType.Signal_Mono;                     //当前信号
    public KSEnum.SignalType subSignalType = KSEnum.SignalType.Signal_Mono;                  //副信号
    public KSEnum.Ch_IO_Type ch_io_type = KSEnum.Ch_IO_Type.Other_Channel;                   //针对MG的声卡状态
    /**
     * When false, seek_Change skips the side-channel lookup, and the linked notice rules in
     * mute_Touch and seek_Change only reach the side channel when this is true.
     */
    public Boolean haveSide = true;                         //是否有副信号

    //=======Presont-Arr=============================================
    public ArrayList<EffectItem> effectArray;               //效果数组
    public EffectItem effectItem;                           //当前的效果对象
    public ArrayList<MusicItem> musicArray = new ArrayList<>();                 //播放器音乐list
    public int curMusicIndex = 0;                           //当前播放音乐的索引
    public int play_curTime = 0;                            //当前播放的进度-s
    public int play_allTime = 0;                            //播放总时长-s
    public String play_curMusic;                            //当前播放的音乐名字
    public Boolean usb_Pause;                               //Usb是否暂停
    public KSEnum.LoopType loopType;                        //播放样式
    public ArrayList<DocItem> docListArray = new ArrayList<>();                 //USB list

    //=========currentRouter========================================
    public float routType_Off;
    public float routType_Aux;
    public float routType_Fx;
    public float routType_Mtrx;
    public float routType_Dca;
    public float routType_AesOut;
    public float routType_Monitor;


    //=========homeSeek==============================================
    public int over_nav_on;
    public int over_nav_off;
    public int over_nav_route_on;
    public int over_nav_route_off;


    //=========peq===========================================
    public Draw_Curve_Peq_Item curve_item = new Draw_Curve_Peq_Item();
    /**
     * Drawn at the foot of the strip only when show_bottom is set.
     */
    public Draw_Bottom_Item bottom_item = new Draw_Bottom_Item();
    public float gate_thresh = 0;                           //阈值
    public float gate_range = 0;                            //电平观察窗
    public float gate_attack = 0;                           //启动速率时间
    public float gate_hold = 0;                             //保存时间
    public float gate_decay = 0;                            //释放速率时间
    /**
     * Chooses between the g_on and g_off icons in draw_Item.
     */
    public Boolean gateByPass = false;                      //却通和阻通
    public float gr_electric_l;                             //电平
    public float gr_electric_r;
    public float comp_thresh = 0;                           //阈值
    public float comp_ratio = 0;
    public float comp_attack = 0;                           //启动速率时间
    public float comp_decay = 0;                            //释放速率时间
    public float comp_hold = 0;                             //保存时间
    public Boolean compByPass = false;                      //却和阻通
    public Basic_Curve_Comp.Curve_Comp_Mode compMode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;          //平滑模式
    public Boolean peqByPass = false;                       //却和阻通
    public PeqHandleItem handleItem_hpf;
    public PeqHandleItem handleItem_lpf;
    public PeqHandleItem handleItem_hmf;
    public PeqHandleItem handleItem_lmf;
    public PeqHandleItem handleItem_hf;
    public PeqHandleItem handleItem_lf;
    public Boolean peqHighPass = false;
    public Boolean peqLowPass = false;
    /**
     * The *_reset constants pair with the same-named working fields and hold the values they
     * return to; final pins these, unlike the effect reset values below.
     */
    public final Boolean peqHighPass_reset = false;
    public final Boolean peqLowPass_reset = false;


    //=========presetchild==============================================
    public PresetChildItem presetChildItem;
    public Boolean copy_OmitLevels = false;                 //是否忽略Levels
    public Boolean copy_Omit_48v = false;                   //是否忽略幻电源
    public Boolean copy_Omit_Name = false;                  //是否忽略名字
    public int copy_State = 0;                             //复制的状态


    //=========config==============================================
    public Boolean config_link = false;
    public Boolean config_phantomOn = false;
    public Boolean config_phaseOn = false;
    public Boolean config_delayOn = false;
    public float config_gain = 0;
    public float config_trim = 0;
    public float howl_freq = 5;
    public Boolean howl_state = false;
    public Boolean high_z = false;
    public float config_delay = 0;
    public float config_currentPan = 0;
    public final Boolean config_link_reset = false;
    public final Boolean config_phantomOn_reset = false;
    public final Boolean config_phaseOn_reset = false;
    public final Boolean config_delayOn_reset = false;
    public final float config_gain_reset = 0;
    /**
     * The delay reset is 1 while config_delay itself starts at 0, so a fresh item and a reset item
     * differ here.
     */
    public final float config_delay_reset = 1;
    public final float config_currentPan_reset = 0;


    //=========effect==============================================
    public float effect_hpf = 0;
    public float effect_lpf = 0;
    public Boolean dont_reset_effect = false;
    public float chorus_freq = 0;
    public float chorus_depth = 0;
    public float chorus_feedback = 0;
    public float chorus_delay = 0;
    public float flanger_freq = 0;
    public float flanger_depth = 0;
    public float flanger_feedback = 0;
    public float flanger_delay = 0;
    public float pitchShift_wetDryMix = 0;
    public float pitchShift_shift = 0;
    public float pitchShift_feedback = 0;
    public float pitchShift_delay = 0;
    public float pitchShift_randDelay = 0;
    public float pitchShift_modFreq = 0;
    public float echo_delayTime = 0;
    public float echo_feedbackScaler = 0;
    public float echo_volumeScaler = 0;
    public float stereoDelay_delayTime = 0;
    public float stereoDelay_feedbackScaler = 0;
    public float reverb_predelay = 0;
    public float reverb_feedbackScaler = 0;
    public float reverb_frontbackMixer = 0;
    public float reverb_directSoundScaler = 0;
    public float reverb_reverbSoundScaler = 0;
    public float guitar_freq = 0;
    public float guitar_QValue = 0;
    public float guitar_gain = 0;
    public float guitar_upper = 0;
    public float guitar_lower = 0;
    public float guitar_wet = 0;
    /**
     * These effect defaults are not final, so they can be changed at run time, unlike the config
     * and PEQ reset constants.
     */
    public int effectIndex_reset = 0;
    public float effect_hpf_reset = 20;
    public float effect_lpf_reset = 20000;
    public float chorus_freq_reset = 1;
    public float chorus_depth_reset = 0.2f;
    public float chorus_feedback_reset = 0;
    public float chorus_delay_reset = 180;
    public float flanger_freq_reset = 1;
    public float flanger_depth_reset = 0.2f;
    public float flanger_feedback_reset = 0;
    public float flanger_delay_reset = 10;
    public float pitchShift_wetDryMix_reset = 1;
    public float pitchShift_shift_reset = 4;
    public float pitchShift_feedback_reset = 0;
    public float pitchShift_delay_reset = 10;
    public float pitchShift_randDelay_reset = 5;
    public float pitchShift_modFreq_reset = 10;
    public float echo_delayTime_reset = 300;
    public float echo_feedbackScaler_reset = 0.5f;
    public float echo_volumeScaler_reset = 1;
    public float stereoDelay_delayTime_reset = 500;
    public float stereoDelay_feedbackScaler_reset = 0.5f;
    public float reverb_predelay_reset = 100;
    public float reverb_feedbackScaler_reset = 0.8f;
    public float reverb_frontbackMixer_reset = 0.8f;
    public float reverb_directSoundScaler_reset = 1;
    public float reverb_reverbSoundScaler_reset = 0.3f;
    public float guitar_freq_reset = 20;
    public float guitar_QValue_reset = 8;
    public float guitar_gain_reset = -12;
    public float guitar_upper_reset = 10;
    public float guitar_lower_reset = -6;
    public float guitar_wet_reset = 1;


    //=========Geq=================================================================================
    public Boolean geqByPass = false;                       //却和阻通
    /**
     * One level per GEQ band, sized from ProParm.geqFreqArray; Java fills the new array with
     * zeros.
     */
    public float[] geqBarValueArray = new float[ProParm.geqFreqArray.length];           //全部数据
    public final Boolean geqByPass_reset = true;
    /**
     * 33 zeros; final only fixes the array reference, so its elements can still be overwritten by
     * any code that reaches it.
     */
    public final float[] geqBarValueArray_reset = new float[]{0,0,0,0,0,
                                            0,0,0,0,0,
                                            0,0,0,0,0,
                                            0,0,0,0,0,
        0,0,0,0,0,
        0,0,0,0,0,
        0,0,0};


    //=======SeekArray=============================
    public float[] routType_Off_Seek_Array = new float[1];
    public float[] routType_Aux_Seek_Array = new float[ProParm.aux_Count];
    public float[] routType_Fx_Seek_Array = new float[ProParm.fx_Count];
    public float[] routType_Mtrx_Seek_Array = new float[ProParm.mtrx_Count];
    public float[] routType_Dca_Seek_Array = new float[1];
    public float[] routType_AesOut_Seek_Array = new float[ProParm.aesOut_Count];
    public float[] routType_Monitor_Seek_Array = new float[ProParm.monitor_Count];


    //=======USB=============================
    public int usb_BusSelectIndex = 0;
    public Boolean usb_FormatWav = true;
    public Boolean usb_recState = false;                    //是否正在录音
    public int usb_recTime = 0;                             //录音时间


    //=======DCA=============================
    public Boolean[] dca_checkAt_Array = new Boolean[ProParm.dca_Count];
    public Boolean dca_muteOn = false;
    //===========MUTE=======================================================================
    public Boolean[] routType_Off_mute_Array = new Boolean[1];
    public Boolean[] routType_Aux_mute_Array = new Boolean[ProParm.aux_Count];
    public Boolean[] routType_Fx_muteArray = new Boolean[ProParm.fx_Count];
    public Boolean[] routType_Mtrx_mute_Array = new Boolean[ProParm.mtrx_Count];
    public Boolean[] routType_AesOut_mute_Array = new Boolean[ProParm.aesOut_Count];
    public Boolean[] routType_Monitor_mute_Array = new Boolean[ProParm.monitor_Count];

    //===========PAN=======================================================================
    public float[] routType_AesOut_Pan_Array = new float[ProParm.aesOut_Count];


    //============SOLO==========================================
    public Boolean soloOn = false;
    public Boolean soloOn_reset = false;

    //========FADER_TYPE==========================
    public int[] routType_Off_Fader_Array = new int[1];
    public int[] routType_Aux_Fader_Array = new int[ProParm.aux_Count];
    public int[] routType_Fx_Fader_Array = new int[ProParm.fx_Count];
    public int[] routType_Mtrx_Fader_Array = new int[ProParm.mtrx_Count];
    public int[] routType_AesOut_Fader_Array = new int[ProParm.aesOut_Count];
    public int[] routType_Monitor_Fader_Array = new int[ProParm.monitor_Count];


    //=========channelMute===================================
    public Boolean[] muteGroup_Array = new Boolean[ProParm.MuteGroupCount];


    //=========Noise===================================
    public Boolean noiseAssign = false;                     //降噪是否开启
    public int noiseAssignIndex = 0;                        //降噪的索引
    public Boolean noiseAssign_hidden = false;

    //=========ListenZone==========================================================================
    public float electric_l = -60;                          //电平
    public float electric_r = 0;
    public float pre_electric_l = 0;                        //动态变化前的电平
    public float pre_electric_r = 0;
    public int update_l_electric = 0;                       //引用计数回升的时间
    public int update_r_electric = 0;


    //=========automix===================================
    public float[] automix_weight_Seek_Array = new float[ProParm.aux_Count];
    public Boolean [] automix_switch_Array = new Boolean[ProParm.aux_Count];
    public float [] automix_voice_Array = new float[ProParm.aux_Count];
    public Boolean automix_enable = false;


    //==========assign/connect==============================================
    public Boolean mainAssign = false;


    //==========USB_COM==============================================
    public String send_com = "";
    public String rec_com = "";


    //============================================================================================
    DecimalFormat format = new DecimalFormat("#0.0");
    /**
     * Selects between ch_bg_on and ch_bg_off as the strip background.
     */
    public boolean check_on = false;
    public int ch_bg_on = R.mipmap.home_basic_bar_bg_on;
    public int ch_bg_off = R.mipmap.home_basic_bar_bg_off;

    //=================================================
    public Draw_Ear_Pan_Item pan_item = new Draw_Ear_Pan_Item();
    public Draw_Label_Item bar_value_item = new Draw_Label_Item();
    public Mute_Btn_Item mute_item = new Mute_Btn_Item();
    public Solo_Btn_Item solo_item = new Solo_Btn_Item();
    public Draw_Electric_Item electric_item = new Draw_Electric_Item();
    public Draw_HomeSeek_Item seek_item = new Draw_HomeSeek_Item();
    public Frame_Item v48_frame_item = new Frame_Item();
    public Frame_Item gate_frame_item = new Frame_Item();
    public Frame_Item comp_frame_item = new Frame_Item();
    public Frame_Item peq_frame_item = new Frame_Item();
    public Frame_Item link_frame_item = new Frame_Item();
    /**
     * Flags start true, and setChannelType only changes the ones named in its case, so a flag
     * cleared by an earlier call stays cleared after switching to a type that does not set it
     * back.
     */
    public boolean show_peq = true;
    public boolean show_pan = true;
    public boolean show_mute = true;
    public boolean show_value = true;
    public boolean show_48v = true;
    public boolean show_gate = true;
    public boolean show_comp = true;
    public boolean show_peq_bypass = true;
    public boolean show_electric  = true;
    public boolean show_electric_l = true;
    public boolean show_electric_r = true;
    public boolean show_electric_scale = true;
    public boolean show_home_seek = true;
    public boolean show_solo = true;
    public boolean show_bottom = true;

    /**
     * Cached partner channel, looked up lazily through ProHandle.getSide_ChannelItem the first
     * time a handler needs it and then reused.
     */
    ChannelItem side_channelItem;
    /**
     * Optional listener; when it is null the touch handlers still change state and send packets
     * but notify nobody, including the side channel.
     */
    private ChannelItem_Delegate delegate;

    /**
     * Only the value label is styled here: 18-point bold white centred text for the level readout
     * drawn under the first button.
     */
    public ChannelItem(){
        super();

        bar_value_item.font_size = 18;
        bar_value_item.font_bold = true;
        bar_value_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Center;
        bar_value_item.text_color = R.color.white;


    }

    /**
     * The language comes from ProHandle.inChinese; a non-empty custom string wins, otherwise the
     * resource id is resolved through ProHandle.gc_string. For example, with inChinese false and
     * en_channelName_str "", the result is the text of en_channelName. The custom strings must not
     * be null, since equals is called on them.
     */
    public String change_name(){
        if(ProHandle.inChinese){
            if(!cn_channelName_str.equals("")){
                return cn_channelName_str;
            }else {
                return ProHandle.gc_string(cn_channelName);
            }
        }else{
            if(!en_channelName_str.equals("")){
                return en_channelName_str;
            }else {
                return ProHandle.gc_string(en_channelName);
            }
        }
    }

    /**
     * Stores the type, then hides widgets per type and device; types not listed leave every flag
     * as it was. For example, ChannelType_FX on DeviceType_MG12 hides the PEQ curve and, through
     * the last line, the EQ bypass icon too.
     */
    public void setChannelType(KSEnum.ChannelType ct){
        channelType = ct;
        switch (ct){
            case ChannelType_CUE:
                show_peq = false;
                show_pan = false;
                show_mute = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                show_solo = false;
                break;
            case ChannelType_AUX:
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_electric_l = true;
                show_electric_r = false;
                break;
            case ChannelType_AES:
                show_pan = false;
                show_48v = false;
                break;
            case ChannelType_BLE:
                show_pan = false;
                show_48v = false;
                break;
            case ChannelType_USB:
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                break;
            case ChannelType_Mono:
                show_electric_l = true;
                show_electric_r = false;
                break;
            case ChannelType_FX:
                // This inner switch has no default, so on devices other than TF10, TF12 and MG12
                // an FX channel keeps its PEQ curve.
                switch (DeviceItem.deviceType){
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        show_peq = false;
                        break;
                }
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                break;
            case ChannelType_None:
                show_pan = false;
                show_mute = false;
                show_value = false;
                show_peq = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                show_electric = false;
                show_home_seek = false;
                show_solo = false;
                show_bottom = false;
                break;
            case ChannelType_Monitor:
                // Monitor strips on LJYZY_20, RS6015 and RS6012 keep PEQ, mute, comp and solo and
                // show a single left meter; on any other device most controls are hidden.
                switch (DeviceItem.deviceType){
                    case DeviceType_LJYZY_20:
                        show_pan = false;
                        show_48v = false;
                        show_gate = false;
                        show_electric_l = true;
                        show_electric_r = false;
                        break;
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        show_pan = false;
                        show_48v = false;
                        show_gate = false;
                        show_electric_l = true;
                        show_electric_r = false;
                        break;
                    default:
                        show_peq = false;
                        show_pan = false;
                        show_mute = false;
                        show_48v = false;
                        show_gate = false;
                        show_comp = false;
                        show_solo = false;
                        break;
                }
                break;
            case ChannelType_MTRX:
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_electric_l = true;
                show_electric_r = false;
                break;
            case ChannelType_AESOUT:
                show_pan = false;
                show_48v = false;
                show_gate = false;
                //根据设备来进行处理
                switch (DeviceItem.deviceType) {
                    case DeviceType_LJYZY_20:
                        show_electric = false;
                        break;
                    default:
                        show_electric = true;
                        break;
                }
                break;
            case ChannelType_DCA:
                show_peq = false;
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                //根据设备来进行处理
                switch (DeviceItem.deviceType){
                    case DeviceType_LJYZY_20:
                        show_electric = true;
                        break;
                    default:
                        show_electric = false;
                        break;
                }
                show_solo = false;
                break;
            case ChannelType_Main:
                show_pan = false;
                show_48v = false;
                show_gate = false;
                break;
        }
        // Must stay after the switch so the EQ bypass icon follows the final show_peq value chosen
        // above.
        show_peq_bypass = show_peq;
    }

    /**
     * The level shown for this channel on the bus selected by ProHandle.curRouterItem, so the same
     * channel reads differently as the current router changes.
     */
    public float fit_Seek(){
        float d = ProHandle.getFit_SeekValue(this, ProHandle.curRouterItem);
        return d;
    }

    /**
     * Levels at or below -200 read as minus infinity; anything higher goes through format, so -10
     * gives "-10.0" and -200 gives "-∞".
     */
    public String seek_string(){
        float r = fit_Seek();
        if (r <= -200){
            return "-∞";
        }else {
            return format.format(r);
        }
    }

    public void setDelegate(ChannelItem_Delegate delegate){
        this.delegate = delegate;
    }


    //======触摸MUTE==========================================================================================
    public void mute_Touch(Boolean mute){

        //更换为静音状态
        ProHandle.save_HomeMuteState(this,ProHandle.curRouterItem,mute);

        // Unlike seek_Change, this lookup is made whether or not haveSide is set.
        if(side_channelItem == null){
            side_channelItem = ProHandle.getSide_ChannelItem(this);
        }

        // DCA mutes go through KSShareSend.mute_Change; every other type sends a Packet_Btn_Mute
        // command whose signal type, channel and key index are derived from the current router
        // type and this channel.
        if(channelType == KSEnum.ChannelType.ChannelType_DCA){
            KSShareSend.mute_Change(this,mute);
        }else{
            //信号类型----通道号----通道索引----值类型----值
            KSEnum.SignalType tyep = ProHandle.getFitSignalType(ProHandle.curRouterItem.routerType,channelType);
            int channel = ProHandle.getFitChannelNum(ProHandle.curRouterItem,this);
            int index = ProHandle.getFitKeyIndex(tyep,this);
            int value = ProHandle.getFit_MuteValue(this,ProHandle.curRouterItem);
            KSSendData.postCom(this,KSEnum.PacketType.Packet_Btn_Mute,tyep,channel,index, KSEnum.DataType.DataType_Float,value);
        }

        if(delegate != null){
            delegate.onMuteTouch(this);
            // Main or linked channels may echo the notice to the side channel. On an MTRX router,
            // or without a side, it is echoed only when linked and haveSide is true; otherwise it
            // is always echoed. For example, a Main channel with a side on an AUX router echoes
            // even when unlinked, but on MTRX it echoes only if config_link is set.
            if(channelType == KSEnum.ChannelType.ChannelType_Main || config_link){
                if(ProHandle.curRouterItem.routerType == KSEnum.KSRoutType.RoutType_MTRX || !haveSide){
                    if(config_link && haveSide){
                        delegate.onMuteTouch(side_channelItem);
                    }
                }
                else{
                    delegate.onMuteTouch(side_channelItem);
                }
            }
        }
    }

    //======触摸SOLO==========================================================================================
    public void solo_Touch(Boolean solo){
        Boolean cansolo = true;
        // Blocked cases: Monitor channels on TQ18 and TQ22; Mono channels on MG12 while routed to
        // AUX bus 0 or 1; and Mono, AES, USB and Monitor channels on S1_1216 while routed to AUX.
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                switch (channelType){
                    case ChannelType_Monitor:
                        cansolo = false;
                        break;
                    default:
                        break;
                }
                break;
            case DeviceType_MG12:
                switch (channelType){
                    case ChannelType_Mono:
                        switch (ProHandle.curRouterItem.routerType){
                            case RoutType_AUX:
                                if(ProHandle.curRouterItem.routerNum < 2){
                                    cansolo = false;
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case DeviceType_S1_1216:
                switch (ProHandle.curRouterItem.routerType){
                    case RoutType_AUX:
                        switch (channelType){
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_USB:
                            case ChannelType_Monitor:
                                cansolo = false;
                                break;
                            default:
                                break;
                        }
                        break;
                }
                break;
            default:
                break;
        }

        if(cansolo){
            soloOn = solo;

            if(delegate != null){
                delegate.onSoloTouch(this);
                if(channelType == KSEnum.ChannelType.ChannelType_Main || config_link){
                    // Here the side channel is looked up and always given the same soloOn when the
                    // channel is Main or linked, with no check of haveSide or router type, unlike
                    // mute_Touch.
                    if(side_channelItem == null){
                        side_channelItem = ProHandle.getSide_ChannelItem(this);
                    }
                    side_channelItem.soloOn = soloOn;
                    delegate.onSoloTouch(side_channelItem);
                }
            }

            int value = 0;
            if(soloOn){
                value = 1;
            }else {
                value = 0;
            }
            // Solo always goes out as Signal_Main with channelNum as the channel and
            // numForNorRouter as the index, the float data type carrying the integer 1 or 0.
            KSSendData.postCom(this, KSEnum.PacketType.Packet_Btn_Solo, KSEnum.SignalType.Signal_Main, channelNum, numForNorRouter, KSEnum.DataType.DataType_Float,value);
        }
        else{
            // USB and Monitor channels always use slot 0 of the Off fader array; every other type
            // uses the array of the current router type. Other router types keep this fresh
            // one-element array, which no field refers to.
            int[] array = new int[1];

            switch (channelType){
                case ChannelType_USB:
                case ChannelType_Monitor:
                    array = routType_Off_Fader_Array;
                    break;
                    default:
                        switch (ProHandle.curRouterItem.routerType){
                            case RoutType_Off:
                                array = routType_Off_Fader_Array;
                                break;
                            case RoutType_AUX:
                                array = routType_Aux_Fader_Array;
                                break;
                            case RoutType_FX:
                                array = routType_Fx_Fader_Array;
                                break;
                            case RoutType_MTRX:
                                array = routType_Mtrx_Fader_Array;
                                break;
                            case RoutType_AesOut:
                                array = routType_AesOut_Fader_Array;
                                break;
                            case RoutType_Monitor:
                                array = routType_Monitor_Fader_Array;
                                break;
                        }
                    break;
            }

            int faderType;

            switch (channelType){
                case ChannelType_USB:
                case ChannelType_Monitor:
                    faderType = array[0];
                    break;
                default:
                    // routerNum indexes the chosen bus array, so it must be below that array's
                    // ProParm count.
                    faderType = array[ProHandle.curRouterItem.routerNum];
                    break;
            }

            //切换到下一个推子类型
            KSEnum.Fader_Type type = KSEnum.Fader_Type.Fader_PsFdr;

            switch (channelType){
                case ChannelType_USB:
                    switch (DeviceItem.deviceType){
                        case DeviceType_S1_1216:
                            if(faderType == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                                type = KSEnum.Fader_Type.Fader_PreFdr;
                            }else if(faderType == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                                type = KSEnum.Fader_Type.Fader_PsFdr;
                            }
                            break;
                            default:
                                break;
                    }
                    break;
                case ChannelType_Monitor:
                    if(faderType == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                        type = KSEnum.Fader_Type.Fader_PreFdr;
                    }else if(faderType == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                        type = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                    break;
                default:
                    if(faderType == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                        type = KSEnum.Fader_Type.Fader_PreFdr;
                    }else if(faderType == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                        type = KSEnum.Fader_Type.Fader_PrDyn;
                    }else if(faderType == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()){
                        type = KSEnum.Fader_Type.Fader_PreAll;
                    }else if(faderType == KSEnum.Fader_Type.Fader_PreAll.enumToInt()){
                        type = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                    break;
            }
            switch (channelType){
                case ChannelType_AES:
                    array[ProHandle.curRouterItem.routerNum] = type.enumToInt();
                    switch (DeviceItem.deviceType){
                        case DeviceType_S1_1216:
                            //成对的路由一起设置,第4路单独
                            int index = ProHandle.curRouterItem.routerNum;
                            if(index%2 == 0){
                                if(index != 4){
                                    array[index + 1] = type.enumToInt();
                                }
                            }else {
                                array[index - 1] = type.enumToInt();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case ChannelType_USB:
                case ChannelType_Monitor:
                    array[0] = type.enumToInt();
                    break;
                default:
                    array[ProHandle.curRouterItem.routerNum] = type.enumToInt();
                    break;
            }

            KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Fader;
            // The payload is router type int, router number, then new fader type int. USB and
            // Monitor send the Off type with router number 0, matching the slot written above.
            ArrayList sender_array = new ArrayList();
            switch (channelType){
                case ChannelType_USB:
                case ChannelType_Monitor:
                    sender_array.add(KSEnum.KSRoutType.RoutType_Off.enumToInt());
                    sender_array.add(0);
                    break;
                default:
                    sender_array.add(ProHandle.curRouterItem.routerType.enumToInt());
                    sender_array.add(ProHandle.curRouterItem.routerNum);
                    break;
            }
            sender_array.add(type.enumToInt());
            KSEnum.SignalType singal = signalType;
            int chan = channelNum;
            int index = 0;
            KSEnum.DataType sendType = KSEnum.DataType.DataType_Float;
            // Fader packets carry the channel's own signalType and channelNum with index 0, unlike
            // the solo packet.
            KSSendData.postCom(this,packetType,singal,chan,index,sendType,sender_array);
        }

    }


    //=====触摸SEEK DOWN==========================================================================
    public void seek_Down(float y){
        if(y >= seek_item.thumb_frame.org_y && y <= seek_item.thumb_frame.max_y()) {
            seek_item.canMove = true;
        }
    }

    /**
     * seek_item.seek_Move is called on every move, but its value is applied only while canMove is
     * set by seek_Down.
     */
    public void seek_Move(float y){
        float value_i = seek_item.seek_Move(y);
        if(seek_item.canMove){
            seek_Change(value_i);
        }
    }

    /**
     * Sends the new level through KSShareSend.homeSeek_Change for the current router item, then
     * notifies, echoing to the side channel under the same Main, linked and MTRX rules as
     * mute_Touch.
     */
    public void seek_Change(float value){
        KSShareSend.homeSeek_Change(this,value,ProHandle.curRouterItem);

        if(side_channelItem == null && haveSide){
            //有副通道就赋值
            side_channelItem = ProHandle.getSide_ChannelItem(this);
        }

        if(delegate != null){
            delegate.homeSeekBarChange(this);
            if(channelType == KSEnum.ChannelType.ChannelType_Main || config_link){
                if(ProHandle.curRouterItem.routerType == KSEnum.KSRoutType.RoutType_MTRX || !haveSide){
                    if(config_link && haveSide){
                        delegate.homeSeekBarChange(side_channelItem);
                    }
                }
                else{
                    delegate.homeSeekBarChange(side_channelItem);
                }
            }
        }
    }

    /**
     * The default level comes from ProHandle.getFitDefault and goes through seek_Change, so a
     * reset sends and notifies exactly as a drag does.
     */
    public void default_Seek(){
        float v = ProHandle.getFitDefault(ProHandle.curRouterItem,this);
        seek_Change(v);
    }

    /**
     * Disarms dragging so later moves do nothing until the next seek_Down inside the thumb.
     */
    public void seek_Up(float y) {
        seek_item.canMove = false;

    }






    //PAN========================================================================================
    public void pan_Down(float x) {
        if(x >= pan_item.frame_item.org_x && x <= pan_item.frame_item.max_x()) {
            pan_item.canMove = true;
            pan_item.downPan = pan_item.pan_value(this);
            pan_item.downX = x;
        }
    }

    /**
     * Notifies only when pan_item.pan_Move reports a change; the side channel gets the notice only
     * when config_link is set, Main channels included, and no packet is sent from here.
     */
    public void pan_Move(float x){
        Boolean move = pan_item.pan_Move(x);
        if(move){
            if(delegate != null){
                delegate.pan_Change(this);
                if(config_link){
                    if(side_channelItem == null){
                        side_channelItem = ProHandle.getSide_ChannelItem(this);
                    }
                    delegate.pan_Change(side_channelItem);
                }
            }

        }
    }

    /**
     * Ends the pan drag.
     */
    public void pan_Up(float x) {
        pan_item.canMove = false;
    }



    @Override
    public void draw_Item(Object onDraw){
        Bitmap bitmap;
        if(check_on){
            bitmap = ProHandle.gc_bitmap(ch_bg_on);
        }else {
            bitmap = ProHandle.gc_bitmap(ch_bg_off);
        }
        draw_Image(frame_item,bitmap);

        if(channelType == KSEnum.ChannelType.ChannelType_None){
            return;
        }

        int item_s = (int) (frame_item.size_w*0.22f);
        int item_b = (int) (frame_item.size_w*0.1f);
        int space_s = (int) (frame_item.size_h*0.02);
        int b_h = (int) (frame_item.size_h*0.04f);

        //初始化peq
        curve_item.frame_item.org_x = frame_item.org_x + item_b;
        curve_item.frame_item.org_y = frame_item.org_y + (int) (space_s * 1.2);
        curve_item.frame_item.size_w = frame_item.size_w - item_b*2;
        curve_item.frame_item.size_h = (int) (frame_item.size_h * 0.085f);
        if(show_peq){
            curve_item.draw_Item(onDraw);
        }

        //pan
        share_paint.reset();
        pan_item.frame_item.org_x = frame_item.org_x + item_b;
        pan_item.frame_item.size_w = frame_item.size_w - item_b*2;
        // The pan bar sits 5% of the height below the curve, 50 in the example, and is 2.3% tall,
        // 23.
        pan_item.frame_item.org_y = curve_item.max_y() + (int)(frame_item.size_h*0.05);
        pan_item.frame_item.size_h = (int) (frame_item.size_h * 0.023f);
        Bitmap bit = null;
        if(show_pan){
            pan_item.draw_Item(onDraw);
        }

        // Link arrow for Mono, AUX and MTRX strips: a square one eighth of the width at a quarter
        // of the height. Even channelNum draws the left arrow at the right edge, odd the right
        // arrow at the left edge, and only while config_link is set.
        switch (channelType){
            case ChannelType_Mono:
            case ChannelType_AUX:
            case ChannelType_MTRX:
                link_frame_item.size_w = frame_item.size_w/8.0f;
                link_frame_item.size_h = link_frame_item.size_w;
                link_frame_item.org_y = frame_item.org_y + frame_item.size_h/4.0f;
                if(channelNum%2 == 0){
                    //左箭头
                    bit = ProHandle.gc_bitmap(R.mipmap.link_left);
                    link_frame_item.org_x = frame_item.org_x + frame_item.size_w - link_frame_item.size_w;
                }else {
                    //右箭头
                    bit = ProHandle.gc_bitmap(R.mipmap.link_right);
                    link_frame_item.org_x = frame_item.org_x;
                }
                if(config_link){
                    draw_Image(link_frame_item,bit);
                }
                break;
            default:
                break;
        }


        //solo  mute
        BC_Button_Item btn1 = null;
        BC_Button_Item btn2 = null;
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
                btn1 = solo_item;
                btn2 = mute_item;
                break;
            default:
                btn1 = mute_item;
                btn2 = solo_item;
                break;
        }

        btn1.frame_item.org_x = frame_item.org_x + item_s;
        btn1.frame_item.org_y = pan_item.max_y() + space_s;
        btn1.frame_item.size_w = frame_item.size_w - item_s*2;
        btn1.frame_item.size_h = b_h;
        btn1.draw_Item(onDraw);

        //bar_value_item
        bar_value_item.frame_item.org_x = frame_item.org_x;
        // Full-width level label under the first button, its text from seek_string.
        bar_value_item.frame_item.org_y = btn1.max_y() + space_s;
        bar_value_item.frame_item.size_w = frame_item.size_w;
        bar_value_item.frame_item.size_h = b_h;
        if(show_value){
            bar_value_item.draw_Item(seek_string());
        }

        //48v
        int g_x = (int) (frame_item.size_w*0.0667);
        int g_w = (int) (frame_item.size_w*0.1333);
        v48_frame_item.org_y = bar_value_item.max_y() + (int) (frame_item.size_h*0.013);
        v48_frame_item.org_x = frame_item.org_x + g_x;
        v48_frame_item.size_w = g_w;
        v48_frame_item.size_h = v48_frame_item.size_w;
        Bitmap bit_48 = null;
        // On S1_1216 this overrides show_48v on every draw, so mono channels up to 9 always show
        // the phantom icon and higher ones never do.
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
                switch (channelType){
                    case ChannelType_Mono:
                        if(channelNum <= 9){
                            show_48v = true;
                        }else {
                            show_48v = false;
                        }
                        break;
                }
                break;
        }
        if(show_48v){
            if(config_phantomOn){
                bit_48 = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_48_on);
            }else{
                bit_48 = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_48_off);
            }
            if(bit_48 != null){
                draw_Image(v48_frame_item,bit_48);
            }
        }


        //gate
        gate_frame_item.org_y = v48_frame_item.max_y() + v48_frame_item.size_h;
        gate_frame_item.org_x = frame_item.org_x + g_x;
        gate_frame_item.size_w = g_w;
        gate_frame_item.size_h = gate_frame_item.size_w;
        Bitmap bit_g = null;
        if(show_gate){
            if(gateByPass){
                bit_g = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_g_on);
            }else {
                bit_g = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_g_off);
            }
            if(bit_g != null){
                draw_Image(gate_frame_item,bit_g);
            }
        }

        //comp
        comp_frame_item.org_y = gate_frame_item.max_y() + v48_frame_item.size_h;
        comp_frame_item.org_x = frame_item.org_x + g_x;
        comp_frame_item.size_w = g_w;
        comp_frame_item.size_h = comp_frame_item.size_w;
        Bitmap bit_c = null;
        if(show_comp){
            if(compByPass){
                bit_c = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_c_on);
            }else {
                bit_c = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_c_off);
            }
            if(bit_c != null){
                draw_Image(comp_frame_item,bit_c);
            }
        }

        //eq
        peq_frame_item.org_y = comp_frame_item.max_y() + v48_frame_item.size_h;
        peq_frame_item.org_x = frame_item.org_x + g_x;
        peq_frame_item.size_w = g_w;
        peq_frame_item.size_h = peq_frame_item.size_w;
        Bitmap bit_eq = null;
        if(show_peq_bypass){
            if(peqByPass){
                bit_eq = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_eq_on);
            }else {
                bit_eq = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_eq_off);
            }
            if(bit_eq != null){
                draw_Image(peq_frame_item,bit_eq);
            }
        }

        //electric
        electric_item.frame_item.org_y = peq_frame_item.max_y() + peq_frame_item.size_h;
        // The meter starts one icon height below the EQ icon and takes the left third of the
        // width; its height is the 76% mark of the strip height minus its own org_y.
        electric_item.frame_item.size_h = (int) (frame_item.size_h*0.76f) - electric_item.frame_item.org_y;
        electric_item.frame_item.size_w = (int) (frame_item.size_w*0.33);
        electric_item.frame_item.org_x = frame_item.org_x;
        if(show_electric){
            electric_item.draw_Item(onDraw);
        }

        //seek
        seek_item.frame_item.org_x = electric_item.max_x() + 1;
        seek_item.frame_item.org_y = v48_frame_item.org_y;
        seek_item.frame_item.size_w = frame_item.size_w - (seek_item.frame_item.org_x - frame_item.org_x);
        seek_item.frame_item.size_h = electric_item.max_y() - seek_item.frame_item.org_y;
        if(show_home_seek){
            seek_item.draw_Item(onDraw);
        }


        //mute
        btn2.frame_item.org_x = frame_item.org_x + item_s;
        btn2.frame_item.org_y = seek_item.max_y() + space_s;
        btn2.frame_item.size_w = frame_item.size_w - item_s*2;
        btn2.frame_item.size_h = b_h;
        btn2.draw_Item(onDraw);


        if(show_bottom){
            // Bottom panel inset 12% per side and 13.2% tall, placed 5 pixels above
            // frame_item.size_h; with 100 by 1000 that is 76 wide, 132 tall, at y 863.
            int b_w = (int) (frame_item.size_w*0.12);
            int b_h2 = (int) (frame_item.size_h*0.132);
            bottom_item.frame_item.org_x = frame_item.org_x + b_w;
            bottom_item.frame_item.size_w = frame_item.size_w - b_w*2;
            bottom_item.frame_item.size_h = b_h2;
            bottom_item.frame_item.org_y = frame_item.size_h - b_h2 - 5;
            bottom_item.draw_Item(onDraw);
        }
    }








    /**
     * Host callbacks; the handlers here call onMuteTouch, onSoloTouch, homeSeekBarChange and
     * pan_Change after state has changed, with either this channel or its side channel.
     */
    public interface ChannelItem_Delegate{
        void onMuteTouch(ChannelItem channelItem);
        void onSoloTouch(ChannelItem channelItem);
        void homeSeekBarChange(ChannelItem channelItem);
        void pan_Change(ChannelItem channelItem);
        void onBottomTouch(ChannelItem channelItem);
        void onStartTrackingTouch(Home_Basic_Comm_Bar seekBar);
    }
}
