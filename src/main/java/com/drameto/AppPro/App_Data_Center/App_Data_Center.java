/*
 * Applies parameter values reported by the mixer to the in-memory model, then asks the current
 * screen to redraw. Each static handler parses its string value with Float.valueOf or
 * Integer.valueOf and finds the ChannelItem through ProHandle or the cached lists below. It writes
 * the value directly or through a Center_Sub_Comm_*, preset, player or mute-group save helper, and
 * often repeats the write on the side channel when ProHandle.canSaveSide allows. Only after saving
 * does it check SetupItem.on_synchronize and, in most handlers, whether the home page is showing.
 * Either check returns before ProHandle.cur_Activity is called, so the model stays current while
 * redraws are skipped.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Player_Content;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Left;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Right;

import java.util.ArrayList;

public class App_Data_Center {

    /**
     * These references are taken from ProHandle once, when the class is initialized, and nothing
     * here fetches them again, so they stay the lists that existed at that moment. The home
     * handlers index channelItemArray with the position that ProHandle.getRawIndex returns.
     */
    static ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();
    /**
     * update_muteGroup_SubBtn indexes this list by macroIndex, after checking macroIndex against
     * its size.
     */
    protected static ArrayList<MuteGroupItem> muteGroupItemArray = ProHandle.getMuteGroupItemArray();
    /**
     * The global handlers write this instance's fields (brightness, colorIndex, sideBarOn, noise
     * and automix settings) directly. on_synchronize, page_type and usbConnected are read or set
     * as static SetupItem fields instead.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();

    /**
     * update_noise scans this list for the first channel whose noiseAssignIndex equals the
     * reported bus.
     */
    static ArrayList<ChannelItem> assignChItemArray = ProHandle.getAssignChItemArray();

    /**
     * This is the same list object that ProParm.mono_Items held at initialization. Its size bounds
     * chan in the automix weight and switch handlers on every device, and on most devices chan
     * indexes it directly.
     */
    static ArrayList<ChannelItem> monoChItemArray = ProParm.mono_Items;


    /**
     * This is the only handler that checks cur_Activity for null. Every other handler dereferences
     * ProHandle.cur_Activity directly once its gates pass, so those handlers need an activity to
     * be set.
     */
    public static void update_commSigns() {
        if (ProHandle.cur_Activity != null) {
            ProHandle.cur_Activity.update_commSigns();
        }
    }

    /**
     * Sets the fader or pan value of one channel routed to a bus. getRawIndex turns signal, bus
     * and chan into a position in channelItemArray, and a negative or too-large position drops the
     * message. Here check_com runs before the save. On RS6015 and RS6012, a chan at or above
     * ProHandle.numForPan is treated as pan: it is saved, and update_Pan is called even while
     * synchronizing. Below that threshold, and on every other device, the fader value is saved and
     * redrawn unless on_synchronize is set.
     */
    public static void homeSlider(int signal, int bus, int chan, String f) {

        // The string is parsed before the index check, so a non-numeric string throws
        // NumberFormatException even for a channel that would have been dropped.
        float seek = Float.valueOf(f);
        int indexPos = ProHandle.getRawIndex(signal, bus, chan);
        if (indexPos < 0 || indexPos >= channelItemArray.size()) {
            return;
        }
        ChannelItem chItem = channelItemArray.get(indexPos);
        RouterItem routerItem = ProHandle.getCurRouterItem(signal, bus);
        ProHandle.check_com(chItem, routerItem);

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                if (chan >= ProHandle.numForPan) {
                    ProHandle.save_Pan(chItem, routerItem, seek);
                    ProHandle.cur_Activity.update_Pan(chItem);
                } else {
                    ProHandle.save_HomeSeekBar(chItem, routerItem, seek);
                    if (SetupItem.on_synchronize) {
                        return;
                    }
                    ProHandle.cur_Activity.update_homeSeek(chItem, routerItem);
                }
                break;
            default:
                // Only DCA channels may be saved without a router item. Any other channel type
                // that has no router item for this signal and bus is ignored, and nothing is
                // saved.
                if(chItem.channelType != KSEnum.ChannelType.ChannelType_DCA) {
                    if(routerItem == null) {
                        return;
                    }
                }
                ProHandle.save_HomeSeekBar(chItem, routerItem, seek);
                if (SetupItem.on_synchronize) {
                    return;
                }
                ProHandle.cur_Activity.update_homeSeek(chItem, routerItem);
                break;
        }
    }

    /**
     * The mute flag has device-specific polarity. By default a value of 0 gives on = true, while
     * RS6015 and RS6012 set on to true for any nonzero value. For example, f = "0" gives on = true
     * on most devices and false on RS6015. Unlike homeSlider, this handler calls check_com only
     * when not synchronizing, and only after the save.
     */
    public static void homeMute(int signal, int bus, int chan, String f) {

        int indexPos = ProHandle.getRawIndex(signal, bus, chan);
        if(indexPos < 0 || indexPos >= channelItemArray.size()) {
            return;
        }
        // The string is parsed after the bounds check, so an out-of-range channel is dropped
        // before any parse error can occur.
        float seek = Float.valueOf(f);
        ChannelItem chItem = channelItemArray.get(indexPos);
        RouterItem routerItem = ProHandle.getCurRouterItem(signal, bus);
        Boolean on = seek == 0;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                on = seek != 0;
                break;
            default:
                break;
        }
        if(chItem.channelType != KSEnum.ChannelType.ChannelType_DCA) {
            if(routerItem == null) {
                return;
            }
        }
        ProHandle.save_HomeMuteState(chItem, routerItem, on);
        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.check_com(chItem, routerItem);
        ProHandle.cur_Activity.update_homeMute(chItem, routerItem);
    }

    /**
     * Solo is on only when the value equals exactly 1, so 0, 2 or 0.5 all turn it off. The flag is
     * written on the channel, and copied to its side channel if canSaveSide allows, before the
     * synchronize gate, so the model is updated even while redraws are suppressed. No router item
     * is involved, so check_com receives null.
     */
    public static void homeSolo(int signal, int bus, int chan, String f) {

        int indexPos = ProHandle.getRawIndex(signal, bus, chan);
        if (indexPos < 0 || indexPos >= channelItemArray.size()) {
            return;
        }
        Boolean on = Float.valueOf(f) == 1;
        ChannelItem chItem = channelItemArray.get(indexPos);
        chItem.soloOn = on;

        ProHandle.check_com(chItem, null);
        if(ProHandle.canSaveSide(chItem)) {
            ChannelItem sideChItem = ProHandle.getSide_ChannelItem(chItem);
            sideChItem.soloOn = on;
        }
        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_homeSolo(chItem);
    }



    /*****************   Gate   ********************/

    public static void update_Gate_Slider(ChannelItem chItem, int chan, String f) {

        // Sets one gate slider parameter, indexed by chan, on chItem. The value is saved on the
        // channel and mirrored to its side channel. The home-page and synchronize checks that
        // follow only suppress the redraw; the stored value is kept in both cases.
        ProHandle.check_com(chItem, null);
        float seek = Float.valueOf(f);

        Center_Sub_Comm_Gate.save_Gate_Slider(chItem, chan, seek);

        if(ProHandle.canSaveSide(chItem)) {
            ChannelItem side_chItem = ProHandle.getSide_ChannelItem(chItem);
            Center_Sub_Comm_Gate.save_Gate_Slider(side_chItem, chan, seek);
        }

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Gate_Slider(chItem, chan);
    }


    /**
     * Gate switch: the flag is true when the value equals 0 and false for anything else, so "0"
     * gives on = true and "1" gives false. Unlike the slider handlers, this one has no home-page
     * gate, so the button redraw runs on any page unless the app is synchronizing.
     */
    public static void update_Gate_Btn(ChannelItem chItem, int chan, String f) {

        ProHandle.check_com(chItem, null);
        Boolean on = Float.valueOf(f) == 0;

        Center_Sub_Comm_Gate.save_Gate_Btn(chItem, chan, on);

        if(ProHandle.canSaveSide(chItem)) {
            ChannelItem side_chItem = ProHandle.getSide_ChannelItem(chItem);
            Center_Sub_Comm_Gate.save_Gate_Btn(side_chItem, chan, on);
        }
        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Gate_Btn(chItem, chan);
    }



    /*****************   Comp   ********************/

    public static void update_Comp_Slider(ChannelItem chItem, int chan, String f) {

        // Compressor slider for parameter chan. It follows the same save, mirror and gate sequence
        // as the gate slider, and passes the raw float to the save helper.
        ProHandle.check_com(chItem, null);
        float seek = Float.valueOf(f);

        Center_Sub_Comm_Comp.save_Comp_Slider(chItem, chan, seek);
        if(ProHandle.canSaveSide(chItem)) {
            ChannelItem side_chItem = ProHandle.getSide_ChannelItem(chItem);
            Center_Sub_Comm_Comp.save_Comp_Slider(side_chItem, chan, seek);
        }


        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Comp_Slider(chItem, chan);
    }


    /**
     * Compressor button: the float goes to sava_Comp_Btn unconverted, so that helper decides how
     * the number maps to the button state. Like the gate button, this redraws on the home page
     * too; only synchronizing suppresses it.
     */
    public static void update_Comp_Btn(ChannelItem chItem, int chan, String f) {

        ProHandle.check_com(chItem, null);
        float seek = Float.valueOf(f);

        Center_Sub_Comm_Comp.sava_Comp_Btn(chItem, chan, seek);
        if(ProHandle.canSaveSide(chItem)) {
            ChannelItem side_chItem = ProHandle.getSide_ChannelItem(chItem);
            Center_Sub_Comm_Comp.sava_Comp_Btn(side_chItem, chan, seek);
        }


        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Comp_Btn(chItem, chan);
    }

    /**
     * Takes one gain-reduction reading per list position, in a fixed device-specific order: mono
     * channels, stereo pairs (left then right), main, aux and matrix. Entries that limit_num turns
     * into null, or that are not above 0, are skipped, and the channel keeps its previous value.
     * While synchronizing nothing is written at all, because that check comes before the loop.
     */
    public static void update_Comp_CompElect(ArrayList<String> currentArray) {

        if (SetupItem.on_synchronize) {
            return;
        }

        // chItem is declared inside the loop, so a position beyond the last section leaves it null
        // and produces no redraw.
        for (int i = 0; i < currentArray.size(); i++) {
            String f = ProHandle.limit_num(currentArray.get(i));
            if (f == null) {
                continue;
            }

            float electric_float = Float.valueOf(f);
            if(electric_float <= 0) {
                continue;
            }


            ChannelItem chItem = null;
            switch (DeviceItem.deviceType) {
                // On S1_1216 the stereo section holds (st_Items.size() + 1) * 2 entries and the
                // aux section aux_Items.size() + 3, so every later offset shifts by those extras.
                // With, say, 16 mono and 2 stereo items, positions 16 to 21 are stereo. Position
                // 19 gives index 3, channel 1, odd, so it sets gr_electric_r of AES channel 1.
                case DeviceType_S1_1216:
                    if (i < ProParm.mono_Items.size()) {//mono
                        chItem  = ProHandle.getChItemArray().get(i);
                        chItem.gr_electric_l = electric_float;
                    } else if(i < ProParm.mono_Items.size() + (ProParm.st_Items.size() + 1) * 2) {//ST
                        // Each stereo channel takes two consecutive positions. An even index is
                        // the left reading, an odd index the right, and index / 2 picks the AES
                        // channel.
                        int index = i - ProParm.mono_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AES, channel);
                        if(index % 2 == 0) {
                            chItem.gr_electric_l = electric_float;
                        } else {
                            chItem.gr_electric_r = electric_float;
                        }

                    } else if (i < ProParm.mono_Items.size() + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.main_Items.size()) {//main
                        int index = i - ProParm.mono_Items.size() - (ProParm.st_Items.size() + 1) * 2;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Main, index);
                        // The first main position fills the left value of main item 0. Every later
                        // main position fills the right value of the main item at its own index.
                        if(index == 0) {
                            chItem.gr_electric_l = electric_float;
                        } else {
                            chItem.gr_electric_r = electric_float;
                        }
                    } else if (i < ProParm.mono_Items.size() + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.main_Items.size() + ProParm.aux_Items.size() + 3) {//aux
                        int index = i - ProParm.mono_Items.size() - (ProParm.st_Items.size() + 1) * 2 -
                                ProParm.main_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AUX, index);
                        chItem.gr_electric_l = electric_float;
                    } else if (i < ProParm.mono_Items.size() + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.main_Items.size()+ ProParm.aux_Items.size() + 3 +
                            ProParm.mtrx_Items.size()
                            ) {//mtrx
                        int  index = i - ProParm.mono_Items.size() - (ProParm.st_Items.size() + 1) * 2 -
                                ProParm.main_Items.size() - ProParm.aux_Items.size() - 3;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_MTRX, index);
                        chItem.gr_electric_l = electric_float;
                    }

                    break;
                // Other devices use the plain layout, with st_Items.size() * 2 stereo entries and
                // aux_Items.size() aux entries. With 16 mono and 2 stereo items, for example, the
                // main section starts at position 20.
                default:
                    if (i < ProParm.mono_Items.size()) {//mono
                        chItem  = ProHandle.getChItemArray().get(i);
                        chItem.gr_electric_l = electric_float;
                    } else if(i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 ) {//ST
                        int index = i - ProParm.mono_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AES, channel);
                        if(index % 2 == 0) {
                            chItem.gr_electric_l = electric_float;
                        } else {
                            chItem.gr_electric_r = electric_float;
                        }

                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.main_Items.size()) {//main
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Main, index);
                        if(index == 0) {
                            chItem.gr_electric_l = electric_float;
                        } else {
                            chItem.gr_electric_r = electric_float;
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.main_Items.size() + ProParm.aux_Items.size()) {//aux
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.main_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AUX, index);
                        chItem.gr_electric_l = electric_float;
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.main_Items.size()+ ProParm.aux_Items.size() +
                            ProParm.mtrx_Items.size()
                            ) {//mtrx
                        int  index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.main_Items.size() - ProParm.aux_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_MTRX, index);
                        chItem.gr_electric_l = electric_float;
                    }

                    break;
            }


            // Synchronizing is already excluded at the top of the method, so this redraws once for
            // each position that resolved to a channel.
            if (chItem != null) {
                if (SetupItem.on_synchronize) {
                    return;
                }
                ProHandle.cur_Activity.update_Comp_CompElect(chItem);
            }

        }

    }


    /*****************   Setup   ********************/

    public static void update_Setup(ChannelItem chItem, int chan, String f, KSEnum.DataType dataType) {

        // Setup values stay strings: save_Setup receives the raw f together with dataType and does
        // its own conversion. This handler does no side-channel mirroring and has no home-page
        // gate.
        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Config.save_Setup(chItem, chan, f, dataType);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Setup(chItem, chan);
    }



    /*****************   Geq   ********************/

    public static void update_Geq_SeekBar(ChannelItem chItem, int chan, String f) {

        // Graphic EQ values go to the save helper as strings for band chan. The same string is
        // saved to the side channel when canSaveSide is true, and then the usual home-page and
        // synchronize gates apply.
        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Geq.save_Geq_SeekBar(chItem, chan, f);
        if(ProHandle.canSaveSide(chItem)) {
            Center_Sub_Comm_Geq.save_Geq_SeekBar(ProHandle.getSide_ChannelItem(chItem), chan, f);
        }


        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Geq_SeekBar(chItem, chan);
    }

    /**
     * Follows the same flow as the EQ slider. Unlike the gate, comp and PEQ buttons, it keeps the
     * home-page gate.
     */
    public static void update_Geq_Btn(ChannelItem chItem, int chan, String f) {

        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Geq.save_Geq_Btn(chItem, chan, f);
        if(ProHandle.canSaveSide(chItem)) {
            Center_Sub_Comm_Geq.save_Geq_Btn(ProHandle.getSide_ChannelItem(chItem), chan, f);
        }


        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Geq_Btn(chItem, chan);
    }


    /*****************   Record   ********************/
    public static void update_RecBus_Btn(ChannelItem chItem, int chan, String f) {

        // Saves the record bus selection for chan on the given channel only; there is no side
        // mirroring.
        ProHandle.check_com(chItem, null);
        float seek = Float.valueOf(f);

        Center_Sub_Comm_Record.save_Bus_Selecte(chItem, chan, seek);


        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_RecBus_Btn(chItem, chan);
    }

    public static void update_RecState(KSEnum.PacketType state) {

        // The recorder state is always stored on the first USB channel, whichever channel reported
        // it.
        ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB,0);

        Center_Sub_Comm_Record.save_RecState(chItem, state);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_RecState(chItem);
    }

    public static void update_RecTime(int signal, int bus, int chan, String f) {

        // The channel is chosen from the signal, through its signal type and then its channel
        // type, always at index 0; bus and chan play no part. Here check_com runs after the save
        // rather than before it.
        float timeFloat = Float.valueOf(f);
        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(ProHandle.getSignalType(signal)), 0);
        Center_Sub_Comm_Record.save_RecTime(chItem, timeFloat);
        ProHandle.check_com(chItem, null);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_RecTime(chItem);
    }


    /*****************   Effect   ********************/

    public static void update_EffectType(int signal, int bus, int chan, String str) {

        // bus selects the channel within the signal's channel type, and chan indexes the list
        // returned by ProParm.getEffectArray(). A chan past the end returns after check_com has
        // already run. The chosen list element is assigned as a reference to the channel's
        // effectItem.
        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(ProHandle.getSignalType(signal)), bus);
        ProHandle.check_com(chItem, null);
        if(chan >= ProParm.getEffectArray().size()) {
            return;
        }
        chItem.effectItem = ProParm.getEffectArray().get(chan);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_EffectType(chItem);
    }

    public static void update_Effect_Btn(int signal, int bus, int chan, String str) {

        // The channel item comes back from save_Effect_Btn, which receives a channel type and bus
        // rather than an item. check_com and the redraw both use that returned item.
        ChannelItem chItem = Center_Sub_Comm_Effect.save_Effect_Btn(ProHandle.getChannelType(ProHandle.getSignalType(signal)), bus, chan, str);

        ProHandle.check_com(chItem, null);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Effect_Btn(chItem);
    }

    public static void update_Effect_Slider(int signal, int bus, int chan, String f) {

        KSEnum.ChannelType chType = ProHandle.getChannelType(ProHandle.getSignalType(signal));
        float seek = Float.valueOf(f);
        // The parsed seek also goes to the redraw, so the view receives the number itself along
        // with the channel and chan.
        ChannelItem chItem = Center_Sub_Comm_Effect.save_Effect_Slider(chType, bus, chan, seek);
        ProHandle.check_com(chItem, null);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Effect_Slider(chItem, chan, seek);
    }

    public static void update_EffectHlpf_Slider(int signal, int bus, int chan, String f) {

        // Effect filter values go to the save helper as the raw string, unparsed.
        ChannelItem chItem = Center_Sub_Comm_Effect.save_EffectHlpf_Slider(ProHandle.getChannelType(ProHandle.getSignalType(signal)), bus, chan, f);
        ProHandle.check_com(chItem, null);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_EffectHlpf_Slider(chItem, chan);
    }

    /*****************   Peq   ********************/

    public static void update_Peq_Curve(ChannelItem chItem, int handleIndex, ArrayList<String> cmdArray) {

        // handleIndex is converted to a handle type once, from the original channel, and that same
        // type is reused for the side channel. The same cmdArray list object goes to both saves.
        ProHandle.check_com(chItem, null);
        KSEnum.PeqHandleType handleType = ProHandle.getHandleType(chItem, handleIndex);
        Center_Sub_Comm_Peq.save_Peq_Curve(chItem, handleType, cmdArray);

        if(ProHandle.canSaveSide(chItem)) {
            Center_Sub_Comm_Peq.save_Peq_Curve(ProHandle.getSide_ChannelItem(chItem), handleType, cmdArray);
        }

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Peq_Curve(chItem, handleType);
    }

    public static void update_Peq_Btn(ChannelItem chItem, int chan, String f) {

        // This handler has no home-page gate, so the PEQ button redraw runs on the home page too.
        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Peq.save_Peq_Btn(chItem, chan, f);
        if(ProHandle.canSaveSide(chItem)) {
            Center_Sub_Comm_Peq.save_Peq_Btn(ProHandle.getSide_ChannelItem(chItem), chan, f);
        }


        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Peq_Btn(chItem, chan);
    }


    /*****************   Copy   ********************/

    public static void update_Copy(ChannelItem chItem, int chan, String f) {

        // The copy value goes to save_Copy as a string. The redraw is skipped on the home page and
        // while synchronizing.
        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Copy.save_Copy(chItem, chan, f);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Copy(chItem, chan);
    }

    /*****************   Dca   ********************/

    public static void update_dcaCheck(ChannelItem chItem, int chan, String f) {

        // Channels of type None are ignored before anything is saved. Unlike the handlers around
        // it, this one never calls check_com.
        if(chItem.channelType == KSEnum.ChannelType.ChannelType_None) {
            return;
        }

        Center_Sub_Comm_Dca.save_dcaCheck(chItem, chan, f);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_dcaCheck(chItem, chan);
    }

    public static void update_dcaMute(ChannelItem chItem, int chan, String f) {

        // The DCA mute value is saved unparsed. The redraw receives only the channel, not chan.
        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Dca.save_dcaMute(chItem, chan, f);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_dcaMute(chItem);
    }

    /*****************   Reset   Clear  ********************/

    public static void update_resetClear(int signal, int bus, int chan, String f) {

        // Only messages on the main signal are accepted, and chan chooses the action. 0 resets
        // channels, 1 resets buses, 2 resets everything except on S1_1216, where it does nothing,
        // 3 clears mute, 4 clears solo and 5 clears DCA. Any other chan performs no action but
        // still reaches the redraw.
        if(signal != KSEnum.SignalType.Signal_Main.enumToInt()) {
            return;
        }

        if (chan == 0) {
            ProHandle.reset_Channels();
        } else if (chan == 1) {
            ProHandle.reset_Buses();
        } else if (chan == 2) {
            switch (DeviceItem.deviceType) {
                case DeviceType_S1_1216:
                    break;
                default:
                    ProHandle.resetAll();
                    break;
            }
        } else if (chan == 3) {
            ProHandle.clear_Mute();
        } else if (chan == 4) {
            ProHandle.clear_Solo();
        } else if(chan == 5) {
            ProHandle.clear_Dca();
        }

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_resetClear();
    }

    /*****************   Mute   Group  ********************/

    public static void update_muteGroup_Mute(int signal, int macroIndex, int chan, String f) {

        // Messages from any signal other than the mute-group signal are ignored. The group index,
        // chan and raw value go to the mute-group controller, and this redraw has no home-page
        // gate.
        if(signal != KSEnum.SignalType.Signal_MuteGroup.enumToInt()) {
            return;
        }
        App_MuteGroups_Controller.save_muteGroup_Mute(macroIndex, chan, f);
        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_muteGroup_Mute(macroIndex, chan);
    }


    public static void update_muteGroup_SubBtn(int signal, int macroIndex, int chan, String f) {

        if(signal != KSEnum.SignalType.Signal_MuteGroup.enumToInt()) {
            return;
        }

        // A macroIndex at or past the list size drops the message. The member channel comes from
        // find_Group_Check(chan).
        if (macroIndex >= muteGroupItemArray.size()) {
            return;
        }
        ChannelItem chItem = ProHandle.find_Group_Check(chan);
        ProHandle.check_com(chItem, null);
        MuteGroupItem muteItem = muteGroupItemArray.get(macroIndex);

        App_MuteGroups_Controller.save_muteGroup_SubBtn(muteItem, chItem, f);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_muteGroup_SubBtn(muteItem, chItem);
    }

    /*****************   Color   UI   ********************/

    public static void update_ui_color_Brightness(int signal, int bus, int chan, ArrayList<String> cmdArray) {

        if(signal != KSEnum.SignalType.Signal_Main.enumToInt()) {
            return;
        }

        // cmdArray must hold at least two entries, color first and brightness second; with fewer,
        // get throws IndexOutOfBoundsException. Both entries are parsed as floats and truncated by
        // the int cast, so "3.7" becomes 3.
        String f_color = cmdArray.get(0);
        String f_bright = cmdArray.get(1);

        float colorIndex = Float.valueOf(f_color);
        float brightIndex = Float.valueOf(f_bright);

        setupItem.brightness = (int) brightIndex;
        setupItem.colorIndex = (int) colorIndex;

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_ui_color_Brightness();
    }


    /****************  Mac   SideBar *************/

    public static void update_mac_sideBar(int signal, int bus, int chan, String f) {

        if(signal != KSEnum.SignalType.Signal_Main.enumToInt()) {
            return;
        }

        // The sidebar flag is set only when the value is exactly 1; any other value clears it.
        Boolean onBool = Float.valueOf(f) == 1;
        setupItem.sideBarOn = onBool;

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_mac_sideBar();
    }

    /**************  Noise   **************/

    public static void update_noise(int signal, int bus, int chan, String f) {

        // chan picks the setting. 0 toggles the generator, on only for 1. 1 sets the type by
        // comparing the number with each NoiseType's int code, leaving it unchanged if none
        // matches. 2 writes the frequency for bus 0 or the gain for bus 1. 3 changes the
        // assignment of the channel whose noiseAssignIndex equals bus.
        float arg = Float.valueOf(f);
        ChannelItem chItem = null;
        if(chan == 0) {
            Boolean on = arg == 1;
            setupItem.noiseOn = on;
        } else if(chan == 1) {
            if(arg == KSEnum.NoiseType.NoiseType_Sine.enumToInt()) {
                setupItem.noiseType = KSEnum.NoiseType.NoiseType_Sine;
            }else if(arg == KSEnum.NoiseType.NoiseType_White.enumToInt()) {
                setupItem.noiseType = KSEnum.NoiseType.NoiseType_White;
            } else if(arg == KSEnum.NoiseType.NoiseType_Pink.enumToInt()) {
                setupItem.noiseType = KSEnum.NoiseType.NoiseType_Pink;
            }
        }

        if(chan == 2) {
            if(bus == 0) {
                setupItem.noise_freq = arg;
            } else if(bus == 1) {
                setupItem.noise_gain = arg;
            }
        } else if(chan == 3) {
            Boolean on = arg == 1;
            // The scan stops at the first matching channel, after mirroring the flag to its side
            // channel. chItem keeps the last item examined, so when the list is not empty and
            // nothing matches, the redraw still receives the final entry. For chan 0 to 2 it stays
            // null.
            for(int i = 0; i < assignChItemArray.size(); i++) {
                chItem = assignChItemArray.get(i);
                if(chItem.noiseAssignIndex == bus) {
                    chItem.noiseAssign = on;
                    if(ProHandle.canSaveSide(chItem)) {
                        ChannelItem side_chItem = ProHandle.getSide_ChannelItem(chItem);
                        side_chItem.noiseAssign = on;
                    }
                    break;
                }
            }
        }
        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_noise(chItem, chan, bus);
    }


    /*
        Home Elect
     */

    public static void update_homeElect(ChannelItem chItem, ArrayList<String> cmdArray) {

        // Meter readings for one channel: cmdArray.get(0) is the left reading and an optional
        // second entry the right one. A negative result from verif_homeElect skips that side, and
        // values of 0 or more are applied. For main channels that canSaveSide allows, each applied
        // reading is also applied to the side channel. While synchronizing nothing is applied.
        if (SetupItem.on_synchronize) {
            return;
        }

        float f = ProHandle.verif_homeElect(cmdArray.get(0));

        // isSave becomes true when either the left or the right update saves, and then the
        // channel is redrawn.
        Boolean isSave = false;
        if(f >= 0) {
            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
            if(chItem.channelType == KSEnum.ChannelType.ChannelType_Main &&
                ProHandle.canSaveSide(chItem)) {
                ChannelItem newChItem = ProHandle.getSide_ChannelItem(chItem);
                ProHandle.deal_UpdateElectric_L(newChItem, f);
            }
        }


        if(cmdArray.size() > 1) {
            f = ProHandle.verif_homeElect(cmdArray.get(1));
            if(f >= 0) {
                // deal_UpdateElectric_R stays on the left of || so it always runs. If isSave came
                // first, a true left result would short-circuit and skip the right update.
                isSave = ProHandle.deal_UpdateElectric_R(chItem, f) || isSave;
                if(chItem.channelType == KSEnum.ChannelType.ChannelType_Main &&
                        ProHandle.canSaveSide(chItem)) {
                    ChannelItem newChItem = ProHandle.getSide_ChannelItem(chItem);
                    ProHandle.deal_UpdateElectric_R(newChItem, f);
                }
            }
        }


        // The redraw runs only if one of the updates on chItem itself reported a change. A main
        // channel also redraws its side channel, which is fetched again here without checking
        // canSaveSide.
        if(chItem != null) {
            if(isSave) {
                ProHandle.cur_Activity.update_homeElect(chItem);
                if(chItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
                    ChannelItem sideChItem = ProHandle.getSide_ChannelItem(chItem);
                    ProHandle.cur_Activity.update_homeElect(sideChItem);
                }
            }
        }

    }

    /**
     * Meter readings for the whole console come in one list, one float per position, mapped to
     * channels by a device-specific layout of consecutive sections. Paired sections take two
     * positions per channel, even for left and odd for right. isSave starts false for every
     * position, so a position that no branch handles causes no redraw, even though chItem may
     * still hold the previous channel.
     */
    public static void update_homeElect(ArrayList<String> currentArray) {

        if (SetupItem.on_synchronize) {
            return;
        }

        ChannelItem chItem = null;
        for (int i = 0; i < currentArray.size(); i++) {
            Boolean isSave = false;
            float f = ProHandle.verif_homeElect(currentArray.get(i));
            switch (DeviceItem.deviceType) {
                // RS6015 and RS6012 order: mono, then stereo (AES), BLE, FX and AES-out pairs,
                // then monitor as single left readings and cue pairs. With 8 mono, 2 stereo and 1
                // BLE item, position 13 gives BLE index 1, channel 0, odd, so it updates the right
                // meter of BLE channel 0.
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    if (i < ProParm.mono_Items.size()) {//mono
                        chItem  = ProHandle.getChItemArray().get(i);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                    } else if(i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 ) {//ST
                        int index = i - ProParm.mono_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AES, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }

                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.ble_Items.size() * 2) {//BLE
                            int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_BLE, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2) {//FX
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.ble_Items.size() * 2;
                        int chan = index / 2;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_FX, chan);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    }else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2 +
                            ProParm.aesOut_Items.size() * 2) {//aesout
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.ble_Items.size() * 2 - ProParm.fx_Items.size() * 2;
                        int chan = index / 2;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AESOUT, chan);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    }else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2 +
                            ProParm.aesOut_Items.size() * 2 + ProParm.monitor_Items.size()) {//monitor
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.ble_Items.size() * 2 - ProParm.fx_Items.size() * 2 -
                                ProParm.aesOut_Items.size() * 2;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Monitor, index);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                    }else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2 +
                            ProParm.aesOut_Items.size() * 2 + ProParm.monitor_Items.size() * 2
                            + ProParm.cue_Items.size() * 2) {//cue
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.ble_Items.size() * 2 - ProParm.fx_Items.size() * 2 -
                                ProParm.aesOut_Items.size() * 2 - ProParm.monitor_Items.size();

                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_CUE, index);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    }

                    break;
                // S1_1216 order: mono, FX pairs, USB pairs, st_Items.size() + 1 stereo pairs, a
                // skipped block of fx_Items.size() positions, main, aux, then monitor. Positions
                // are passed over with continue for AES channel 1, for the skipped block and for
                // aux index 5 or higher. A null monitor item returns from the whole method, so
                // later positions are not applied.
                case DeviceType_S1_1216:
                    if (i < ProParm.mono_Items.size()) {//mono
                        chItem  = ProHandle.getChItemArray().get(i);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                    } else if(i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 ) {//FX
                        int index = i - ProParm.mono_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_FX, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }

                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2) {//USB
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + (ProParm.st_Items.size() + 1) * 2) {
                            int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                    ProParm.usb_Items.size() * 2;
                        int channel = index / 2;
                        // Both positions of AES channel 1 are passed over: index values 2 and 3
                        // give channel 1, and nothing is written.
                        if(channel == 1) {
                            continue;
                        }
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AES, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.fx_Items.size() ) {//DIG
                        continue;

                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.fx_Items.size() + ProParm.main_Items.size()) {//main
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - (ProParm.st_Items.size() + 1) * 2 -
                                ProParm.fx_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Main, index);
                        if(index == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.fx_Items.size() + ProParm.main_Items.size() + ProParm.aux_Items.size()
                            ) {
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - (ProParm.st_Items.size() + 1) * 2 -
                                ProParm.fx_Items.size() - ProParm.main_Items.size();
                        // Aux readings at index 5 and above are passed over without an update.
                        if(index >= 5) {
                            continue;
                        }
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AUX, index);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);

                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + (ProParm.st_Items.size() + 1) * 2 +
                            ProParm.fx_Items.size() + ProParm.main_Items.size()+
                            (ProParm.aux_Items.size() + 3) + ProParm.monitor_Items.size() * 2) {//monitor
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - (ProParm.st_Items.size() + 1) * 2 -
                                ProParm.fx_Items.size() - ProParm.main_Items.size() -
                                (ProParm.aux_Items.size() + 3);
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Monitor, index);
                        if(chItem == null) {
                            return;
                        }
                        if(index == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    }
                    break;
                // LJYZY_20 order: mono, then stereo, USB and DCA pairs, then the monitor and FX
                // sections. In those last two, as in the paired sections, index / 2 picks the
                // channel and parity picks the side.
                case DeviceType_LJYZY_20:
                    if (i < ProParm.mono_Items.size()) {//mono
                        chItem  = ProHandle.getChItemArray().get(i);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                    } else if(i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 ) {//ST
                        int index = i - ProParm.mono_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AES, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2) {//USB
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.dca_Items.size() * 2) {//DCA
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_DCA, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.dca_Items.size() * 2 +
                            ProParm.monitor_Items.size()) {//monitor
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - ProParm.dca_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Monitor, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.dca_Items.size() * 2 +
                            ProParm.monitor_Items.size() + ProParm.fx_Items.size()) {//FX
                        int index = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - ProParm.dca_Items.size() * 2 -
                                ProParm.monitor_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_FX, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    }
                    break;
                // The default order is mono, FX, USB and stereo pairs, a skipped block of
                // fx_Items.size() positions, main, aux, monitor, then matrix. With 16 mono and 2
                // FX items, position 18 gives FX index 2, channel 1, even, so it updates the left
                // meter of FX channel 1.
                default:
                    if (i < ProParm.mono_Items.size()) {//mono
                        chItem  = ProHandle.getChItemArray().get(i);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                    } else if(i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 ) {//FX
                        int index = i - ProParm.mono_Items.size();
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_FX, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }

                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2) {//USB
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2) {
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2;
                        int channel = index / 2;
                        chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AES, channel);
                        if(index % 2 == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 +
                            ProParm.fx_Items.size() ) {//DIG
                        continue;

                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 +
                            ProParm.fx_Items.size() + ProParm.main_Items.size()) {//main
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 -
                                ProParm.fx_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Main, index);
                        if(index == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 +
                            ProParm.fx_Items.size() + ProParm.main_Items.size() + ProParm.aux_Items.size()
                            ) {
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 -
                                ProParm.fx_Items.size() - ProParm.main_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_AUX, index);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);

                    } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 +
                            ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 +
                            ProParm.fx_Items.size() + ProParm.main_Items.size()+
                            ProParm.aux_Items.size() + ProParm.monitor_Items.size() * 2) {//monitor
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 -
                                ProParm.fx_Items.size() - ProParm.main_Items.size() -
                                ProParm.aux_Items.size();
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Monitor, index);
                        if(chItem == null) {
                            return;
                        }
                        if(index == 0) {
                            isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                        } else {
                            isSave = ProHandle.deal_UpdateElectric_R(chItem, f);
                        }
                    }else if (i < currentArray.size()) {//mtrx
                        int index = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 -
                                ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 -
                                ProParm.fx_Items.size() - ProParm.main_Items.size()-
                                ProParm.aux_Items.size() - ProParm.monitor_Items.size() * 2;
                        chItem  = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_MTRX, index);
                        isSave = ProHandle.deal_UpdateElectric_L(chItem, f);
                    }

                    break;
            }

            // Each position that changed a channel redraws that channel at once, so one list can
            // trigger many redraws.
            if (chItem != null) {
                if(isSave) {
                    ProHandle.cur_Activity.update_homeElect(chItem);
                }
            }
        }
    }

    /*********** preset  *****************/

    public static void update_Preset_Receive_Mono_St(int signal, int index, int chStart, ArrayList<String> cebbArray) {

        // The signal is turned into a channel type, and the index, start channel and values go to
        // the preset helper. Like every preset handler here, it redraws on any page, the home page
        // included, unless the app is synchronizing.
        KSEnum.ChannelType  chType = ProHandle.getChannelType(ProHandle.getSignalType(signal));
        App_Comm_Preset.save_Preset_Receive_Mono_St(chType, index, chStart, cebbArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_Receive_Mono_St(chType, index);
    }


    public static void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int macroIndex, int oldIndex, int newIndex, ArrayList<String> subArray) {

        // Only macroIndex and oldIndex reach the save, and the redraw receives macroIndex alone.
        App_Comm_Preset.save_Preset_Recall_Mono_St(type, macroIndex, oldIndex, subArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_Recall_Mono_St(type, macroIndex);

    }


    public static void update_Preset_More_Mono_St(int signal, int index, ArrayList<String> subArray) {

        KSEnum.ChannelType  chType = ProHandle.getChannelType(ProHandle.getSignalType(signal));
        // The signal is mapped to a channel type, and the save and the redraw both use that type
        // and index.
        App_Comm_Preset.save_Preset_More_Mono_St(chType, index, subArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_More_Mono_St(chType, index);
    }


    public static void update_Preset_Omit_Mono_St(int signal, int index, ArrayList<String> subArray) {

        KSEnum.ChannelType  chType = ProHandle.getChannelType(ProHandle.getSignalType(signal));
        // Follows the same mapping and flow as the more handler, through the omit save helper.
        App_Comm_Preset.save_Preset_Omit_Mono_St(chType, index, subArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_Omit_Mono_St(chType, index);
    }


    public static void update_Preset_Receive_Other(KSEnum.ChannelType type, int macroIndex, int oldIndex, int newIndex, ArrayList<String> subArray) {

        // The save receives oldIndex and newIndex, while macroIndex reaches only the redraw.
        App_Comm_Preset.save_Preset_Receive_Other(type, oldIndex, newIndex, subArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_Receive_Other(type, macroIndex, oldIndex, newIndex);
    }


    public static void update_Preset_Recall_Other(KSEnum.ChannelType type, int macroIndex, int oldIndex, int newIndex, ArrayList<String> subArray) {

        // The save receives every index, but the redraw receives only the type and oldIndex.
        App_Comm_Preset.save_Preset_Recall_Other(type, macroIndex, oldIndex, newIndex, subArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_Recall_Other(type, oldIndex);
    }

    public static void update_Preset_More_Other(KSEnum.ChannelType type, int macroIndex, int oldIndex, int newIndex, ArrayList<String> subArray) {

        // The redraw here also receives the sub-array itself, along with all three indexes.
        App_Comm_Preset.save_Preset_More_Other(type, macroIndex, oldIndex, newIndex, subArray);

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Preset_More_Other(type, macroIndex, oldIndex, newIndex, subArray);

    }


    public static void update_QuickScene_Setup(KSEnum.ChannelType type, int macroIndex, int oldIndex, ArrayList<String> subArray) {

        ArrayList<String> dataArray;
        // On TF10, TF12 and MG12 the preset belongs to the given type, and oldIndex 0 selects
        // en_scene_Setup_DataArray while any other value selects cn_scene_Setup_DataArray. Other
        // devices always write en_scene_Setup_DataArray of the global preset.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                PresetItem presetItem = ProHandle.getPresetItem(type);
                if(oldIndex == 0) {
                    dataArray = presetItem.en_scene_Setup_DataArray;
                } else {
                    dataArray = presetItem.cn_scene_Setup_DataArray;
                }
                break;
            default:
                presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
                dataArray = presetItem.en_scene_Setup_DataArray;
                break;
        }


        // Overwrites the chosen list in place, one position at a time, for its current length, so
        // the list keeps its size. subArray must have at least that many entries or
        // IndexOutOfBoundsException is thrown, and any extra entries are ignored.
        for(int i = 0; i < dataArray.size(); i++) {
            dataArray.set(i, subArray.get(i));
        }
        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_QuickScene_Setup();
    }



    /**************  Library Player  ****************/

    public static void update_Play_allTime(String timeStr) {

        // Player data is stored on the first USB channel. The total time string is saved as given.
        ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, 0);
        Basic_Player_Content.save_Play_allTime(chItem, timeStr);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Play_allTime(chItem);
    }


    public static void update_Play_CurrentTime(String timeStr) {

        // The current play time is stored on the first USB channel, with the same page and
        // synchronize gates as the total time.
        ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, 0);
        Basic_Player_Content.save_Play_CurrentTime(chItem, timeStr);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Play_CurrentTime(chItem);
    }


    public static void update_Play_exceptions() {
        // The save helper receives only the first USB channel; there is no value to parse.
        ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, 0);
        Basic_Player_Content.save_Play_exceptions(chItem);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Play_exceptions(chItem);
    }


    public static void update_Play_musicList(ArrayList<String> nameArray) {

        // The track name list goes to the first USB channel's save helper.
        ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, 0);
        Basic_Player_Content.save_Play_musicList(chItem, nameArray);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Play_musicList(chItem);
    }


    public static void update_Usb_ControlBar(KSEnum.SignalType type, int index, int indexBus, String seek) {

        // Here the channel comes from the given signal type and index rather than the fixed first
        // USB channel. indexBus selects which control the save and the redraw address.
        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(type), index);
        Basic_Player_Content.save_Usb_ControlBar(chItem, indexBus, seek);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Usb_ControlBar(chItem, indexBus);
    }


    public static void update_Usb_Play(KSEnum.SignalType type, int index, int indexBus, String seek) {

        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(type), index);
        // The play value is saved as a string, and the redraw receives only the channel.
        Basic_Player_Content.save_Usb_Play(chItem, indexBus, seek);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Usb_Play(chItem);
    }


    public static void update_Usb_PlayName(KSEnum.SignalType type, int index, int indexBus, ArrayList<String> nameArray) {

        // The redraw goes through update_Usb_Play, the same view call used for a play-state
        // change, and check_com runs after the save.
        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(type), index);
        Basic_Player_Content.save_Usb_PlayName(chItem, nameArray);
        ProHandle.check_com(chItem, null);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Usb_Play(chItem);
    }



    public static void update_Usb_Pause(KSEnum.SignalType type, int index) {

        // Pause carries no value. The channel is saved and checked before the gates.
        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(type), index);
        Basic_Player_Content.save_Usb_Pause(chItem);
        ProHandle.check_com(chItem, null);
        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_Usb_Pause(chItem);
    }



    public static void update_doc_List(KSEnum.SignalType type, int index, ArrayList<String> nameArray) {

        // The document name list is saved on the channel chosen by type and index, and check_com
        // follows the save.
        ChannelItem chItem = ProHandle.getChannelItem(ProHandle.getChannelType(type), index);
        Basic_Player_Content.save_doc_List(chItem, nameArray);
        ProHandle.check_com(chItem, null);
        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_doc_List(chItem);

    }


    public static void update_usb_Connected(int signal, int bus, int chan, String f) {

        // Integer.valueOf needs a whole-number string, so "1.0" throws NumberFormatException here,
        // unlike the float-parsed handlers. 0 marks USB as disconnected, clears the USB presets
        // and empties the first USB channel's music list if it exists. Any other number marks it
        // connected without touching stored data.
        int connect = Integer.valueOf(f);
        if(connect == 0) {
            SetupItem.usbConnected = false;
            ProHandle.clear_Usb_Preset();
            ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, 0);
            if(chItem != null) {
                if(chItem.musicArray != null) {
                    chItem.musicArray.clear();
                }
            }
        } else {
            SetupItem.usbConnected = true;
        }

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_usb_Connected();
    }


    public static void update_automix_h(int signal, int index, int chan, String str) {

        // chan chooses the field: 0 release time, 1 cap time, 2 gain, 3 minimum gain. Any other
        // chan stores nothing but still reaches the redraw with that chan.
        float fValue = Float.valueOf(str);
        if(chan == 0) {
            setupItem.autoMix_releaseTime = fValue;
        } else if(chan == 1) {
            setupItem.autoMix_capTime = fValue;
        } else if(chan == 2) {
            setupItem.autoMix_gain = fValue;
        } else if(chan == 3) {
            setupItem.autoMix_minGain = fValue;
        }

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_automix_h(chan);
    }

    public static void update_automix_enable(int signal, int index, int chan, String enableStr) {

        ArrayList<ChannelItem> mainItems;
        // TF10, TF12 and MG12 keep the enable flag on main items, and other devices keep it on aux
        // items. Only the upper bound of index is checked. The flag is set only when the value is
        // exactly 1.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                mainItems = ProParm.main_Items;
                break;
            default:
                mainItems = ProParm.aux_Items;
                break;
        }
        if(index >= mainItems.size()) {
            return;
        }
        float fValue = Float.valueOf(enableStr);
        ChannelItem chItem = mainItems.get(index);
        chItem.automix_enable = fValue == 1;

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_automix_enable(chItem);
    }


    public static void update_automix_weight(KSEnum.SignalType signalType, int index, int chan, String str) {

        // On every device chan must be below the mono list size, even on TF10, TF12 and MG12,
        // where chan indexes a channel of another type.
        if(chan >= monoChItemArray.size()) {
            return;
        }

        float fValue = Float.valueOf(str);
        ChannelItem chItem;
        KSEnum.ChannelType type;
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // On these devices a Stein signal with chan 1 maps to USB channel 1 and any other
                // chan to AES channel chan. Other signals use their own channel type, and the
                // weight always goes to slot 0, whatever index is.
                if(signalType == KSEnum.SignalType.Signal_Stein) {
                    if(chan == 1) {
                        type = KSEnum.ChannelType.ChannelType_USB;
                        chan = 1;
                    } else {
                        type = KSEnum.ChannelType.ChannelType_AES;
                    }
                } else {
                    type = ProHandle.getChannelType(signalType);
                }
                chItem = ProHandle.getChannelItem(type, chan);
                chItem.automix_weight_Seek_Array[0] = fValue;
                break;
            default:
                // Other devices use mono channel chan and slot index, after index is checked
                // against the array length.
                chItem = monoChItemArray.get(chan);
                if(index >= chItem.automix_weight_Seek_Array.length) {
                    return;
                }
                chItem.automix_weight_Seek_Array[index] = fValue;
                break;
        }

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_automix_weight(chItem, index);
    }



    public static void update_automix_channel(KSEnum.SignalType signalType, int index, int chan, String str) {

        if(chan >= monoChItemArray.size()) {
            return;
        }

        Boolean onBool = Float.valueOf(str) == 1;
        ChannelItem chItem;
        KSEnum.ChannelType type;
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // Uses the same channel mapping as the weight handler: TF10, TF12 and MG12 write
                // switch slot 0, while other devices write slot index of mono channel chan. The
                // switch is on only for a value of exactly 1.
                if(signalType == KSEnum.SignalType.Signal_Stein) {
                    if(chan == 1) {
                        type = KSEnum.ChannelType.ChannelType_USB;
                        chan = 1;
                    } else {
                        type = KSEnum.ChannelType.ChannelType_AES;
                    }
                } else {
                    type = ProHandle.getChannelType(signalType);
                }
                chItem = ProHandle.getChannelItem(type, chan);
                chItem.automix_switch_Array[0] = onBool;
                break;
            default:
                chItem = monoChItemArray.get(chan);
                if(index >= chItem.automix_switch_Array.length) {
                    return;
                }
                chItem.automix_switch_Array[index] = onBool;
                break;
        }

        // check_com runs after either branch has stored the switch and before the page and
        // synchronize gates.
        ProHandle.check_com(chItem, null);

        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_automix_channel(chItem, index);
    }



    public static void update_main_assign(ChannelItem chItem, ArrayList<String> nameArray) {
        // The assignment name list goes to save_main_assign. check_com runs first here, before the
        // save.
        ProHandle.check_com(chItem, null);
        Center_Sub_Comm_Assign.save_main_assign(chItem, nameArray);
        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }
        if (SetupItem.on_synchronize) {
            return;
        }
        ProHandle.cur_Activity.update_main_assign(chItem);
    }

    public static void update_Comm_EffectTypes(ArrayList effectArray) {

        // The raw-typed effect list is passed to the save helper as is, and the redraw takes no
        // argument.
        Center_Sub_Comm_EffectType.save_Comm_EffectTypes(effectArray);

        if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
            return;
        }

        if (SetupItem.on_synchronize) {
            return;
        }

        ProHandle.cur_Activity.update_Comm_EffectTypes();
    }

    public static void update_open_Scene(String path) {

    }

    public static void update_HomePage(int menuIndex) {
        // Forwards to the activity without any gate, so it runs even while synchronizing.
        ProHandle.cur_Activity.update_HomePage(menuIndex);
    }

    public static void update_Fader(ChannelItem chItem, ArrayList<String> valueArray) {

        // The last entry of valueArray is the fader value, parsed with Integer.valueOf, so it must
        // be a whole number. USB channels are handled only on S1_1216, and monitor channels on
        // every device; both store slot 0 of routType_Off_Fader_Array. Other channel types are
        // handled only on S1_1216, and only the monitor path has the home-page gate.
        switch (chItem.channelType) {
            case ChannelType_USB:
                switch (DeviceItem.deviceType) {
                    case DeviceType_S1_1216:
                        int seek = Integer.valueOf(valueArray.get(valueArray.size() - 1));
                        chItem.routType_Off_Fader_Array[0] = seek;
                        if (SetupItem.on_synchronize) {
                            return;
                        }
                        ProHandle.cur_Activity.update_Fader(chItem);
                        break;
                    default:
                        break;
                }
                break;
            case ChannelType_Monitor:
                int seek = Integer.valueOf(valueArray.get(valueArray.size() - 1));
                chItem.routType_Off_Fader_Array[0] = seek;
                if(SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Home) {
                    return;
                }

                if (SetupItem.on_synchronize) {
                    return;
                }
                ProHandle.cur_Activity.update_Fader(chItem);
                break;
            default:
                switch (DeviceItem.deviceType) {
                    case DeviceType_S1_1216:
                        // seek reuses the variable declared in the monitor case, because all cases
                        // of the outer switch share one block scope; moving that declaration would
                        // break this line. valueArray[0] is the route type and, for the aux route,
                        // valueArray[1] is the aux index.
                        seek = Integer.valueOf(valueArray.get(valueArray.size() - 1));
                        int aux_type = Integer.valueOf(valueArray.get(0));
                        if(aux_type == KSEnum.KSRoutType.RoutType_AUX.enumToInt()) {
                            int auxIndex = Integer.valueOf(valueArray.get(1));
                            if(auxIndex >= ProParm.aux_Count) {
                                return;
                            }
                            // For AES channels an even aux index also sets the next slot, and an
                            // odd one sets the previous slot, except index 4, which stands alone.
                            // So auxIndex 2 writes slots 2 and 3, auxIndex 3 writes 3 and 2, and
                            // auxIndex 4 writes only slot 4. Other channel types set just their
                            // own slot.
                            int[] seekArray = chItem.routType_Aux_Fader_Array;
                            switch (chItem.channelType) {
                                case ChannelType_AES:
                                    seekArray[auxIndex] = seek;
                                    if (auxIndex % 2 == 0) {
                                        if(auxIndex == 4) {
                                            break;
                                        }
                                        seekArray[auxIndex + 1] = seek;
                                    } else {
                                        seekArray[auxIndex - 1] = seek;
                                    }
                                    break;
                                default:
                                    seekArray[auxIndex] = seek;
                                    break;
                            }
                        }
                        // The redraw runs for any route type, even when nothing was stored because
                        // the type was not aux.
                        if (SetupItem.on_synchronize) {
                            return;
                        }
                        ProHandle.cur_Activity.update_Fader(chItem);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /*
    ***************     Howl Inhibit  ******************
    */

    public static void update_Fs_Button(int chan, String str) {
        // The howl-inhibit handlers save and redraw with no synchronize or home-page gate.
        Howl_Inhibit_Right.save_Fs_Button(chan, str);
        ProHandle.cur_Activity.update_Fs_Button(chan);
    }

    public static void update_Fs_Peq(int bandIndex, ArrayList dataArray) {
        // The band's data list goes to the save helper unchanged, and the redraw receives the band
        // index.
        Howl_Inhibit_Right.save_Fs_Peq(bandIndex, dataArray);
        ProHandle.cur_Activity.update_Fs_Peq(bandIndex);
    }

    public static void update_Fs_Type_Selete(String str) {
        // The type selection is saved as a string, and the redraw takes no argument.
        Howl_Inhibit_Left.save_Fs_Type_Selete(str);
        ProHandle.cur_Activity.update_Fs_Type_Selete();
    }

    public static void update_Automix_Voice_DB(int index, int bus, String elect) {
        // Stores the reading in slot index of mono channel bus, with no gate before the redraw. An
        // index outside automix_voice_Array throws ArrayIndexOutOfBoundsException.
        ChannelItem chItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Mono, bus);
        chItem.automix_voice_Array[index] = Float.valueOf(elect);
        ProHandle.cur_Activity.update_Automix_Voice_DB(chItem);

    }



    public static void reload_All_Show() {
        // Forwards straight to the activity with no gate, so it runs even while synchronizing.
        ProHandle.cur_Activity.reload_All_Show();
    }

}
