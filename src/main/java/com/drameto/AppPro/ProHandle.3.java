package com.drameto.AppPro;
import java.util.ArrayList;

/*
 * Static helpers that map wave filter, signal and channel types, look up
 * channel and router items, save seek and mute values to home screen items,
 * and reset mute, DCA, solo and channel state.
 */
public class ProHandle 
{
    public static int numForPan=0;
    public static int off_Route_Start_Index=0;
    public static int aesout_Route_Start_Index =0;
    /**
     * On RS6012 and RS6015, AUX routing reads its items from the Monitor route block.
     */
    public static int monitor_Route_Start_Index =0;// RS6012,RS6015的Aux通道路由和Monitor共用
    public static int fx_Route_Start_Index =0;
    private static ArrayList<ChannelItem> chItemArray;
    private static ArrayList<RouterItem> routerItemArray;
    private static ArrayList<ChannelItem> norChannelItemArray;
    private static ArrayList<ChannelItem> inputChItemArray;
    private static ArrayList<ChannelItem> outputChItemArray;



    /**
     * 把获取到的WaveFilterValue转成自己的KSEenum.Peq_WaveFilterType
     */
    public static KSEnum.Peq_WaveFilterType getWaveFilterType(int value)
    { KSEnum.Peq_WaveFilterType filterType= KSEnum.Peq_WaveFilterType.ButterWorth_12;


        // The same raw value maps differently per device: on these two models 1 means Bessel_12,
        // while elsewhere 1 means ButterWorth_18.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
                // Values outside each table's range keep the default ButterWorth_12.
                if(value==0) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_12;
                else if(value==1) filterType= KSEnum.Peq_WaveFilterType.Bessel_12;
                else if(value==2) filterType= KSEnum.Peq_WaveFilterType.Linkwitz_12;
            }break;
            default:
            {
                if(value==0) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_12;
                else if(value==1) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_18;
                else if(value==2) filterType= KSEnum.Peq_WaveFilterType.ButterWorth_24;
                else if(value==3) filterType= KSEnum.Peq_WaveFilterType.Bessel_12;
                else if(value==4) filterType= KSEnum.Peq_WaveFilterType.Bessel_18;
                else if(value==5) filterType= KSEnum.Peq_WaveFilterType.Bessel_24;
                else if(value==6) filterType= KSEnum.Peq_WaveFilterType.Linkwitz_12;
                else if(value==7) filterType= KSEnum.Peq_WaveFilterType.Linkwitz_24;
            }break;
        }

        return filterType;
    }
    // 把获取到的WaveFilterValue转成自己的KSEenum.Peq_WaveFilterType
    public static KSEnum.Peq_WaveFilterType getReceiveWaveFilterType(int value)
    {
        // Any value that matches none of the earlier types, including out-of-range ones, is read
        // as Linkwitz_24.
        if(value== KSEnum.Peq_WaveFilterType.ButterWorth_12.enumToInt()) {return KSEnum.Peq_WaveFilterType.ButterWorth_12;}
        else if(value== KSEnum.Peq_WaveFilterType.ButterWorth_18.enumToInt()){return KSEnum.Peq_WaveFilterType.ButterWorth_18;}
        else if(value== KSEnum.Peq_WaveFilterType.ButterWorth_24.enumToInt()){return KSEnum.Peq_WaveFilterType.ButterWorth_24;}
        else if(value== KSEnum.Peq_WaveFilterType.Bessel_12.enumToInt()){return KSEnum.Peq_WaveFilterType.Bessel_12;}
        else if(value== KSEnum.Peq_WaveFilterType.Bessel_18.enumToInt()){return KSEnum.Peq_WaveFilterType.Bessel_18;}
        else if(value== KSEnum.Peq_WaveFilterType.Bessel_24.enumToInt()){return KSEnum.Peq_WaveFilterType.Bessel_24;}
        else if(value== KSEnum.Peq_WaveFilterType.Linkwitz_12.enumToInt()){return KSEnum.Peq_WaveFilterType.Linkwitz_12;}
        else {return KSEnum.Peq_WaveFilterType.Linkwitz_24;}
    }


    /**
     *信号类型转为通道类型
     */
    public static KSEnum.ChannelType getChannelType(KSEnum.SignalType signalType )
    {
        // Signal types with no case here, such as Signal_MuteGroup, return ChannelType_None.
        KSEnum.ChannelType channelType= KSEnum.ChannelType.ChannelType_None;

        switch (signalType)
        { case Signal_Mono:
        { channelType= KSEnum.ChannelType.ChannelType_Mono;
        }break;
            case Signal_Stein:
            {
                channelType= KSEnum.ChannelType.ChannelType_AES;

            }break;
            case Signal_AesOut:
            {channelType= KSEnum.ChannelType.ChannelType_AESOUT;

            }break;
            case Signal_USB:
            {
                channelType= KSEnum.ChannelType.ChannelType_USB;

            }break;
            // FX and FX effect signals both map to the same FX channel type.
            case Signal_FX: case Signal_FxEffect:
        {
            channelType= KSEnum.ChannelType.ChannelType_FX;

        }break;
            case Signal_AUX:
            {
                channelType= KSEnum.ChannelType.ChannelType_AUX;
            }break;
            case Signal_MTRX:
            {
                channelType= KSEnum.ChannelType.ChannelType_MTRX;
            }break;
            case Signal_DCA:
            {
                channelType= KSEnum.ChannelType.ChannelType_DCA;
            }break;
            case Signal_Main:
            {
                channelType= KSEnum.ChannelType.ChannelType_Main;
            }break;
            case Signal_GlobalPreset:
            {
                channelType= KSEnum.ChannelType.ChannelType_GlobalPreset;

            }break;
            case Signal_Monitor:
            {
                channelType= KSEnum.ChannelType.ChannelType_Monitor;

            }break;
        } // end switch
        return channelType;
    }

    /**
     *通过UI的Tab页类型转为信号类型
     */
    public static KSEnum.SignalType getSignalType(int pageNum)
    { KSEnum.SignalType signalType= KSEnum.SignalType.Signal_AesOut;

        if(KSEnum.SignalType.Signal_Main.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_Main; }
        else if(KSEnum.SignalType.Signal_Mono.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_Mono; }
        else if(KSEnum.SignalType.Signal_AUX.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_AUX;}
        else if(KSEnum.SignalType.Signal_FX.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_FX;}
        else if(KSEnum.SignalType.Signal_MTRX.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_MTRX;}
        else if(KSEnum.SignalType.Signal_DCA.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_DCA;}
        else if(KSEnum.SignalType.Signal_Stein.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_Stein; }
        else if(KSEnum.SignalType.Signal_USB.enumToInt()==pageNum){signalType= KSEnum.SignalType.Signal_USB;}
        else if(KSEnum.SignalType.Signal_GlobalPreset.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_GlobalPreset;}
        else if(KSEnum.SignalType.Signal_MuteGroup.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_MuteGroup;}
        else if(KSEnum.SignalType.Signal_FxEffect.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_FxEffect; }
        else if(KSEnum.SignalType.Signal_Monitor.enumToInt()==pageNum) {signalType= KSEnum.SignalType.Signal_Monitor; }

        return  signalType;
    }

    /**
     *通过通道类型和通道号获取通道Item
     */
    public static ChannelItem getChannelItem(KSEnum.ChannelType channelType, int channelNum)
    {
        ArrayList<ChannelItem> chItemArray=getChItemArray();
        ChannelItem channelItem=null;
        for (int i = 0; i <chItemArray.size() ; i++)
        {
            channelItem=chItemArray.get(i);
            switch (DeviceItem.deviceType)
            {
                case DeviceType_TF12:
                case DeviceType_TF10:
                {
                    switch (channelType)
                    {
                        case ChannelType_USB:
                        {
                            // On these devices, a USB lookup is forced to channel 1 once item 1 is
                            // reached; because channelNum is overwritten inside the loop, every
                            // later item in the scan is compared against 1.
                            if(channelItem.channelNum==1)channelNum=1;
                        } break;
                    }
                }break;
            }

            // If nothing matches, the loop ends holding the last item of the list, not null; on an
            // empty list the result is null.
            if(channelItem.channelType==channelType&&channelNum==channelItem.channelNum)
            break;

        }
        return channelItem;
    }


    /**
     *通过信号类型和路由编号获取 routerItem
     */
    public static RouterItem getCurRouterItem(int signalType,int outputNum)
    { RouterItem curRouterItem=null;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            { ArrayList<RouterItem> routerItemArray=getRouterItemArray();
                // Values at or past numForPan always resolve to the first Off route item, whatever
                // the signal type, so numForPan must be set before this is called.
                if(outputNum>=numForPan)// Off
                { curRouterItem=  routerItemArray.get(off_Route_Start_Index+0);
                }
                else if(signalType==KSEnum.SignalType.Signal_AesOut.enumToInt()){

                    // The route is read by index as block start plus output number, e.g.
                    // aesout_Route_Start_Index 10 and outputNum 2 read item 12; an outputNum past
                    // the block end reads an item from the next block or throws.
                    curRouterItem=  routerItemArray.get(aesout_Route_Start_Index+outputNum);}
                else if(signalType==KSEnum.SignalType.Signal_AUX.enumToInt()){
                    // On these devices AUX routes are read from the Monitor block, so AUX and
                    // Monitor share monitor_Route_Start_Index.
                    curRouterItem=  routerItemArray.get(monitor_Route_Start_Index+outputNum);}
                else if(signalType==KSEnum.SignalType.Signal_FX.enumToInt()) {
                    curRouterItem=  routerItemArray.get(fx_Route_Start_Index+outputNum);}
                else{
                curRouterItem=  routerItemArray.get(off_Route_Start_Index+0);}
            }break;

            default:
            {
                // DCA signals never have a router item here, so the result stays null for them.
                if(signalType==KSEnum.SignalType.Signal_DCA.enumToInt()){

                }
                else{
                    ArrayList<RouterItem> routerItemArray=getRouterItemArray();

                    // The int signal type is first mapped to a SignalType and then to a
                    // ChannelType; a value that matches no SignalType falls back to Signal_AesOut.
                    KSEnum.ChannelType channelType=getChannelType(getSignalType(signalType));
                    Boolean getItem=false;
                    RouterItem item=null;
                    for (int i = 0; i <routerItemArray.size() ; i++)
                    {   item=routerItemArray.get(i) ;
                        if(item.channelType==channelType&&item.routerNum==outputNum)
                          { getItem=true;break;
                          }
                    }
                    // Returns null when no item matches both channel type and router number,
                    // rather than the last item scanned.
                    if(getItem)curRouterItem=item;

                }

            }break;
        }



        return curRouterItem;
    }


    /**
     *保存首页推杆值
     * */
    public static void save_HomeSeekBar(ChannelItem curChannelItem ,RouterItem curRouterItem,float value)
    {
        ChannelItem side_channelItem=null;
        // The side item is only looked up when haveSide is set; every write to side_channelItem
        // below is guarded by haveSide so it is never dereferenced while null.
        if(curChannelItem.haveSide){side_channelItem=getSide_ChannelItem(curChannelItem);}

        if(curChannelItem.channelType== KSEnum.ChannelType.ChannelType_DCA){

            // A DCA item keeps its fader value in slot 0 and needs no router item, so a null
            // curRouterItem is allowed only for DCA.
            curChannelItem.routType_Dca_Seek_Array[0]=value;
        }
        else{


            // For non-DCA items a null router item makes this a no-op.
            if(curRouterItem==null)return;


            // outputNum indexes the per-route arrays directly, so it must be below the length of
            // the array chosen for this route type.
            int outputNum=curRouterItem.routerNum;
            switch (curRouterItem.routerType)
            {
                case RoutType_Off:
                {
                    curChannelItem.routType_Off_Seek_Array[0]=value;
                     // 主通道OFF的值和Link的其他OFF的值也进行联动
                    if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                    {
                        if(curChannelItem.haveSide)side_channelItem.routType_Off_Seek_Array[0]=value;
                    }


                }break;
                case RoutType_AUX:
                {
                    switch (curChannelItem.channelType)
                    {
                        // Only these source channel types hold a per-AUX value; any other type
                        // writes the AUX move into its Off slot instead.
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB: case ChannelType_FX:
                        { curChannelItem.routType_Aux_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Aux_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_Seek_Array[0]=value;
                            }
                        }break;
                    }
                }break;

                case RoutType_FX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB:
                        { curChannelItem.routType_Fx_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Fx_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_Seek_Array[0]=value;
                            }
                        }break;
                    }
                }break;

                case RoutType_MTRX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Main:case ChannelType_AUX:
                        { curChannelItem.routType_Mtrx_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Mtrx_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            // Unlike the Off, AUX and FX branches, here the Main channel is not
                            // mirrored unless it is linked.
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_Seek_Array[0]=value;}
                        }break;
                    }
                }break;
                case RoutType_Monitor:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES:case ChannelType_BLE:case ChannelType_FX:
                        { curChannelItem.routType_Monitor_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Monitor_Seek_Array[outputNum]=value;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Off_Seek_Array[0]=value;}
                        }break;

                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES: case ChannelType_BLE:
                        case ChannelType_FX:
                        { curChannelItem.routType_AesOut_Seek_Array[outputNum]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_AesOut_Seek_Array[outputNum]=value;}
                        }break;

                        default:
                        { curChannelItem.routType_Off_Seek_Array[0]=value;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_Seek_Array[0]=value;}
                        }break;
                    }
                }break;

            }



        }



    }



    /**
     *保存首页静音状态
     * */
    public static void save_HomeMuteState(ChannelItem curChannelItem ,RouterItem curRouterItem,Boolean muteOn)
    {
        ChannelItem side_channelItem=null;
        if(curChannelItem.haveSide){side_channelItem=getSide_ChannelItem(curChannelItem);}

        if(curChannelItem.channelType== KSEnum.ChannelType.ChannelType_DCA){

            curChannelItem.dca_muteOn=muteOn;
        }
        else{

            // There is no null check on curRouterItem here, unlike save_HomeSeekBar, so a non-DCA
            // item with a null router item throws.
            int outputNum=curRouterItem.routerNum;
            switch (curRouterItem.routerType)
            {
                case RoutType_Off:
                {
                    curChannelItem.routType_Off_mute_Array[0]=muteOn;
                     // 主通道OFF的值和Link的其他OFF的值也进行联动
                    if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                    {
                        if(curChannelItem.haveSide)side_channelItem.routType_Off_mute_Array[0]=muteOn;
                    }


                }break;
                case RoutType_AUX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB: case ChannelType_FX:
                        { curChannelItem.routType_Aux_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Aux_mute_Array[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_mute_Array[0]=muteOn;
                            }
                        }break;
                    }
                }break;

                case RoutType_FX:
                {
                    switch (curChannelItem.channelType)
                    {
                        // BLE takes a per-FX mute here, while the matching fader save does not
                        // include BLE in its FX case.
                        case ChannelType_Mono: case ChannelType_AES: case ChannelType_USB:case ChannelType_BLE:
                        { curChannelItem.routType_Fx_muteArray[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Fx_muteArray[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.channelType==KSEnum.ChannelType.ChannelType_Main|| curChannelItem.config_link )
                            {
                                if(curChannelItem.haveSide)side_channelItem.routType_Off_mute_Array[0]=muteOn;
                            }
                        }break;
                    }
                }break;

                case RoutType_MTRX:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Main:case ChannelType_AUX:
                        { curChannelItem.routType_Mtrx_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Mtrx_mute_Array[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_mute_Array[0]=muteOn;}
                        }break;
                    }
                }break;
                case RoutType_Monitor:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES:case ChannelType_BLE:case ChannelType_FX:
                        { curChannelItem.routType_Monitor_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Monitor_mute_Array[outputNum]=muteOn;}
                        }break;
                        default:
                        {
                            curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide){ side_channelItem.routType_Off_mute_Array[0]=muteOn;}
                        }break;

                    }
                }break;
                case RoutType_AesOut:
                {
                    switch (curChannelItem.channelType)
                    {
                        case ChannelType_Mono:case ChannelType_AES: case ChannelType_BLE:
                        case ChannelType_FX:
                        { curChannelItem.routType_AesOut_mute_Array[outputNum]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_AesOut_mute_Array[outputNum]=muteOn;}
                        }break;

                        default:
                        { curChannelItem.routType_Off_mute_Array[0]=muteOn;
                            if(curChannelItem.config_link&&curChannelItem.haveSide)
                            { side_channelItem.routType_Off_mute_Array[0]=muteOn;}
                        }break;
                    }
                }break;

            }



        }



    }


    /**
     *静音项 初始化
     * */
    public static void mute_Init(ChannelItem curChannelItem)
    {
            // 按通道类型的序号清空对应的静音数组
            int typeIndex=curChannelItem.channelType.ordinal();
            Boolean muteOn=false;
            switch (typeIndex)
        { case 0:
        { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
            routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
            routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
            routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);
            routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
            routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);

        }break;

            case 1:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);

            }break;
            case 3:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);

            }break;

            case 5:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Mtrx_mute_Array,muteOn);

            }break;

            case 6:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);

            }break;
            case 7:
            { curChannelItem.dca_muteOn=muteOn ;
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);

            }break;

            case 8:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Mtrx_mute_Array,muteOn);

            }break;
            case 13:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);

            }break;
            case 2:
            { routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);

            }break;
            // Any type without its own case clears every mute array except Mtrx.
            default:
            {
                routerBoolData(curChannelItem.dca_checkAt_Array,muteOn);
                routerBoolData(curChannelItem.routType_Off_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Aux_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Fx_muteArray,muteOn);
                routerBoolData(curChannelItem.routType_AesOut_mute_Array,muteOn);
                routerBoolData(curChannelItem.routType_Monitor_mute_Array,muteOn);
            }break;
        }

    }


    /**清空静音状态*/
    public static void clear_Mute()
    {
        ArrayList<ChannelItem> chItemArray =getChItemArray();
        for (int i = 0; i <chItemArray.size() ; i++)
        { ChannelItem channelItem=chItemArray.get(i);

            mute_Init(channelItem);

        }

    }


    /**清空DCA状态*/
    public static void clear_Dca()
    {   ArrayList<ChannelItem> dca_itemArray=ProParm.dca_Items;
        Boolean muteOn=false;
        for (int i = 0; i <dca_itemArray.size() ; i++)
        {   ChannelItem dca_item=dca_itemArray.get(i) ;
            // Each DCA item is reset first, and on the listed devices its slot in every input and
            // output item's DCA assignment array is then cleared.
            dca_Init(dca_item);

            switch (DeviceItem.deviceType)
            {
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                case DeviceType_S1_1216:
                {  for (int j = 0; j <inputChItemArray.size() ; j++)
                   { inputChItemArray.get(j).dca_checkAt_Array[dca_item.channelNum]=muteOn;
                   }
                    for (int j = 0; j <outputChItemArray.size() ; j++)
                    {
                        outputChItemArray.get(j).dca_checkAt_Array[dca_item.channelNum]=muteOn; }
                }break;
            }
        }
    }



    /**清空solo状态*/
    public static void clear_Solo()
    {
        ArrayList<ChannelItem> norChItemArray =getNorChannelItemArray();
        for (int i = 0; i <norChItemArray.size() ; i++)
        { ChannelItem channelItem=norChItemArray.get(i);
            channelItem.soloOn=false;
        }

    }

    /**重置通道*/
    public static void reset_Channels()
    {
        ArrayList<ChannelItem> inputChannelItemArray=getInputChannelItemArray() ;
        for (int i = 0; i <inputChannelItemArray.size() ; i++)
        { ChannelItem channelItem=inputChannelItemArray.get(i);
             // dont_reset_effect is set only for the duration of channel_Init and then cleared, so
             // input resets skip effect state while bus resets do not.
             channelItem.dont_reset_effect=true;
             channel_Init(channelItem);
            channelItem.dont_reset_effect=false;
        }

    }


    /**重置Bus*/
    public static void reset_Buses()
    {
        ArrayList<ChannelItem> outputChannelItemArray=getOutputChannelItemArray() ;
        for (int i = 0; i <outputChannelItemArray.size() ; i++)
        { ChannelItem channelItem=outputChannelItemArray.get(i);

            // Bus items are reset without dont_reset_effect, so their effect state is reset too.
            channel_Init(channelItem);

        }

    }

}
