package com.drameto.AppPro;
import java.util.ArrayList;

import com.drameto.AppPro.KSEnum.Ch_IO_Type;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSEnum.KSRoutType;
import com.drameto.AppPro.KSEnum.PresetChildType;

public class ProHandle {

    private static ArrayList<ChannelItem> chItemArray;
    private static ArrayList<RouterItem> routerItemArray;

    private static ArrayList<ChannelItem> bottomItems_to_Simple;

    private static ArrayList<PresetChildItem> scenePresetItems;

    /**
     * Builds the bottom strip for the simple view on the first call and caches it in
     * bottomItems_to_Simple. Later calls return the same list unchanged. On a device type with no
     * case below, nothing is added, so the list stays empty and the selection runs again on every
     * call.
     */
    public static ArrayList<ChannelItem> getBottomItems_to_Simple(){
        if (bottomItems_to_Simple.size() == 0) {
            // First pass: keep only the channel types each device can show. The second pass then
            // orders them, so the order of chArray decides ties within a type.
            ArrayList<ChannelItem> chArray = getChItemArray();

            ArrayList<ChannelItem> tmpArray = new ArrayList<>();
            for (int i = 0; i < chArray.size(); i++) {
                ChannelItem item = chArray.get(i);
                // Both the filter and the ordering switch on the same device type. A device added
                // to one switch but not the other yields an empty strip.
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:

                        switch (item.channelType) {
                            case ChannelType_BLE:
                            case ChannelType_AES:
                            case ChannelType_Mono:
                                tmpArray.add(item);
                                break;
                        }

                        break;


                    case DeviceType_LJYZY_20:
                        switch (item.channelType) {
                            case ChannelType_USB:
                            case ChannelType_AES:
                            case ChannelType_Mono:
                                tmpArray.add(item);
                                break;
                        }
                        break;
                }
            }

            switch (DeviceItem.deviceType) {
                default:
                    break;

                // RS6012/RS6015 layout: the first BLE item, then the first AES item, then every
                // mono channel. Later BLE or AES items are ignored because each loop breaks on its
                // first match.
                case DeviceType_RS6012:
                case DeviceType_RS6015: {

                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_BLE) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    // Runs after the BLE loop, so the AES item always comes after the BLE item
                    // when both exist.
                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    // Pad with an empty item so the mono channels always start at the same slot
                    if (bottomItems_to_Simple.size() < 2) {
                        // Only one blank item is ever added. If neither BLE nor AES was found, the
                        // size is 0, and after padding it is 1. The monos then begin at slot 1
                        // rather than slot 2.
                        ChannelItem blankItem = new ChannelItem();
                        blankItem.setChannelType(ChannelType.ChannelType_None);
                        bottomItems_to_Simple.add(blankItem);
                    }
                    // Walks tmpArray from the end, so mono channels appear in reverse of their
                    // order in chArray. For monos 1, 2, 3 the strip reads 3, 2, 1.
                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(tmpArray.size() - 1 - i);
                        if (item.channelType == ChannelType.ChannelType_Mono) {
                            bottomItems_to_Simple.add(item);
                        }
                    }

                    break;
                }

                // LJYZY_20 layout: mono channels numbered 3 and up, then every AES item, then
                // every USB item. Each group keeps the order of chArray, and unlike the RS layout
                // there is no padding.
                case DeviceType_LJYZY_20: {
                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_Mono) {
                            // Mono channels with channelNum below 3 are left off this strip.
                            if (item.channelNum >= 3) {
                                bottomItems_to_Simple.add(item);
                            }
                        }
                    }

                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                        }
                    }

                    for (int i = 0; i < tmpArray.size(); i++) {
                        ChannelItem item = tmpArray.get(i);
                        if (item.channelType == ChannelType.ChannelType_USB) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                    break;
                }
            }
        }
        return bottomItems_to_Simple;
    }

    /**
     * Returns the first router whose type matches, or null when none does. Callers must check for
     * null before using the result.
     */
    public static RouterItem getRouterItem(KSRoutType routerType){
        ArrayList<RouterItem> tmpArray = getRouterItemArray();
        for (int i = 0; i < tmpArray.size(); i++) {
            RouterItem item = tmpArray.get(i);
            if (item.routerType == routerType) {
                return item;
            }
        }
        return null;
    }

    /**
     * Classifies a channel type as input or output. Any type not listed here, including
     * ChannelType_None and the preset types, falls to Other_Channel.
     */
    public static Ch_IO_Type ch_IO_Type(KSEnum.ChannelType type) {
        switch (type) {
            default:
                return Ch_IO_Type.Other_Channel;

            case ChannelType_BLE:
            case ChannelType_USB:
            case ChannelType_Mono:
            case ChannelType_FX:
            case ChannelType_AES:
                return Ch_IO_Type.Input_Channel;

            case ChannelType_Monitor:
            case ChannelType_MTRX:
            case ChannelType_Main:
            case ChannelType_AUX:
            case ChannelType_AESOUT:
                return Ch_IO_Type.Output_Channel;
        }
    }

    /**
     * Maps a stored integer back to an effect type by comparing it with each type's enumToInt
     * value. The six common effects are recognised on every device.
     */
    public static Effect_Type getEffect_Type(int intType){
        if (intType == Effect_Type.Effect_Type_Chorus.enumToInt()) {
            return Effect_Type.Effect_Type_Chorus;
        }

        if (intType == Effect_Type.Effect_Type_Flanger.enumToInt()) {
            return Effect_Type.Effect_Type_Flanger;
        }

        if (intType == Effect_Type.Effect_Type_PitchShift.enumToInt()) {
            return Effect_Type.Effect_Type_PitchShift;
        }

        if (intType == Effect_Type.Effect_Type_Echo.enumToInt()) {
            return Effect_Type.Effect_Type_Echo;
        }

        if (intType == Effect_Type.Effect_Type_StereoDelay.enumToInt()) {
            return Effect_Type.Effect_Type_StereoDelay;
        }

        if (intType == Effect_Type.Effect_Type_Reverb.enumToInt()) {
            return Effect_Type.Effect_Type_Reverb;
        }

        // Guitar is recognised only on RS6012/RS6015. On any other device, an integer matching
        // Guitar, or any unknown integer, becomes Effect_Type_Blank.
        switch (DeviceItem.deviceType) {
            default:
                return Effect_Type.Effect_Type_Blank;

            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if (intType == Effect_Type.Effect_Type_Guitar.enumToInt()) {
                    return Effect_Type.Effect_Type_Guitar;
                }

                return Effect_Type.Effect_Type_Blank;

        }
    }

    /**
     * Returns the first effect whose type matches. When nothing matches, the loop ends on the last
     * element, so the last effect is the fallback rather than null. An empty effectArray throws on
     * the initial get, before the loop runs.
     */
    public static EffectItem getEffectItem(ChannelItem chItem, Effect_Type effect_type){
        EffectItem returnItem = chItem.effectArray.get(chItem.effectArray.size() - 1);
        for (int i = 0; i < chItem.effectArray.size(); i++) {
            returnItem = chItem.effectArray.get(i);
            if (returnItem.effectType == effect_type) {
                break;
            }
        }
        return returnItem;
    }

    /**
     * Same lookup rule as the type-based overload, but keyed on effectIndex over ProParm's shared
     * effect list. The last entry is the fallback when no index matches, and an empty list throws.
     */
    public static EffectItem getEffectItem(int effectIndex) {
        EffectItem returnItem = ProParm.getEffectArray().get(ProParm.getEffectArray().size() - 1);
        for (int i = 0; i < ProParm.getEffectArray().size(); i++) {
            returnItem = ProParm.getEffectArray().get(i);
            if (returnItem.effectIndex == effectIndex) {
                break;
            }
        }
        return returnItem;
    }

    /**
     * Stores a pan value whose meaning depends on the device. RS6012/RS6015 keep per-route pans,
     * while other devices keep one current pan per channel.
     */
    public static void save_Pan(ChannelItem singleItem, RouterItem routerItem, float presetPan) {
        switch (DeviceItem.deviceType) {
            default:
                // On other devices the pan always goes to config_currentPan, and the routerItem
                // argument is not read.
                singleItem.config_currentPan = presetPan;

                // When the channel has a paired side, the side gets the mirrored pan, so the pair
                // stays symmetric. For example, a pan of 0.3 here sets the side to -0.3.
                if (canSaveSide(singleItem)) {
                    ChannelItem sideItem = getSide_ChannelItem(singleItem);
                    sideItem.config_currentPan = -singleItem.config_currentPan;
                }

                break;

            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                switch (singleItem.channelType) {
                    default:
                        // For RS non-AESOUT channels, only the AesOut route stores a pan, in the
                        // slot given by routerNum. routerNum must lie within
                        // routType_AesOut_Pan_Array, and pans for any other route are dropped.
                        switch (routerItem.routerType) {
                            default:
                                break;

                            case RoutType_AesOut:
                                singleItem.routType_AesOut_Pan_Array[routerItem.routerNum] = presetPan;

                                break;
                        }

                        break;

                    // An AESOUT channel on RS devices holds a single pan. For it, the router is
                    // not consulted and no side is mirrored.
                    case ChannelType_AESOUT:
                        singleItem.config_currentPan = presetPan;

                        break;
                }

                break;
            }
        }
    }

    /**
     * Built once from the global preset and then cached. Slot 0 is always "Current Scene", then
     * the factory presets, then the user presets. A list index is therefore one more than the
     * position in the factory array. For example, factory item 0 sits at index 1. With no presets
     * at all, the list still has one entry.
     */
    public static ArrayList<PresetChildItem> getScenePresetItems() {
        if (scenePresetItems.size() == 0) {

            PresetItem presetItem = getPresetItem(ChannelType.ChannelType_GlobalPreset);

            ArrayList<PresetChildItem> factoryArray = presetItem.fac_ItemArray;
            ArrayList<PresetChildItem> userArray = presetItem.int_ItemArray;

            {
                // This placeholder has no childType or presetIndex set, unlike the entries copied
                // after it.
                PresetChildItem childItem = new PresetChildItem();
                childItem.name = "Current Scene";
                scenePresetItems.add(childItem);
            }

            for (int i = 0; i < factoryArray.size(); i++) {
                // The factory and user items are added as they are, not copied, so changes to them
                // show up in both lists.
                PresetChildItem chItem = factoryArray.get(i);
                scenePresetItems.add(chItem);
            }

            for (int i = 0; i < userArray.size(); i++) {
                PresetChildItem chItem = userArray.get(i);
                scenePresetItems.add(chItem);
            }
        }

        return scenePresetItems;
    }

    /**
     * Fills preset lists for one channel type. For FX it first builds per-effect lists, then it
     * always fills the channel's own preset item. Items are appended and nothing is cleared, so a
     * second call for the same type adds every entry again.
     */
    public static void InitPreset(ChannelType channelType) {
        switch (channelType) {
            default:
                break;

            case ChannelType_FX: {
                ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
                for (int i = 0; i < effectArray.size(); i++) {
                    EffectItem effectItem = effectArray.get(i);

                    // Blank and Guitar effects get no user presets. Every other effect gets the
                    // generic "User" entries, and on RS devices that means three.
                    switch (effectItem.effectType) {
                        default:
                            InitPresetChildItemArray(effectItem.int_ItemArray, PresetChildType.PresetChildType_Int);
                            break;

                        case Effect_Type_Blank:
                        case Effect_Type_Guitar:
                            break;
                    }

                    ArrayList<PresetChildItem> factoryArray = effectItem.fac_ItemArray;

                    // Factory preset names per effect type. The names are stored as given, and any
                    // effect type without a case here gets no named factory presets.
                    switch (effectItem.effectType) {
                        default:
                            break;

                        // Each case below is a chain of scoped blocks, one per preset, so each
                        // block can reuse the name item. Only the final break ends the case.
                        // Presets are added in the order written, which becomes their order in the
                        // list.
                        case Effect_Type_Chorus: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "Chorus_slow";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Chorus_med";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Chorus_fast";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_PitchShift: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "PitchShift_Light_Detune";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "PitchShift_Medium_Detune";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_Flanger: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "Flanger_Flanger";

                            factoryArray.add(item);
                        }

                            break;

                        case Effect_Type_Echo: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "EchoDelay_50ms";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_95ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_140ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_185ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_230ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_280ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_325ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_370ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_420ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "EchoDelay_465ms";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_StereoDelay: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "StereoDelay_50ms";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_95ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_140ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_185ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_230ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_280ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_325ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_370ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_420ms";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "StereoDelay_465ms";

                                factoryArray.add(item);
                            }

                            break;

                        case Effect_Type_Reverb: {
                            PresetChildItem item = new PresetChildItem();
                            item.childType = PresetChildType.PresetChildType_Fac;
                            item.name = "Reverb_Large_Room_1";

                            factoryArray.add(item);
                        }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Room_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Hall_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Hall_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Large_Hall_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Church_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Church_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Cathedral_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Cathedral_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Cathedral_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Short_Plate_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Short_Plate_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Short_Plate_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_MediumPlate_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_MediumPlate_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_MediumPlate_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_1";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_2";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_3";

                                factoryArray.add(item);
                            }

                            {
                                PresetChildItem item = new PresetChildItem();
                                item.childType = PresetChildType.PresetChildType_Fac;
                                item.name = "Reverb_Long_Plate_4";

                                factoryArray.add(item);
                            }

                            break;
                    }

                    // Renumbers the whole factory list so presetIndex matches list position,
                    // starting at 0. This covers entries already present before this call. For
                    // example, three chorus presets get indexes 0, 1 and 2.
                    for (int j = 0; j < factoryArray.size(); j++) {
                        factoryArray.get(j).presetIndex = j;
                    }
                }

                break;
            }
        }

        {
            // Runs for every channel type, including FX after its per-effect work. The type must
            // have a preset item, because its arrays are used directly. On RS devices this appends
            // "Factory1" to "Factory3" and "User1" to "User3".
            PresetItem presetItem = getPresetItem(channelType);

            InitPresetChildItemArray(presetItem.fac_ItemArray, PresetChildType.PresetChildType_Fac);
            InitPresetChildItemArray(presetItem.int_ItemArray, PresetChildType.PresetChildType_Int);
        }
    }

    /**
     * Initialises presets for each channel type that has them, in this order. Because InitPreset
     * appends, calling this twice duplicates every preset.
     */
    public static void InitPreset() {
        InitPreset(ChannelType.ChannelType_GlobalPreset);
        InitPreset(ChannelType.ChannelType_Mono);

        InitPreset(ChannelType.ChannelType_AES);
        InitPreset(ChannelType.ChannelType_BLE);
        InitPreset(ChannelType.ChannelType_FX);
        InitPreset(ChannelType.ChannelType_AESOUT);

        InitPreset(ChannelType.ChannelType_Monitor);
    }

    /**
     * Appends three generic presets, named with the base name plus 1 to 3, with presetIndex 0 to
     * 2. The indexes restart at 0 whatever the list already holds. On devices other than
     * RS6012/RS6015, the list is left unchanged.
     */
    public static void InitPresetChildItemArray(ArrayList<PresetChildItem> presetChildItemArray, PresetChildType childType) {
        switch (DeviceItem.deviceType) {
            default:
                break;

            case DeviceType_RS6015:
            case DeviceType_RS6012:
                String tmpBaseName;

                // Any child type other than Fac is named "User".
                if (childType == PresetChildType.PresetChildType_Fac) {
                    tmpBaseName = "Factory";
                } else {
                    tmpBaseName = "User";
                }

                for (int i = 0; i < 3; i++) {
                    PresetChildItem item = new PresetChildItem();
                    item.childType = childType;
                    item.name = tmpBaseName + (1 + i);
                    item.presetIndex = i;

                    presetChildItemArray.add(item);
                }

                break;
        }
    }
}
