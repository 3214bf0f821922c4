package com.drameto.AppPro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.KSRoutType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.mu_22_mid.R;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProHandle {
    public static Suspension_Log logInfo;
    public static PresetChildItem powerOn_Scene;
    private static ArrayList<RouterItem> routerItemArray;//通道分配数组
    public static Basic_View float_view;
    public static Basic_View main_view;
    public static Hashtable<String, Bitmap> reuse_dict;
    public static Hashtable<String, Integer> reuse_color;
    public static Hashtable<String, String> reuse_string;

    /**
     * Lazily takes the first scene preset the first time it is needed. This fails if
     * getScenePresetItems() is empty, and the cached value is not refreshed if that list later
     * changes.
     */
    public static PresetChildItem powerOn_Scene() {
        if (powerOn_Scene == null) {
            powerOn_Scene = ProHandle.getScenePresetItems().get(0);
        }
        return powerOn_Scene;
    }
    public static Boolean release;

    public static ArrayList<EffectTypes_Item> fx_EffectTypes;

    public static ArrayList<EffectTypes_Item> fx_EffectTypes() {
        return fx_EffectTypes;
    }

    //遍历路由数组
    public static ArrayList<RouterItem> getRouterItemArray(ChannelType channelType) {
        ArrayList<RouterItem> array = new ArrayList<>();
        ArrayList<RouterItem> RouterItemArray = getRouterItemArray();
        for (int i = 0; i < RouterItemArray.size(); i++) {
            RouterItem routeItem = RouterItemArray.get(i);
            ChannelType channelT = routeItem.channelType;

            // The TF10/TF12 branch and the default branch differ only in that USB sources get
            // routes outside the TF10/TF12 branch. Keep the two lists in step when changing
            // either.
            switch (DeviceItem.deviceType) {

                case DeviceType_TF10:
                case DeviceType_TF12:{
                    switch (channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:{

                            switch (channelT) {
                                case ChannelType_FX:
                                case ChannelType_Monitor:
                                case ChannelType_AUX:
                                case ChannelType_AESOUT:{
                                    array.add(routeItem);
                                }break;
                            }
                        }break;
                        //FX
                        case ChannelType_FX:{
                            switch (channelT) {
                                case ChannelType_AUX:
                                case ChannelType_AESOUT:
                                case ChannelType_Monitor:
                                {
                                    array.add(routeItem);
                                }break;
                            }
                        }break;
                        //Main AUX
                        case ChannelType_Main:
                        case ChannelType_AUX:{

                            switch (channelT) {
                                case ChannelType_MTRX:
                                {
                                    array.add(routeItem);
                                }break;
                            }
                        }break;
                    }
                }break;

                default:{

                    switch (channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:{

                        switch (channelT) {
                            case ChannelType_FX:
                            case ChannelType_Monitor:
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:{
                                array.add(routeItem);
                            }break;
                        }
                    }break;

                    //FX
                    case ChannelType_FX:{
                        switch (channelT) {
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:
                            case ChannelType_Monitor:
                            {
                                array.add(routeItem);
                            }break;
                        }
                    }break;

                    //Main AUX
                    case ChannelType_Main:
                    case ChannelType_AUX:{
                        switch (channelT) {
                            case ChannelType_MTRX:
                            {
                                array.add(routeItem);
                            }break;
                        }
                    }break;
                }

                }break;
            }
        }

        switch (DeviceItem.deviceType) {

            case DeviceType_TQ22:{
                // On the TQ22 a null entry is always appended, whatever the channel type, before
                // the matrix outputs for Main. Callers must tolerate a null element in the list.
                array.add(null);
                for (int i = 0; i < RouterItemArray.size(); i++) {
                    RouterItem routeItem = RouterItemArray.get(i);
                    ChannelType channelT = routeItem.channelType;
                    switch (channelT) {
                        case ChannelType_MTRX:{
                            if (channelType == ChannelType.ChannelType_Main)  array.add(routeItem);
                        }break;
                    }
                }
            }break;
        }

        return array;
    }




    //根据索引+1  移动到有数据的单位
    public static ChannelItem getFit_ChannelItem(int atOntel,int max,Boolean culUp) {

        ChannelItem channelItem = null;
        if (culUp) {
            channelItem = getChItemArray().get(atOntel);
        }else{  //反向
            channelItem = getChItemArray().get(max);
        }

        // A numForNorRouter of -1 marks a channel with no data, and the search moves past it. When
        // the two indices meet, the item there is returned even if it is still -1.
        if (channelItem.numForNorRouter != -1)  return channelItem;
        else{
            //循环结束   (一共有多少数据)
            if (atOntel >= max) return channelItem;

            if (culUp) {
                atOntel++;
            }else{
                max--;
            }

            return getFit_ChannelItem(atOntel,max,culUp);  //继续查询
        }
    }


    //根据物理地址获得对应信号类型
    public static SignalType getFitSignalType_To_ElectLoc(KSRoutType routSrit) {
        SignalType signalType = SignalType.Signal_Main;
        switch (routSrit) {
            //正常输入分配   主输入
            case RoutType_Off:{
                signalType = SignalType.Signal_Main;
            }break;
            case RoutType_FX:{
                signalType = SignalType.Signal_FX;
            }break;
            //矩阵分配
            case RoutType_MTRX:{
                signalType = SignalType.Signal_MTRX;
            }break;
            case RoutType_AUX:{
                signalType = SignalType.Signal_AUX;
            }break;
        }
        return signalType;
    }




    //软件是否发布模式
    public static boolean isRelease(Context context) {
        // Any failure to read the flags counts as a debug build, so isRelease then returns false.
        boolean isApkInDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isApkInDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            isApkInDebug = true;
        }
        return !isApkInDebug;
    }


    //删除特殊字符
    public static String removeSpecialCharacter(String string) {
        //标记特殊字符
        return Pattern.compile( "[^a-zA-Z0-9\\u4e00-\\u9fa5]").matcher( string ).replaceAll( "" ).trim();
    }



    public static int getFit_WaveFilterItem(KSEnum.Peq_WaveFilterType waveFilterType) {
        // 分频选项
        switch (waveFilterType) {
            //分频
            case ButterWorth_18:
                return  R.string.home_186; //186
            case ButterWorth_24:
                return R.string.home_187 ;//  187
            case Bessel_12:
                return R.string.home_188 ;//     188
            case Bessel_18:
                return R.string.home_189 ;//    189
            case Bessel_24:
                return R.string.home_190 ;//    190
            case Linkwitz_12:
                return R.string.home_191 ;//   191
            default:{
                return R.string.home_185;
            }
        }
    }


    //复用图片
    public static Bitmap gc_bitmap(int resId) {
        // A resId of 0 is never a valid resource, so null is returned without touching the cache.
        if (resId == 0) return null;
        String key = resId + "";
        Bitmap bitmap = reuse_dict.get(key);
        // The cache is filled on first use and never evicted, so every distinct resource stays in
        // memory. main_view must be set before the first lookup.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(main_view.getResources(),resId);
            reuse_dict.put(key,bitmap);
        }

        return bitmap;
    }


    //复用颜色
    public static int gc_color(int resId) {
        String key = resId + "";
        Integer reuseColor = reuse_color.get(key);

        if (reuseColor == null) {
            // The single-argument Resources.getColor ignores the theme. The result is cached per
            // id for the lifetime of the process.
            int iColor = main_view.getResources().getColor(resId);
            reuseColor = new Integer(iColor);
            reuse_color.put(key,reuseColor);
        }

        return reuseColor;
    }

    public static String gc_string(int resId) {
        String key = resId + "";
        String reuseString = reuse_string.get(key);

        if (reuseString == null) {
            reuseString = main_view.getResources().getString(resId);
            reuse_string.put(key,reuseString);
        }

        return reuseString;
    }

    public static void check_com(ChannelItem channelItem,RouterItem routeItem) {
        //非发布模式才打印
        if (!release) {
            String string = null;
            if (SetupItem.send_ch_item != null) {
             // A stereo channel is also accepted when its paired side channel is the one being
             // sent.
             if (channelItem == SetupItem.send_ch_item ||
                 (channelItem.haveSide && getSide_ChannelItem(channelItem) == SetupItem.send_ch_item)) {
                 string =  "自解析【正确】 ==> " + gc_string(channelItem.fixName);
                 string += " 👉" + "通道号 => " +  channelItem.channelNum;
             }else {
                 string =   "自解析【错误】 ==> " + gc_string(channelItem.fixName);
             }
                // The null check is on float_view, but the log is written through logInfo, so both
                // need to be set.
                if (float_view != null) logInfo.setLogInfo_d(string);
            }
        }
    }

    public static void fs_Peq_Init() {
        SetupItem setupItem = getSetupItem();
        //低切高切
        setupItem.peqByPass = ProParm.peqByPass_reset;
        setupItem.peqHighPass = false;
        setupItem.peqLowPass = false;

        //低切
        setupItem.handleItem_hpf.freq = 20;
        setupItem.handleItem_hpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        //低高
        setupItem.handleItem_lf.freq = 126;
        setupItem.handleItem_lf.gain = 0;
        setupItem.handleItem_lf.currentQ = 1;
        setupItem.handleItem_lf.shelfByPass = false;
        //中低
        setupItem.handleItem_lmf.freq = 336;
        setupItem.handleItem_lmf.gain = 0;
        setupItem.handleItem_lmf.currentQ = 1;
        //中高
        setupItem.handleItem_hmf.freq = 1600;
        setupItem.handleItem_hmf.gain = 0;
        setupItem.handleItem_hmf.currentQ = 1;
        //高
        setupItem.handleItem_hf.freq = 8300;
        setupItem.handleItem_hf.gain = 0;
        setupItem.handleItem_hf.currentQ = 1;
        setupItem.handleItem_hf.shelfByPass = false;
        //高切
        setupItem.handleItem_lpf.freq = 20000;
        setupItem.handleItem_lpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }

    public static void preset_Init(ChannelItem channelItem) {
    }

    public static void copy_Init(ChannelItem channelItem) {

    }

    public static void player_Init(ChannelItem channelItem) {

    }

    public static void record_Init(ChannelItem channelItem) {

    }

    public static float verif_homeElect(String elect) {
        if (elect == null || elect.length() < 1) return -1;

        // Appending an empty string leaves the text unchanged, so from here the value depends only
        // on limit_num, which returns null for a misplaced or repeated minus.
        elect += "";
        elect =  limit_num(elect);
        if (elect == null) return -1;
        // Float.valueOf still throws NumberFormatException on strings limit_num lets through, such
        // as "", "-", "." or "1.2.3", because only the minus sign is checked.
        float elect_F = Float.valueOf(elect);
        // The TF10 and TF12 are offset by 30 and every other device by 60, and the result is then
        // clamped to 0..60. For example, "-45" gives 15 on a TF10 and 15 on other devices from
        // "-45" plus 60 being 15; "-20" gives 10 on a TF10 but 40 elsewhere.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:{
                elect_F += 30;
            }break;
            default:{
                elect_F += 60;
            }break;
        }

        if (elect_F < 0) elect_F = 00;
        if (elect_F > 60) elect_F = 60;

        return elect_F;
    }

    public static Boolean deal_UpdateElectric_L(ChannelItem channelItem,float electric_Value ) {
        // Any change in value is accepted at once and restarts the no-change counter.
        if (electric_Value != channelItem.pre_electric_l) {
            channelItem.electric_l = electric_Value;
            channelItem.update_l_electric = 0;
            channelItem.pre_electric_l = electric_Value;
            return true;
        }else {
            channelItem.pre_electric_l = electric_Value;
            //如果一次持续20次没数 就重置
            if(channelItem.update_l_electric == 20) {channelItem.update_l_electric = 0;channelItem.electric_l = 0;return  true;}
            channelItem.update_l_electric ++;
            return false;
        }
    }

    public static Boolean deal_UpdateElectric_R(ChannelItem channelItem,float electric_Value ) {
        // This is the right-channel mirror of deal_UpdateElectric_L and uses the same 20-repeat
        // reset.
        if (electric_Value != channelItem.pre_electric_r) {
            channelItem.electric_r = electric_Value;
            channelItem.update_r_electric = 0;
            channelItem.pre_electric_r = electric_Value;
            return true;
        }else {
            channelItem.pre_electric_r = electric_Value;
            //如果一次持续20次没数 就重置
            if(channelItem.update_r_electric == 20) {channelItem.update_r_electric = 0;channelItem.electric_r = 0;return  true;}
            channelItem.update_r_electric ++;
            return false;
        }
    }


    public static String limit_num(String toLimit) {
        // Inside the brackets, "-." is a range from '-' to '.', and no character lies between
        // them, so only digits, '-' and '.' survive. Any number of dots may remain.
        toLimit = toLimit.replaceAll("[^0-9-.]","");
        if (toLimit.contains("-")) {
            // A single leading minus is accepted. Any other minus, such as "5-3" or "--5", makes
            // the whole value null.
            if (toLimit.startsWith("-") && appearNumber(toLimit, "-") <2) {
            }else {
                return null;
            }
        }

        return toLimit;
    }

    public static int appearNumber(String srcText,String findText) {
        int count = 0;
        // findText is compiled as a regex, so a caller passing a metacharacter such as "." would
        // count every character. Here it is only called with "-", which matches itself.
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }
}
