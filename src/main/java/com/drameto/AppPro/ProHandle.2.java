package com.drameto.AppPro;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.mu_22_mid.R;
import java.util.ArrayList;

public class ProHandle {

    public static RouterItem curRouterItem;
    public static int main_Nor_Start_Index;
    public static int dca_Start_Index;
    private static int monitor_Nor_Start_Index;
    private static ArrayList<ChannelItem> chItemArray;

    private static ArrayList<RouterItem> routerItemArray = new ArrayList<RouterItem>();
    /**
     * Builds the router list once and caches it; the list is rebuilt only while it is empty. It
     * depends on DeviceItem.deviceType and the ProParm item lists being ready on first call.
     * Changing the device later does not rebuild the list.
     */
    public static ArrayList<RouterItem> getRouterItemArray()
    {
        if (routerItemArray.size() == 0)
        {
            ChannelType[] chTypes = null;

            // The device decides which channel types become routers, and in what order. RS6012,
            // RS6015 and LJYZY_20 share one list, and every other device uses the default list.
            switch (DeviceItem.deviceType)
            {
                default:
                    chTypes = new ChannelType[]{
                            ChannelType.ChannelType_Main,
                            ChannelType.ChannelType_AUX,
                            ChannelType.ChannelType_FX,
                            ChannelType.ChannelType_MTRX,
                    };
                    break;

                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    chTypes = new ChannelType[]{
                            ChannelType.ChannelType_DCA,
                            ChannelType.ChannelType_AESOUT,
                            ChannelType.ChannelType_Monitor,
                            ChannelType.ChannelType_FX,
                    };

                    break;

                case DeviceType_LJYZY_20:
                    chTypes = new ChannelType[]{
                            ChannelType.ChannelType_DCA,
                            ChannelType.ChannelType_AESOUT,
                            ChannelType.ChannelType_Monitor,
                            ChannelType.ChannelType_FX,
                    };

                    break;
            }

            for (int i = 0; i < chTypes.length; i++)
            {
                ChannelType chT = chTypes[i];
                ArrayList<ChannelItem> chArray = null;
                KSEnum.KSRoutType rouT = KSEnum.KSRoutType.RoutType_Off;

                switch (chT)
                {
                    case ChannelType_Mono:
                        chArray = ProParm.mono_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_FX:
                        chArray = ProParm.fx_Items;
                        rouT = KSEnum.KSRoutType.RoutType_FX;
                        break;
                    case ChannelType_AES:
                        chArray = ProParm.aesOut_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_AESOUT:
                        chArray = ProParm.aesOut_Items;
                        rouT = KSEnum.KSRoutType.RoutType_AesOut;
                        break;
                    case ChannelType_AUX:
                        chArray = ProParm.aux_Items;
                        rouT = KSEnum.KSRoutType.RoutType_AUX;
                        break;
                    case ChannelType_MTRX:
                        chArray = ProParm.mtrx_Items;
                        rouT = KSEnum.KSRoutType.RoutType_MTRX;
                        break;
                    case ChannelType_DCA:
                        chArray = ProParm.dca_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_Main:
                        chArray = ProParm.main_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_Monitor:
                        chArray = ProParm.monitor_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Monitor;
                        break;
                    case ChannelType_CUE:
                        chArray = ProParm.cue_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_BLE:
                        chArray = ProParm.ble_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_USB:
                        chArray = ProParm.usb_Items;
                        rouT = KSEnum.KSRoutType.RoutType_Off;
                        break;
                }

                // chArray stays null for a channel type with no case below, which throws here.
                // Every type listed above must therefore have a case.
                for (int j = 0; j < chArray.size(); j++)
                {
                    RouterItem rItem = new RouterItem();
                    ChannelItem cItem = chArray.get(j);

                    rItem.routerType = rouT;
                    // routerNum is the position within its own type, starting at 0 for each type,
                    // not across the whole list.
                    rItem.routerNum = j;
                    rItem.routerChOrderIndex = cItem.rawIndex;
                    rItem.channelType = cItem.channelType;
                    rItem.routerName = cItem.fixName;
                    rItem.over_nav_route_off = cItem.over_nav_route_off;
                    rItem.over_nav_route_on = cItem.over_nav_route_on;

                    routerItemArray.add(rItem);

                    // An "off" router is listed once, under a device-specific name
                    if (rouT == KSEnum.KSRoutType.RoutType_Off)
                    {
                        switch (DeviceItem.deviceType)
                        {
                            case DeviceType_S1_1216:
                                rItem.routerName = R.string.home_382;
                                break;
                            default:
                                rItem.routerName = R.string.home_309;
                                break;
                        }
                        // The break leaves the inner loop, so only the first item of an Off-routed
                        // type is added.
                        break;
                    }
                }
            }
        }

        return routerItemArray;
    }

    public static int numForPan = 0;

    private static ArrayList<ChannelItem> norChannelItemArray = new ArrayList<ChannelItem>();
    /**
     * Keeps, in order, the channels whose numForNorRouter is not -1, and caches the result.
     * chItemArray is never assigned in this class; if it is still null on first call, this throws.
     */
    public static ArrayList<ChannelItem> getNorChannelItemArray()
    {
        if (norChannelItemArray.size() == 0)
        {
            for (int i = 0; i < chItemArray.size(); i++)
            {
                ChannelItem cItem = chItemArray.get(i);

                if (cItem.numForNorRouter != -1)
                {
                    norChannelItemArray.add(cItem);
                }
            }
        }

        return norChannelItemArray;
    }

    private static ArrayList<ChannelItem> inputChItemArray = new ArrayList<ChannelItem>();
    /**
     * The input subset of the normal channels: Mono, FX, AES, BLE and USB. It is cached after the
     * first non-empty build.
     */
    public static ArrayList<ChannelItem> getInputChannelItemArray()
    {
        if (inputChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (cItem.channelType)
                {
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_BLE:
                    case ChannelType_USB:

                        inputChItemArray.add(cItem);
                        break;
                }
            }
        }

        return inputChItemArray;
    }

    private static ArrayList<ChannelItem> mainAssignChItemArray = new ArrayList<ChannelItem>();
    /**
     * The channels that can be assigned to Main. AUX channels are included only on TQ22, TQ18,
     * S1_1216 and MU22.
     */
    public static ArrayList<ChannelItem> getMainAssignChItemArray()
    {
        if (mainAssignChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (DeviceItem.deviceType)
                {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_MU22:

                        switch (cItem.channelType)
                        {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_AES:
                            case ChannelType_AUX:
                            case ChannelType_USB:
                                mainAssignChItemArray.add(cItem);
                                break;
                        }

                        break;
                    default:

                        switch (cItem.channelType)
                        {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_AES:
                            case ChannelType_USB:
                                mainAssignChItemArray.add(cItem);
                                break;
                        }
                        break;
                }
            }
        }

        return mainAssignChItemArray;
    }

    private static ArrayList<ChannelItem> outputChItemArray = new ArrayList<ChannelItem>();
    /**
     * The output subset. RS6012 and RS6015 expose only AESOUT and Monitor.
     */
    public static ArrayList<ChannelItem> getOutputChannelItemArray()
    {
        if (outputChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (DeviceItem.deviceType)
                {

                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        switch (cItem.channelType)
                        {
                            case ChannelType_AESOUT:
                            case ChannelType_Monitor:
                                outputChItemArray.add(cItem);
                                break;
                        }
                        break;

                    default:

                        switch (cItem.channelType)
                        {
                            case ChannelType_AESOUT:
                            case ChannelType_AUX:
                            case ChannelType_Main:
                            case ChannelType_MTRX:

                                outputChItemArray.add(cItem);
                                break;
                        }
                        break;
                }
            }
        }

        return outputChItemArray;
    }

    private static ArrayList<ChannelItem> assignChItemArray = new ArrayList<ChannelItem>();
    /**
     * Numbers the assignable channels 0.. in list order and stores the number in noiseAssignIndex.
     * TQ22 and MD18 then renumber them grouped by type: AUX, FX, AESOUT, Main.
     */
    public static ArrayList<ChannelItem> getAssignChItemArray()
    {
        if (assignChItemArray.size() == 0)
        {
            ArrayList<ChannelItem> cArray = getNorChannelItemArray();
            int assIndex = 0;

            for (int i = 0; i < cArray.size(); i++)
            {
                ChannelItem cItem = cArray.get(i);

                switch (cItem.channelType)
                {
                    case ChannelType_FX:
                    case ChannelType_AESOUT:
                    case ChannelType_AUX:
                    case ChannelType_Main:

                        cItem.noiseAssignIndex = assIndex++;
                        assignChItemArray.add(cItem);
                        break;
                }
            }

            ArrayList<ChannelItem> cTmp = new ArrayList<ChannelItem>();

            switch (DeviceItem.deviceType)
            {
                case DeviceType_TQ22:

                    assIndex = 0;

                    // On TQ22, FX and AESOUT still take numbers so the Main numbers come after
                    // them, but only AUX and Main are kept in the list. For example, with 2 AUX, 1
                    // FX, 1 AESOUT and 1 Main, Main gets index 4.
                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AUX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_FX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AESOUT)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_Main)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    // Replacing the cached list with the filtered list means later calls return
                    // this subset. An empty result causes a rebuild on the next call.
                    assignChItemArray = cTmp;
                    break;

                case DeviceType_MD18:

                    assIndex = 0;

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AUX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_FX)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            // On MD18, FX stays in the list, marked hidden, so it still holds its
                            // numbered slots.
                            cItem.noiseAssign_hidden = true;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_AESOUT)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++)
                    {
                        ChannelItem cItem = assignChItemArray.get(i);

                        if (cItem.channelType == ChannelType.ChannelType_Main)
                        {
                            cItem.noiseAssignIndex = assIndex++;
                            cTmp.add(cItem);
                        }
                    }

                    assignChItemArray = cTmp;
                    break;
            }
        }

        return assignChItemArray;
    }

    private static ArrayList<PresetItem> presetItemArray = new ArrayList<PresetItem>();
    /**
     * Builds one preset entry per channel type, once. Monitor appears twice, and getPresetItem
     * returns only the first of the two.
     */
    public static ArrayList<PresetItem> getPresetItemArray()
    {
        if (presetItemArray.size() == 0)
        {
            PresetItem pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Mono;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_FX;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_USB;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_AES;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_AESOUT;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_AUX;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_MTRX;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_DCA;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Main;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Monitor;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_GlobalPreset;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_Monitor;
            presetItemArray.add(pre);

            pre = new PresetItem();
            pre.channelType = ChannelType.ChannelType_BLE;
            presetItemArray.add(pre);
        }

        return presetItemArray;
    }

    /**
     * Returns the first preset whose channel type matches, or null when none does.
     */
    public static PresetItem getPresetItem(ChannelType chType)
    {
        PresetItem pItem = null;
        ArrayList<PresetItem> pArray = getPresetItemArray();
        for (int i = 0; i < pArray.size(); i++)
        {
            pItem = pArray.get(i);

            if (chType == pItem.channelType)
            {
                return pItem;
            }
        }

        return null;
    }

    /**
     * Maps a router type and channel type to the signal type used for the pair. It falls back to
     * Signal_Main for any combination that is not listed, including router types that have no
     * branch here.
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.KSRoutType routType, ChannelType chType)
    {
        SignalType signalType = SignalType.Signal_Main;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_LJYZY_20:
                switch (chType)
                {
                    case ChannelType_AESOUT:
                    case ChannelType_DCA:
                    case ChannelType_Monitor:
                    case ChannelType_CUE:

                        signalType = SignalType.Signal_Main;
                        break;

                    default:

                        if (routType == KSEnum.KSRoutType.RoutType_Off)
                        {
                            signalType = SignalType.Signal_Main;
                        }
                        else if (routType == KSEnum.KSRoutType.RoutType_AesOut)
                        {
                            signalType = SignalType.Signal_AesOut;
                        }
                        else if (routType == KSEnum.KSRoutType.RoutType_Monitor)
                        {
                            signalType = SignalType.Signal_AUX;
                        }
                        else if (chType == KSEnum.ChannelType.ChannelType_FX)
                        {
                            signalType = SignalType.Signal_Main;
                        }
                        else {
                            signalType = SignalType.Signal_FX;
                        }
                        break;
                }
                break;

            default:

                // On the generic devices, DCA channels always map to Signal_DCA, whatever the
                // router type.
                if (chType == KSEnum.ChannelType.ChannelType_DCA)
                {
                    signalType = SignalType.Signal_DCA;
                }
                else
                {
                    if (routType == KSEnum.KSRoutType.RoutType_Off)
                    {
                        signalType = SignalType.Signal_Main;
                    }
                    else if (routType == KSEnum.KSRoutType.RoutType_AUX)
                    {
                        if (chType == KSEnum.ChannelType.ChannelType_Mono
                                || chType == KSEnum.ChannelType.ChannelType_AES
                                || chType == KSEnum.ChannelType.ChannelType_USB
                                || chType == KSEnum.ChannelType.ChannelType_FX)
                        {
                            signalType = SignalType.Signal_AUX;
                        }
                        else {
                            signalType = SignalType.Signal_Main;
                        }
                    }
                    else if (routType == KSEnum.KSRoutType.RoutType_FX)
                    {
                        if (chType == KSEnum.ChannelType.ChannelType_Mono
                                || chType == KSEnum.ChannelType.ChannelType_AES
                                || chType == KSEnum.ChannelType.ChannelType_USB)
                        {
                            signalType = SignalType.Signal_FX;
                        }
                        else {
                            signalType = SignalType.Signal_Main;
                        }
                    }
                    else if (routType == KSEnum.KSRoutType.RoutType_MTRX)
                    {
                        if (chType == KSEnum.ChannelType.ChannelType_AUX
                                || chType == KSEnum.ChannelType.ChannelType_Main)
                        {
                            signalType = SignalType.Signal_MTRX;
                        }
                        else {
                            signalType = SignalType.Signal_Main;
                        }
                    }
                }
                break;
        }

        return signalType;
    }

    /**
     * Picks the channel number sent for a router/channel pair. DCA signals use the channel's own
     * number, and everything else uses the router's position within its type.
     */
    public static int getFitChannelNum(RouterItem rItem, ChannelItem cItem)
    {
        SignalType signalType = getFitSignalType(rItem.routerType, cItem.channelType);
        int channelNum = 0;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                channelNum = rItem.routerNum;
                break;
            default:

                if (signalType == KSEnum.SignalType.Signal_DCA)
                {
                    channelNum = cItem.channelNum;
                }
                else
                {
                    channelNum = rItem.routerNum;
                }
                break;
        }

        return channelNum;
    }

    /**
     * Chooses the key index for a channel under the current router. It reads curRouterItem on
     * every non-RS60xx device, so that field must be set before the call.
     */
    public static int getFitKeyIndex(KSEnum.SignalType signalType, ChannelItem cItem)
    {
        int keyIndex = 0;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                keyIndex = cItem.numForNorRouter;
                break;

            default:

                if (curRouterItem.routerType == KSEnum.KSRoutType.RoutType_MTRX)
                {
                    if (cItem.channelType == KSEnum.ChannelType.ChannelType_Monitor)
                    {
                        // Under a matrix router, Monitor channels sit one slot lower than their
                        // numForNorRouter.
                        keyIndex = cItem.numForNorRouter - 1;
                    }
                    else
                    {
                        if (signalType == KSEnum.SignalType.Signal_DCA)
                        {
                            keyIndex = cItem.channelNum;
                        }
                        else
                        {
                            keyIndex = cItem.numForNorRouter;
                        }
                    }
                }
                else
                {
                    if (signalType == KSEnum.SignalType.Signal_DCA)
                    {
                        keyIndex = cItem.channelNum;
                    }
                    else
                    {
                        switch (DeviceItem.deviceType)
                        {
                            case DeviceType_TQ18:
                            case DeviceType_TQ22:
                            case DeviceType_MD18:
                            case DeviceType_S1_1216:
                                keyIndex = cItem.numForNorRouter;

                                // On these devices, Main channel 1 and every Monitor channel shift
                                // down by one slot. Other channels use numForNorRouter unchanged.
                                if ((cItem.channelType == KSEnum.ChannelType.ChannelType_Main && cItem.channelNum == 1)
                                        || cItem.channelType == KSEnum.ChannelType.ChannelType_Monitor)
                                {
                                    keyIndex--;
                                }
                                break;

                            default:

                                // On all other devices, Main and Monitor map to fixed start
                                // indices instead of a per-channel number. monitor_Nor_Start_Index
                                // is never assigned in this class, so it stays 0 unless it is set
                                // through reflection or by code not in this class.
                                if (cItem.channelType == KSEnum.ChannelType.ChannelType_Main)
                                {
                                    keyIndex = main_Nor_Start_Index;
                                }
                                else if (cItem.channelType == KSEnum.ChannelType.ChannelType_Monitor)
                                {
                                    keyIndex = monitor_Nor_Start_Index;
                                }
                                else
                                {
                                    keyIndex = cItem.numForNorRouter;
                                }
                                break;
                        }
                    }
                }
                break;
        }

        return keyIndex;
    }

    /**
     * Translates a key index for the given signal type into a ChannelItem rawIndex, using the
     * cached normal channel list. It returns -1 when the key falls outside that list. It reads
     * norChannelItemArray directly, so getNorChannelItemArray() must have been called first, or
     * every lookup sees an empty list and returns -1.
     */
    public static int getRawIndex(int signalType, int nor_dca_offSet, int keyIndex)
    {
        int rawIndex = 0;
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                if (keyIndex >= numForPan)
                {
                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    // Keys at or past numForPan are shifted down by numForPan before lookup. The
                    // bound checked above is keyIndex itself, not the shifted index. With
                    // numForPan = 4 and keyIndex = 6, element 2 is read.
                    ChannelItem cItem_1 = norChannelItemArray.get(keyIndex - numForPan);
                    rawIndex = cItem_1.rawIndex;
                }
                else
                {
                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    ChannelItem cItem_1 = norChannelItemArray.get(keyIndex);
                    rawIndex = cItem_1.rawIndex;
                }
                break;

            default:

                // For DCA signals the raw index is derived by offset, not looked up:
                // dca_Start_Index + nor_dca_offSet. With a start of 40 and an offset of 3, the
                // result is 43. keyIndex is ignored here.
                if (signalType == SignalType.Signal_DCA.enumToInt())
                {
                    rawIndex = dca_Start_Index + nor_dca_offSet;
                }
                else if (signalType == SignalType.Signal_MTRX.enumToInt())
                {
                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    ChannelItem cItem_1 = norChannelItemArray.get(keyIndex);
                    rawIndex = cItem_1.rawIndex;
                }
                else
                {
                    switch (DeviceItem.deviceType)
                    {

                        case DeviceType_S1_1216:

                            // Map the key index onto the channel list for this device
                            if (keyIndex <= 12 || keyIndex > 23)
                            {
                                if (keyIndex > 23)
                                {
                                    keyIndex -= 4;
                                }
                            }
                            else
                            {
                                keyIndex -= 1;
                            }

                            break;

                        default:

                            if (keyIndex >= norChannelItemArray.size())
                            {
                                return -1;
                            }

                            break;
                    }

                    // This is the single bound check on the S1_1216 path, because the remap above
                    // does not test the list size.
                    if (keyIndex >= norChannelItemArray.size())
                    {
                        return -1;
                    }

                    ChannelItem cItem = norChannelItemArray.get(keyIndex);

                    switch (DeviceItem.deviceType)
                    {
                        case DeviceType_TF10:
                        case DeviceType_TF12:
                        case DeviceType_MG12:
                            rawIndex = cItem.rawIndex;
                            break;

                        default:
                            if (cItem.channelType == ChannelType.ChannelType_Monitor)
                            {
                                rawIndex = cItem.rawIndex;
                            }
                            else
                            {
                                cItem = norChannelItemArray.get(keyIndex + 1);

                                // When the item at keyIndex is not a Monitor, the next item is
                                // checked; if that one is a Monitor, its rawIndex is used in place
                                // of the item at keyIndex. Index keyIndex + 1 is not
                                // bounds-checked, so a keyIndex on the last list element throws.
                                if (cItem.channelType == ChannelType.ChannelType_Monitor)
                                {
                                    rawIndex = cItem.rawIndex;
                                }
                                else
                                {
                                    cItem = norChannelItemArray.get(keyIndex);
                                    rawIndex = cItem.rawIndex;
                                }
                            }
                            break;
                    }
                }
                break;
        }

        return rawIndex;
    }

}
