/*
 * Picks the picture, label and text colour of a channel strip's solo button, depending on the
 * mixer model, the current routing and the channel type. In most cases it shows a solo on or off
 * image, and the inherited selete_on flag follows the channel's soloOn. For some model, routing
 * and channel combinations it shows a badge instead. The badge names the fader tap point (post
 * fader, pre fader, pre dynamics or pre all) stored in the channel's fader array for the current
 * routing. draw_Image, draw_String and fader_Image share that array lookup, and draw_Item draws
 * nothing when the channel hides its solo button.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

/**
 * Uses the inherited channelItem and selete_on, and reads the model and current router from the
 * static DeviceItem and ProHandle state, so every draw call reflects whatever is current at that
 * moment.
 */
public class Solo_Btn_Item extends BC_Button_Item {

    /**
     * Returns the fader-type badge for the special combinations below and the solo on or off image
     * for everything else, setting selete_on to match.
     */
    @Override
    public Bitmap draw_Image() {
        // 按照xs机型，采用不同的滑块样式
        switch (DeviceItem.deviceType) {
            // On S1_1216 the badge applies only when the current router is AUX and the channel is
            // Monitor, Mono, USB or AES; any other router or channel type reaches the break and
            // uses the normal solo image.
            case DeviceType_S1_1216: {
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_AUX:
                        switch (channelItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_Mono:
                            case ChannelType_USB:
                            case ChannelType_AES: {
                                // The selected flag is cleared because the button now shows a
                                // tap-point badge rather than a solo state.
                                selete_on = false;
                                return fader_Image();
                            }
                        }
                }

            }
            break;
            // On TQ18 and TQ22 only Monitor channels get the badge, whatever the router.
            case DeviceType_TQ18:
            case DeviceType_TQ22: {
                switch (channelItem.channelType) {
                    case ChannelType_Monitor: {
                        // 监听通道没有pflfunc
                        selete_on = false;
                        return fader_Image();
                    }
                }

            }
            break;
            case DeviceType_MG12: {
                switch (channelItem.channelType) {
                    case ChannelType_Mono: {
                        // On MG12 a Mono channel shows the badge only on the first two AUX buses
                        // (routerNum 0 or 1); higher AUX numbers and other routers fall through to
                        // the solo image.
                        if (ProHandle.curRouterItem.routerType == KSEnum.KSRoutType.RoutType_AUX) {
                            if (ProHandle.curRouterItem.routerNum < 2) {
                                selete_on = false;
                                return fader_Image();
                            }
                        }
                    }
                    break;
                }
            }
            break;
        }

        // 其他机型，正常显示
        selete_on = channelItem.soloOn;
        if (channelItem.soloOn) {
            return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_on);
        } else {
            return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_off);
        }

    }


    @Override
    public String draw_String() {
        // Default label, returned whenever none of the special combinations below applies.
        int resString = R.string.home_124;

        switch (DeviceItem.deviceType) {
            // The gating matches draw_Image, so the text is a tap-point name exactly when the
            // image is a tap-point badge.
            case DeviceType_S1_1216: {
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_AUX:
                        switch (channelItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_Mono:
                            case ChannelType_USB:
                            case ChannelType_AES: {
                                // 获取到线路，便于确定group位置和取制定的auxgroup
                                // 根据group分配，取不同制定fader显示
                                int[] faderArray = new int[1];
                                switch (channelItem.channelType) {
                                    case ChannelType_Monitor:
                                    // Monitor and USB channels always read the Off routing array
                                    // at index 0, whatever bus is selected.
                                    case ChannelType_USB: {
                                        // 监听，USB通道，固定使用off线路下的fader类型
                                        faderArray = channelItem.routType_Off_Fader_Array;
                                    }
                                    break;
                                    default: {
                                        // Inside this branch the router is already known to be
                                        // AUX, so in practice only the AUX array is chosen here.
                                        switch (ProHandle.curRouterItem.routerType) {
                                            case RoutType_AUX:
                                                faderArray = channelItem.routType_Aux_Fader_Array;
                                                break;
                                            case RoutType_Off:
                                                faderArray = channelItem.routType_Off_Fader_Array;
                                                break;
                                            case RoutType_FX:
                                                faderArray = channelItem.routType_Fx_Fader_Array;
                                                break;
                                            case RoutType_MTRX:
                                                faderArray = channelItem.routType_Mtrx_Fader_Array;
                                                break;
                                            case RoutType_AesOut:
                                                faderArray = channelItem.routType_AesOut_Fader_Array;
                                                break;
                                            case RoutType_Monitor:
                                                faderArray = channelItem.routType_Monitor_Fader_Array;
                                                break;
                                        }
                                    }
                                }
                                // 确定使用group的索引
                                int faderGroup = KSEnum.Fader_Type.Fader_PsFdr.enumToInt();
                                switch (channelItem.channelType) {
                                    case ChannelType_Monitor:
                                    case ChannelType_USB:
                                        faderGroup = faderArray[0];
                                        break;
                                    default:
                                        // Indexing assumes routerNum is a valid index into the
                                        // chosen array. Example: Mono channel, AUX bus 1,
                                        // routType_Aux_Fader_Array {0, 1}: faderGroup becomes the
                                        // value at index 1, and if that equals Fader_PreFdr the
                                        // label is home_333.
                                        faderGroup = faderArray[ProHandle.curRouterItem.routerNum];
                                        break;
                                }

                                // 获取制定信息
                                if (faderGroup == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                                    //推子
                                    resString = R.string.home_332;
                                } else if (faderGroup == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                                    //pre推子
                                    resString = R.string.home_333;
                                } else if (faderGroup == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
                                    //压缩门
                                    resString = R.string.home_334;
                                } else if (faderGroup == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
                                    //pre all
                                    resString = R.string.home_335;
                                } else {
                                    //没有
                                    resString = 0;
                                }

                                // An unrecognised fader type leaves resource id 0, which is passed
                                // to gc_string as is.
                                return ProHandle.gc_string(resString);
                            }
                        }
                }

            }
            break;
            case DeviceType_TQ18:
            case DeviceType_TQ22: {
                switch (channelItem.channelType) {
                    case ChannelType_Monitor: {
                        int[] faderArray = new int[1];
                        // The outer switch only admits Monitor here, so this inner switch always
                        // takes the Off routing array and index 0.
                        switch (channelItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_USB: {
                                // 监听，USB通道，固定使用off线路下的fader类型
                                faderArray = channelItem.routType_Off_Fader_Array;
                            }
                            break;
                            default: {
                                switch (ProHandle.curRouterItem.routerType) {
                                    case RoutType_Off:
                                        faderArray = channelItem.routType_Off_Fader_Array;
                                        break;
                                    case RoutType_FX:
                                        faderArray = channelItem.routType_Fx_Fader_Array;
                                        break;
                                    case RoutType_MTRX:
                                        faderArray = channelItem.routType_Mtrx_Fader_Array;
                                        break;
                                    case RoutType_AesOut:
                                        faderArray = channelItem.routType_AesOut_Fader_Array;
                                        break;
                                    case RoutType_Monitor:
                                        faderArray = channelItem.routType_Monitor_Fader_Array;
                                        break;
                                }
                            }
                        }

                        // 确定使用group的索引
                        int faderGroup = KSEnum.Fader_Type.Fader_PsFdr.enumToInt();
                        switch (channelItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_USB:
                                faderGroup = faderArray[0];
                                break;
                            default:
                                faderGroup = faderArray[ProHandle.curRouterItem.routerNum];
                                break;
                        }

                        // 获取制定信息
                        if (faderGroup == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                            //推子
                            resString = R.string.home_332;
                        } else if (faderGroup == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                            //pre推子
                            resString = R.string.home_333;
                        } else if (faderGroup == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
                            //压缩门
                            resString = R.string.home_334;
                        } else if (faderGroup == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
                            //pre all
                            resString = R.string.home_335;
                        } else {
                            //没有
                            resString = 0;
                        }

                        return ProHandle.gc_string(resString);
                    }
                }
            }
            break;
            case DeviceType_MG12: {
                switch (channelItem.channelType) {
                    case ChannelType_Mono: {
                        int[] faderArray;

                        switch (ProHandle.curRouterItem.routerType) {
                            case RoutType_AUX: {
                                // Same first-two-buses limit as in draw_Image; for routerNum 2 and
                                // above the method breaks out and returns the default label.
                                if (ProHandle.curRouterItem.routerNum < 2) {
                                    faderArray = channelItem.routType_Aux_Fader_Array;

                                    // 确定使用group的索引
                                    int faderGroup = faderArray[ProHandle.curRouterItem.routerNum];

                                    // 获取制定信息
                                    if (faderGroup == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                                        //推子
                                        resString = R.string.home_332;
                                    } else if (faderGroup == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                                        //pre推子
                                        resString = R.string.home_333;
                                    } else if (faderGroup == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
                                        //压缩门
                                        resString = R.string.home_334;
                                    } else if (faderGroup == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
                                        //pre all
                                        resString = R.string.home_335;
                                    } else {
                                        //没有
                                        resString = 0;
                                    }

                                    return ProHandle.gc_string(resString);
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            break;
        }
        // Reached for every combination that shows the normal solo image.
        return ProHandle.gc_string(resString);
    }

    @Override
    public int draw_Color() {
        // Returns a colour resource id: black while solo is on, white otherwise, with an S1_1216
        // exception below.
        int color = R.color.white;

        switch (DeviceItem.deviceType) {
            case DeviceType_S1_1216: {
                switch (channelItem.channelType) {
                    case ChannelType_Monitor:
                    case ChannelType_Mono:
                    case ChannelType_USB:
                    case ChannelType_AES: {
                        // For these four channel types on S1_1216, only the Off router lets solo
                        // turn the text black; AUX, FX and every other router keep it white even
                        // when solo is on.
                        switch (ProHandle.curRouterItem.routerType) {
                            case RoutType_Off: {
                                if (channelItem.soloOn) {
                                    color = R.color.black;
                                } else {
                                    color = R.color.white;
                                }
                            }
                            break;
                            default: {
                                color = R.color.white;
                            }
                        }
                    }
                    break;
                    default: {
                        // Other S1_1216 channel types follow the plain solo rule.
                        if (channelItem.soloOn) {
                            color = R.color.black;
                        } else {
                            color = R.color.white;
                        }
                    }
                    break;
                }
            }
            break;
            default: {
                if (channelItem.soloOn) {
                    color = R.color.black;
                } else {
                    color = R.color.white;
                }
            }
        }


        return color;
    }


    @Override
    public void draw_Item(Object paramObject) {
        // The argument must be a ChannelItem, or the cast throws ClassCastException.
        ChannelItem obj = (ChannelItem) paramObject;
        // When show_solo is false the base drawing is skipped entirely, so no image, text or
        // colour is produced for this channel.
        if (!obj.show_solo) return;
        super.draw_Item(paramObject);
    }

    /**
     * Builds the tap-point badge bitmap from the channel's fader array for the current routing;
     * used by draw_Image for the special combinations.
     */
    public Bitmap fader_Image() {
        // 获取到线路，便于确定group位置和取制定的auxgroup
        // 根据group分配，取不同制定fader显示
        int[] faderArray = new int[1];
        switch (channelItem.channelType) {
            case ChannelType_Monitor:
            // Monitor and USB channels use the first entry of the Off routing array whatever bus
            // is selected, as in draw_String.
            case ChannelType_USB: {
                // 监听，USB通道，固定使用off线路下的fader类型
                faderArray = channelItem.routType_Off_Fader_Array;
            }
            break;
            default: {
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_AUX:
                        faderArray = channelItem.routType_Aux_Fader_Array;
                        break;
                    case RoutType_Off:
                        faderArray = channelItem.routType_Off_Fader_Array;
                        break;
                    case RoutType_FX:
                        faderArray = channelItem.routType_Fx_Fader_Array;
                        break;
                    case RoutType_MTRX:
                        faderArray = channelItem.routType_Mtrx_Fader_Array;
                        break;
                    case RoutType_AesOut:
                        faderArray = channelItem.routType_AesOut_Fader_Array;
                        break;
                    case RoutType_Monitor:
                        faderArray = channelItem.routType_Monitor_Fader_Array;
                        break;
                }
            }
        }

        // 确定使用group的索引
        int faderGroup = KSEnum.Fader_Type.Fader_PsFdr.enumToInt();
        switch (channelItem.channelType) {
            case ChannelType_Monitor:
            case ChannelType_USB:
                faderGroup = faderArray[0];
                break;
            default:
                // For other channels the current bus number picks the entry, so routerNum must be
                // within the chosen array's length.
                faderGroup = faderArray[ProHandle.curRouterItem.routerNum];
                break;
        }


        // 获取制定信息
        int res = 0;
        if (faderGroup == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
            // 推子
            res = R.mipmap.bt_pst_fdr_bg;
        } else if (faderGroup == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
            // pre推子
            res = R.mipmap.bt_pre_fdr_bg;
        } else if (faderGroup == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
            //压缩门
            res = R.mipmap.bt_pre_dyn_bg;
        } else if (faderGroup == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
            //pre all
            res = R.mipmap.bt_pre_all_bg;
        }

        // res stays 0 when the fader type matches none of the four known values, and 0 is passed
        // to gc_bitmap unchanged.
        return ProHandle.gc_bitmap(res);
    }

}
