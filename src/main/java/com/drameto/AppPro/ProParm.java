/*
 * Holds app-wide mixer state as static fields: per-band EQ values, per-route values, per-type
 * channel lists and counts, menu string resource ids, and the reset defaults used for gate and
 * compressor settings. Two lists are built lazily from DeviceItem.deviceType on first call.
 * getEffectArray fills the effect choices. automix_h_Array gathers channels from mono_Items,
 * st_Items and usb_Items, so those lists must be populated before it is first called. Once
 * non-empty, both lists are cached and are not rebuilt if the device type changes later, unless a
 * caller clears them.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_None;

public class ProParm {
    /**
     * Current Q, frequency and gain per PEQ band, plus the high-pass and low-pass frequencies;
     * being static, a single set is shared by every reader and writer.
     */
    public static float currentQ_lf;
    public static float currentQ_lmf;
    public static float currentQ_hmf;
    public static float currentQ_hf;
    public static float freq_hpf;
    public static float freq_hf;
    public static float freq_hmf;
    public static float freq_lmf;
    public static float freq_lf;
    public static float freq_lpf;
    public static float gain_lf;
    public static float gain_lmf;
    public static float gain_hmf;
    public static float gain_hf;

    /**
     * One value per source and destination pair as spelled in each name; all start at 0, the Java
     * default for unassigned static floats.
     */
    public static float main_main_seek;
    public static float main_mtrx_seek;
    public static float mtrx_main_seek;
    public static float mono_main_seek;
    public static float mono_aux_seek;
    public static float mono_fx_seek;
    public static float mono_aesOut_seek;
    public static float mono_monitor_seek;
    public static float aux_main_seek;
    public static float aux_mtrx_seek;
    public static float st_main_seek;
    public static float st_aux_seek;
    public static float st_fx_seek;
    public static float st_aesOut_seek;
    public static float st_Monitor_seek;
    public static float fx_main_seek;
    public static float fx_aux_seek;
    public static float fx_aesOut_seek;
    public static float fx_Monitor_seek;
    public static float usb_main_seek;
    public static float usb_aux_seek;
    public static float usb_fx_seek;
    public static float monitor_main_seek;
    public static float dca_seek;
    public static float aesout_main_seek;
    public static float aesout_aux_seek;
    public static float aesout_fx_seek;
    public static float ble_main_seek;
    public static int usb_Count;
    public static int ble_Count;

    /**
     * Channel lists per channel type, created empty and held by reference; automix_h_Array stores
     * references to the same ChannelItem objects from mono_Items, st_Items and usb_Items, so those
     * must be filled before it first runs.
     */
    public static ArrayList<ChannelItem> mono_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> st_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> aesOut_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> fx_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> aux_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> mtrx_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> dca_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> ble_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> usb_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> main_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> monitor_Items = new ArrayList<>();
    public static ArrayList<ChannelItem> cue_Items = new ArrayList<>();
    /**
     * Returns the first entry of ProHandle's router list cast to RouterItem; if that element has
     * another runtime type the cast throws ClassCastException.
     */
    public static RouterItem InitRouterItem(){
        RouterItem item=(RouterItem) ProHandle.getRouterItemArray().get(0);
        return item;
    }

    /**
     * Per-type channel counts start at 0 and are kept separately from the sizes of the matching
     * lists above.
     */
    public static int mono_Count;
    public static int st_Count;
    public static int aesOut_Count;
    public static int fx_Count;
    public static int aux_Count;
    public static int mtrx_Count;
    public static int dca_Count;
    public static int main_Count;
    public static int monitor_Count;
    public static int cue_Count;

    /**
     * Menu entries are Android string resource ids, so noAutomix and menu_l_TitleArray compare
     * them as plain int values.
     */
    public static final int AutoMix = R.string.home_081;
    public final Boolean peqHighPass_reset = false;
    public final Boolean peqLowPass_reset = peqHighPass_reset;
    public static final int Afc_Setup = R.string.home_225;
    public static final int Mute_Groups = R.string.home_126;
    public static final int Update = R.string.home_127;
    public static final int Gernerator = R.string.home_128;
    public static final int VersionInfo = R.string.home_129;
    public static final int UserInterface = R.string.home_130;
    public static final int ChangeConnecte = R.string.home_131;
    public static final int Permission = R.string.home_125;
    public static final int Firmware_update = R.string.home_166;
    public static final int Sleep_Setup = R.string.home_164;
    public static final int Download_firmware = R.string.home_165;
    public static final int Update_System = R.string.home_378;
    public static final int Howl_Inhibit = R.string.home_377;
    /**
     * Starts empty; any code indexing groupArray needs it reassigned first, since reading index 0
     * of an empty array throws.
     */
    public static int[] groupArray = {};
    public static int onePageBarCount = 12;
    public static int MuteGroupCount = 8;

    public static int MaxChCount = 60;

    /**
     * Also empty until reassigned, so its length is 0 before setup.
     */
    public static float[] geqFreqArray = {};

    /**
     * Five scale labels kept in display order.
     */
    public static String[] homeElectricScale = new String[]{"0-", "12-", "U-", "40-", "60-"};

    public static int[] waveFilterArray = {R.string.home_185, R.string.home_186, R.string.home_187, R.string.home_188,
            R.string.home_189, R.string.home_190, R.string.home_191, R.string.home_192};

    /**
     * Index 0 names the shelf image for the on state, index 1 for the off state.
     */
    public static String[] l_shelfImgNameArray = {"peq_lowshelf_on", "peq_lowshelf_off"};
    public static String[] h_shelfImgNameArray = {"peq_highshelf_on", "peq_highshelf_off"};
    public static int packetHead = 0xDB;
    public static String MustPostChangeValue = "MustPostChangeValue";
    public static Boolean noAutomix = false;
    /**
     * Left menu order; noAutomix returns true only when AutoMix is absent here, so reassigning
     * this array without AutoMix flips that check.
     */
    public static int[] menu_l_TitleArray = {AutoMix, Permission, Mute_Groups,
            Update, Gernerator, Sleep_Setup, Download_firmware, Firmware_update};
    public static Boolean peqByPass_reset = false;
    /**
     * Gate reset defaults: threshold -80, range -60, attack 1, hold and decay 100; units are not
     * stated in this code.
     */
    public static float gate_thresh_reset = -80;
    public static float gate_range_reset = -60;
    public static Boolean gate_range_hidden = false;
    public static float gate_attack_reset = 1.0f;
    public static float gate_hold_reset = 100;
    public static float gate_decay_reset = 100;
    public static Boolean gateByPass_reset = false;
    /**
     * Compressor reset defaults; attack 72 sits inside the default attack bounds of 1 to 120, and
     * the release bounds of 0 to 2000 can be replaced through comp_release_Range.
     */
    public static float comp_thresh_reset = -60;
    public static float comp_ratio_reset = 1.f;
    public static float comp_attack_reset = 72.f;
    public static float comp_min_attack = 1.f;
    public static float comp_max_attack = 120.f;
    public static float comp_decay_reset = 0.f;
    public static float comp_min_release = 0.f;
    public static float comp_max_release = 2000.f;
    public static float comp_hold_reset = 0.f;
    public static Boolean comp_hold_hidden = false;
    public static Boolean compByPass_reset = false;
    public static Basic_Curve_Comp.Curve_Comp_Mode compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
    public static Boolean compMode_hidden = false;
    public static Boolean copy_Omit_48v = false;
    public static Boolean copy_Omit_Name = false;
    public static float config_gain = 0;

    /**
     * Overwrites both attack bounds with the given pair as passed, with no ordering check or
     * clamping, and leaves comp_attack_reset unchanged even if it falls outside the new range.
     */
    public static void comp_attack_Range(float min, float max) {

        comp_min_attack = min;
        comp_max_attack = max;

    }

    /**
     * Same as comp_attack_Range but for the release bounds; callers must pass min no greater than
     * max for the pair to form a range.
     */
    public static void comp_release_Range(float min, float max) {

        comp_min_release = min;
        comp_max_release = max;

    }

    /**
     * Linear scan over menu_l_TitleArray that never breaks early. With the default array, AutoMix
     * is the first entry, so the result is false; an empty array yields true.
     */
    public static Boolean noAutomix() {
        Boolean isNo = true;
        for (int i = 0; i < menu_l_TitleArray.length; i++) {
            int item = menu_l_TitleArray[i];
            if (item == AutoMix) {
                isNo = false;
            }
        }
        return isNo;
    }

    public static float usb_config_trim = 0;
    public static float other_config_trim = 0;
    public static float config_delay = 0;
    public static float config_pan = 0;
    /**
     * Cache filled once by getEffectArray and returned directly afterwards.
     */
    public static ArrayList<EffectItem> effectArray0 = new ArrayList<>();

    /**
     * Builds the list only while effectArray0 is empty, then returns that same list object on
     * every later call. A first switch adds the base effects and a second appends the tail;
     * effectIndex is each type's enumToInt value. Example: DeviceType_MG12 gives Flanger, Echo,
     * StereoDelay, Reverb, Echo_Reverb, then Blank, for six items. DeviceType_RS6012 is not listed
     * in the first switch, so it takes the default branch's six items (Chorus through Reverb),
     * then Guitar and Blank, for eight.
     */
    public static ArrayList<EffectItem> getEffectArray() {
        if (effectArray0.size() < 1) {
            switch (DeviceItem.deviceType) {
                case DeviceType_MG12:
                case DeviceType_TF12:
                case DeviceType_TF10: {

                    EffectItem item = new EffectItem();
                    item.name_int = R.string.home_363;
                    item.effectType = Effect_Type.Effect_Type_Flanger;
                    item.effectIndex = item.effectType.enumToInt();
                    effectArray0.add(item);

                    EffectItem item2 = new EffectItem();
                    item2.name_int = R.string.home_364;
                    item2.effectType = Effect_Type.Effect_Type_Echo;
                    item2.effectIndex = item2.effectType.enumToInt();
                    effectArray0.add(item2);

                    EffectItem item3 = new EffectItem();
                    item3.name_int = R.string.home_365;
                    item3.effectType = Effect_Type.Effect_Type_StereoDelay;
                    item3.effectIndex = item3.effectType.enumToInt();
                    effectArray0.add(item3);

                    EffectItem item4 = new EffectItem();
                    item4.name_int = R.string.home_366;
                    item4.effectType = Effect_Type.Effect_Type_Reverb;
                    item4.effectIndex = item4.effectType.enumToInt();
                    effectArray0.add(item4);

                    EffectItem item5 = new EffectItem();
                    item5.name_int = R.string.home_367;
                    item5.effectType = Effect_Type.Effect_Type_Echo_Reverb;
                    item5.effectIndex = item5.effectType.enumToInt();
                    effectArray0.add(item5);
                }
                break;

                default: {
                    EffectItem item0 = new EffectItem();
                    item0.name_int = R.string.home_368;
                    item0.effectType = Effect_Type.Effect_Type_Chorus;
                    item0.effectIndex = item0.effectType.enumToInt();
                    effectArray0.add(item0);

                    EffectItem item = new EffectItem();
                    item.name_int = R.string.home_363;
                    item.effectType = Effect_Type.Effect_Type_Flanger;
                    item.effectIndex = item.effectType.enumToInt();
                    effectArray0.add(item);

                    EffectItem item1 = new EffectItem();
                    item1.name_int = R.string.home_369;
                    item1.effectType = Effect_Type.Effect_Type_PitchShift;
                    item1.effectIndex = item1.effectType.enumToInt();
                    effectArray0.add(item1);

                    EffectItem item2 = new EffectItem();
                    item2.name_int = R.string.home_364;
                    item2.effectType = Effect_Type.Effect_Type_Echo;
                    item2.effectIndex = item2.effectType.enumToInt();
                    effectArray0.add(item2);

                    EffectItem item3 = new EffectItem();
                    item3.name_int = R.string.home_365;
                    item3.effectType = Effect_Type.Effect_Type_StereoDelay;
                    item3.effectIndex = item3.effectType.enumToInt();
                    effectArray0.add(item3);

                    EffectItem item4 = new EffectItem();
                    item4.name_int = R.string.home_366;
                    item4.effectType = Effect_Type.Effect_Type_Reverb;
                    item4.effectIndex = item4.effectType.enumToInt();
                    effectArray0.add(item4);
                }
                break;
            }

            // Runs after the base list is built, and both branches end by adding Blank, so Blank
            // is the last entry on the first fill.
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:{
                    EffectItem item6 = new EffectItem();
                    item6.name_int = R.string.home_370;
                    item6.effectType = Effect_Type.Effect_Type_Guitar;
                    item6.effectIndex = item6.effectType.enumToInt();
                    effectArray0.add(item6);

                    //空白
                    EffectItem item7 = new EffectItem();
                    item7.name_int = R.string.home_371;
                    item7.effectType = Effect_Type.Effect_Type_Blank;
                    // Only for RS6012 and RS6015 is Blank's index one above its enum value, so
                    // code matching effectIndex against enumToInt must allow for this offset.
                    item7.effectIndex = item7.effectType.enumToInt() + 1;
                    effectArray0.add(item7);
                }
                break;

                default: {
                    //空白
                    EffectItem item8 = new EffectItem();
                    item8.name_int = R.string.home_371;
                    item8.effectType = Effect_Type.Effect_Type_Blank;
                    item8.effectIndex = item8.effectType.enumToInt();
                    effectArray0.add(item8);
                }break;
            }

        }
        return effectArray0;
    }

    /**
     * Cache for the automix_h_Array() method; sharing its name is legal because Java keeps fields
     * and methods in separate namespaces.
     */
    public static ArrayList<ChannelItem> automix_h_Array = new ArrayList<>();

    /**
     * On first call, adds mono channels. For MG12, TF12 and TF10 it then adds two ChannelType_None
     * placeholders followed by stereo and USB channels; other devices get mono only. Example: TF12
     * with 8 mono, 2 stereo and 1 USB channel yields 8+2+2+1 = 13 entries, with the placeholders
     * at positions 8 and 9. If the result stays empty, as with no mono channels on another device,
     * the build runs again on the next call.
     */
    public static ArrayList<ChannelItem> automix_h_Array(){
        if (automix_h_Array.size() < 1) {

            for (int i = 0; i < mono_Items.size(); i++) {
                ChannelItem item1 = mono_Items.get(i);
                automix_h_Array.add(item1);
            }

            switch (DeviceItem.deviceType) {
                case DeviceType_MG12:
                case DeviceType_TF12:
                case DeviceType_TF10: {

                        // Placeholders are fresh ChannelItems that are not held in any of the
                        // shared channel lists.
                        ChannelItem item_1 = new ChannelItem();
                        item_1.setChannelType(ChannelType_None);
                        automix_h_Array.add(item_1);

                        ChannelItem item_2 = new ChannelItem();
                        item_2.setChannelType(ChannelType_None);
                        automix_h_Array.add(item_2);

                        for (int i = 0; i < st_Items.size(); i++) {
                            ChannelItem item1 = st_Items.get(i);
                            automix_h_Array.add(item1);
                        }

                        for (int i = 0; i < usb_Items.size(); i++) {
                            ChannelItem item1 = usb_Items.get(i);
                            automix_h_Array.add(item1);
                        }

                }break;

            }

        }
        return automix_h_Array;
    }

}
