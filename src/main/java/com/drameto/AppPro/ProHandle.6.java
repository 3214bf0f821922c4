package com.drameto.AppPro;

import static com.drameto.AppPro.KSEnum.ChannelType.*;
import static com.drameto.AppPro.KSEnum.PacketType.*;
import static com.drameto.AppPro.KSEnum.PeqHandleType.*;

import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.PresetOperate_SubType;
import com.drameto.AppPro.KSEnum.SignalType;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ProHandle{
	
	private static ArrayList<ChannelItem> chItemArray;
	private static ArrayList<ChannelItem> topItems_to_Simple;
	private static ArrayList<ChannelItem> centerItems_to_Simple;
	
    private static ArrayList<MuteGroupItem> muteGroupItemArray;
    
    /**
     * Copies only the five band parameters. Any other fields of toItem are left as they were.
     */
    public static void copyHandlePara(PeqHandleItem fromItem,
                                      PeqHandleItem toItem) {
        toItem.freq = fromItem.freq;
        toItem.gain = fromItem.gain;
        toItem.currentQ = fromItem.currentQ;
        toItem.shelfByPass = fromItem.shelfByPass;
        toItem.waveFilterType = fromItem.waveFilterType;
    }

    /**
     * Copies fromArray.length elements, so toArray must be at least that long or
     * ArrayIndexOutOfBoundsException is thrown. Extra toArray elements keep their values.
     */
    public static void copyArrayPara(float[] toArray, float[] fromArray) {
        for (int i = 0; i < fromArray.length; i++) {
            toArray[i] = fromArray[i];

        }
    }

    /**
     * Same length rule as the float version. Element references are copied, so null entries pass
     * through unchanged.
     */
    public static void copyArrayPara(Boolean[] toArray,
                                     Boolean[] fromArray) {
        for (int i = 0; i < fromArray.length; i++) {
            toArray[i] = fromArray[i];

        }
    }

    /**
     * Filled lazily on first call with ProParm.MuteGroupCount groups, all unmuted. Groups are
     * numbered from 0 but named from "Group 1". Group 0 starts as the checked one.
     */
    public static ArrayList<MuteGroupItem> getMuteGroupItemArray() {
        if (muteGroupItemArray.size() == 0) {
            for (int i = 0; i < ProParm.MuteGroupCount; i++) {
                MuteGroupItem item = new MuteGroupItem();
                item.groupNum = i;
                item.groupMuteOn = false;
                item.groupName = "Group " + (i + 1);
                muteGroupItemArray.add(item);
                if (i == 0) {
                    item.checkOnMe = true;
                }
            }
        }
        return muteGroupItemArray;
    }

    /**
     * Keeps the file name up to its first dot. For example, "a/b/song.v2.pst" gives "song", and a
     * hidden name like ".x" gives "". A path with no "/" is used whole. A trailing "/" yields the
     * last directory, because split drops trailing empty strings.
     */
    public static String shortPresetName(String filePath) {
        String newStr = "";
        String[] tempStringArray = filePath.split("/");
        String strIndex = tempStringArray[tempStringArray.length - 1];

        String[] tempStringArray1 = strIndex.split("\\.");
        newStr = tempStringArray1[0];

        return newStr;
    }

    /**
     * Clears the USB preset lists of every channel type that has presets. DCA is not included.
     */
    public static void clear_Usb_Preset() {
        getPresetItem(ChannelType_Mono).usb_ItemArray.clear();
        getPresetItem(ChannelType_AES).usb_ItemArray.clear();
        getPresetItem(ChannelType_USB).usb_ItemArray.clear();
        getPresetItem(ChannelType_FX).usb_ItemArray.clear();
        getPresetItem(ChannelType_AUX).usb_ItemArray.clear();
        getPresetItem(ChannelType_MTRX).usb_ItemArray.clear();
        getPresetItem(ChannelType_Main).usb_ItemArray.clear();
        getPresetItem(ChannelType_AESOUT).usb_ItemArray.clear();
        getPresetItem(ChannelType_GlobalPreset).usb_ItemArray.clear();
    }

    /**
     * Removes every listed ASCII and full-width punctuation character, including plain spaces,
     * then trims. For example, "A b!（c）" becomes "Abc".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[` ~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Returns the last path segment with its extension kept, unlike shortPresetName.
     */
    public static String shortMusicName(String filePath) {

        String[] tempStringArray = filePath.split("/");
        String strIndex = tempStringArray[tempStringArray.length - 1];

        return strIndex;
    }

    public static String shortDocName(String filePath) {

        String[] tempStringArray = filePath.split("/");
        String strIndex = tempStringArray[tempStringArray.length - 1];

        return strIndex;
    }

    /**
     * RS6015/RS6012 always return 0 regardless of channel or router. A DCA channel uses its own
     * routType_Dca value whatever the router type.
     */
    public static float getFitDefault(RouterItem routItem, ChannelItem ch1) {
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                return 0.0f;
            default:
                break;
        }
        if (ch1.channelType == ChannelType_DCA) {
            return ch1.routType_Dca;

        }
        switch (routItem.routerType) {
            case RoutType_Off:
                return ch1.routType_Off;
            case RoutType_AUX:
                switch (ch1.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_USB:
                        return ch1.routType_Aux;
                    default:
                        return ch1.routType_Off;
                }
            // FX routing uses the routType_Aux value, but an FX source channel is excluded and
            // falls back to routType_Off.
            case RoutType_FX:
                switch (ch1.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_USB:
                        return ch1.routType_Aux;
                    default:
                        return ch1.routType_Off;
                }
            case RoutType_MTRX:
                switch (ch1.channelType) {
                    case ChannelType_AUX:
                    case ChannelType_Main:
                        return ch1.routType_Mtrx;
                    default:
                        return ch1.routType_Off;
                }
            default:
                return 0.0f;
        }

    }

    /**
     * The index depends on both operation and channel family. The same subType can yield different
     * values: Recall_Usb is 1 for Mono/AES but 2 for other types, and Copy_To_Usb is 0 for
     * Mono/AES but 1 for other types. Unlisted subTypes give 2 for Mono/AES and 4 for other types.
     */
    public static int getFitIndex(PresetOperate_SubType subType,
                                  ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (subType) {
                    case PresetOperate_SubType_Recall_Fac:
                        return 0;
                    case PresetOperate_SubType_Recall_Int:
                        return 1;
                    case PresetOperate_SubType_Copy_To_Usb:
                        return 0;
                    case PresetOperate_SubType_Copy_To_Int:
                        return 1;
                    case PresetOperate_SubType_Receive_Int:
                        return 0;
                    case PresetOperate_SubType_Receive_Usb:
                        return 1;
                    case PresetOperate_SubType_Recall_Usb:
                        return 1;
                    case PresetChildType_SubType_Save:
                        return 3;
                    case PresetChildType_Omit_name:
                        return 1;
                    case PresetChildType_Omit_level:
                        return 0;
                    default:
                        return 2;
                }

            default:
                switch (subType) {
                    case PresetOperate_SubType_Recall_Fac:
                        return 0;
                    case PresetOperate_SubType_Recall_Int:
                        return 1;
                    case PresetOperate_SubType_Recall_Usb:
                        return 2;
                    case PresetOperate_SubType_Copy_To_Usb:
                        return 1;
                    case PresetOperate_SubType_Copy_To_Int:
                        return 2;
                    case PresetOperate_SubType_Receive_Int:
                        return 0;
                    case PresetOperate_SubType_Receive_Usb:
                        return 1;
                    case PresetOperate_SubType_Delete:
                        return 0;
                    case PresetChildType_SubType_Save:
                        return 3;
                    default:
                        return 4;
                }

        }
    }

    /**
     * Builds the ordered argument list sent with a preset operation, so element order and type
     * matter. Mono/AES delete and recall send 0 for an internal preset or 1 otherwise, then 0,
     * then the name. Other channel types encode delete as 1 for internal or 2 otherwise.
     */
    @SuppressWarnings("rawtypes")
    public static ArrayList getFitData(PresetOperate_SubType state, String name,
                                       ChannelType channelType, Boolean btn_type, PresetChildItem item) {

        ArrayList array = new ArrayList();
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (state) {
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Delete:
                        array.add(item.childType == KSEnum.PresetChildType.PresetChildType_Int ? 0 : 1);
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetOperate_SubType_Recall_Fac:
                        array.add(0);
                        array.add(0);
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetChildType_SubType_Save:
                        // Mono/AES save sends the raw Boolean and the new name, not the 1/2 code
                        // used for other channel types.
                        array.add(btn_type);
                        array.add(name);
                        break;
                    case PresetOperate_SubType_Copy_To_Int:
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetOperate_SubType_Copy_To_Usb:
                        array.add(0);
                        array.add(item.name);
                        break;
                    default:
                        array.add(btn_type);
                        break;

                }

                break;
            default:
                switch (state) {
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Recall_Fac:
                    case PresetOperate_SubType_Copy_To_Usb:
                    case PresetOperate_SubType_Copy_To_Int:
                        array.add(0);
                        array.add(item.name);
                        break;
                    case PresetOperate_SubType_Delete:
                        int tempIndex = 2;
                        if (item.childType == KSEnum.PresetChildType.PresetChildType_Int) {
                            tempIndex = 1;
                        }
                        array.add(tempIndex);
                        array.add(0);
                        array.add(item.name);
                        break;
                    default:
                        // btn_type is unboxed here, so a null Boolean throws NullPointerException.
                        // The Mono/AES branches add it as the Boolean itself.
                        array.add(btn_type ? 2 : 1);
                        array.add(name);
                        break;
                }

                break;
        }

        return array;
    }

    /**
     * Mono/AES channels have their own packet family, including a separate Omit packet. For other
     * types, Omit shares Packet_Preset_More_Other, and any unlisted operation falls back to the
     * Recall packet.
     */
    public static PacketType getPacketType(KSEnum.PresetOperateType operate,
                                           ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (operate) {
                    case PresetOperateType_Recall:
                        return Packet_Preset_Recall_Mono_St;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                        return Packet_Preset_More_Mono_St;
                    case PresetOperateType_Receive:
                        return Packet_Preset_Receive_Mono_St;
                    default:
                        return Packet_Preset_Omit_Mono_St;
                }

            default:
                switch (operate) {
                    case PresetOperateType_Recall:
                    default:
                        return Packet_Preset_Recall_Other;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                    case PresetOperateType_Omit:
                        return Packet_Preset_More_Other;
                    case PresetOperateType_Receive:
                        return Packet_Preset_Receive_Other;
                }

        }
    }

    /**
     * DCA and any type not listed, such as Monitor, CUE or None, all map to Signal_DCA.
     */
    public static SignalType getFitSignalType(ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
                return SignalType.Signal_Mono;
            case ChannelType_AES:
                return SignalType.Signal_Stein;
            case ChannelType_AESOUT:
                return SignalType.Signal_AesOut;
            case ChannelType_USB:
                return SignalType.Signal_USB;
            case ChannelType_MTRX:
                return SignalType.Signal_MTRX;
            case ChannelType_Main:
                return SignalType.Signal_Main;
            case ChannelType_AUX:
                return SignalType.Signal_AUX;
            case ChannelType_FX:
                return SignalType.Signal_FxEffect;
            case ChannelType_GlobalPreset:
                return SignalType.Signal_GlobalPreset;
            case ChannelType_DCA:
            default:
                return SignalType.Signal_DCA;
        }

    }

    /**
     * Maps a PEQ button index to its band. FX channels, and USB channels on devices other than
     * TQ22/TQ18/S1_1216, have three bands: 0=HPF, 1=LF, and any other index HF. All other channels
     * use 0=HPF, 1=LF, 2=LMF, 3=HMF, 4=HF, and 5 or above LPF.
     */
    public static PeqHandleType getHandleType(ChannelItem chItem, int currentBtn) {

        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
                if (chItem.channelType == ChannelType_FX) {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else
                        return PeqHandleType_HF;
                } else {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else if (currentBtn == 2)
                        return PeqHandleType_LMF;
                    else if (currentBtn == 3)
                        return PeqHandleType_HMF;
                    else if (currentBtn == 4)
                        return PeqHandleType_HF;
                    else
                        return PeqHandleType_LPF;
                }
            default:
                if ((chItem.channelType == ChannelType_USB)
                        || (chItem.channelType == ChannelType_FX)) {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else
                        return PeqHandleType_HF;
                } else {
                    if (currentBtn == 0)
                        return PeqHandleType_HPF;
                    else if (currentBtn == 1)
                        return PeqHandleType_LF;
                    else if (currentBtn == 2)
                        return PeqHandleType_LMF;
                    else if (currentBtn == 3)
                        return PeqHandleType_HMF;
                    else if (currentBtn == 4)
                        return PeqHandleType_HF;
                    else
                        return PeqHandleType_LPF;
                }
        }

    }

    /**
     * Bit i of copySource selects target channel i of the same type. For example, 0b101 copies to
     * channels 0 and 2. Only bits below chCount are read. A target with config_link also gets the
     * copy on its paired side channel.
     */
    public static void dealCopy(ChannelItem chItem, int copySource) {
        chItem.copy_State = copySource;
        for (int i = 0; i < chItem.chCount; i++) {

            if (((1 << i) & copySource) != 0) {
                ChannelItem toItem = ProHandle.getChannelItem(chItem.channelType, i);

                doChannelCopy(chItem, toItem);

                if (toItem.config_link) {
                    doChannelCopy(chItem, ProHandle.getSide_ChannelItem(toItem));
                }
            }

        }
    }

    /**
     * Input channels are searched before output channels, so the first input match wins. When
     * nothing matches, the last output item is returned rather than null. null comes back only
     * when both arrays are empty.
     */
    public static ChannelItem find_Group_Check(int groupCheck) {
        ChannelItem item = null;
        for (int i = 0; i < getInputChannelItemArray().size(); i++) {
            item = getInputChannelItemArray().get(i);
            if (item.numForNorRouter == groupCheck) {
                return item;
            }
        }
        for (int i = 0; i < getOutputChannelItemArray().size(); i++) {
            item = getOutputChannelItemArray().get(i);
            if (item.numForNorRouter == groupCheck) {
                return item;
            }
        }
        return item;
    }
    public static ArrayList<ChannelItem> getTopItems_to_Simple() {
        // The list is built once and cached, like the center list. The order is: the first Monitor
        // channel, then every FX channel (LJYZY_20) or every AESOUT channel (RS6015/RS6012), then
        // the first DCA channel. Other device types leave it empty.
        if (topItems_to_Simple.size() == 0) {
			ArrayList<ChannelItem> tempArray=getChItemArray();
			ArrayList<ChannelItem> tempArray1=new ArrayList<>();
			for (int i = 0; i <tempArray.size(); i++) {
				ChannelItem item=tempArray.get(i);
				switch (DeviceItem.deviceType) {
				case DeviceType_LJYZY_20:
					switch (item.channelType) {
					case ChannelType_Monitor:
					case ChannelType_FX:
					case ChannelType_DCA:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				case DeviceType_RS6015:
				case DeviceType_RS6012:
					switch (item.channelType) {
					case ChannelType_AESOUT:
					case ChannelType_Monitor:
					case ChannelType_DCA:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
			switch (DeviceItem.deviceType) {
			case DeviceType_LJYZY_20:
				for (int j = 0; j < tempArray1.size(); j++) {
					ChannelItem ii=tempArray1.get(j);
					if( ii.channelType==ChannelType_Monitor)
					{
						topItems_to_Simple.add(ii);
						break;
					}
				}
				for (int j = 0; j < tempArray1.size(); j++) {
					ChannelItem ii=tempArray1.get(j);
					if( ii.channelType==ChannelType_FX)
					{
						topItems_to_Simple.add(ii);
					}
				}
				for (int i = 0; i < tempArray1.size(); i++) {
					ChannelItem ii=tempArray1.get(i);
					if( ii.channelType==ChannelType_DCA)
					{
						topItems_to_Simple.add(ii);
						break;
					}
				}
				break;
			case DeviceType_RS6015:
			case DeviceType_RS6012:				
				for (int j = 0; j < tempArray1.size(); j++) {
	    			ChannelItem ii=tempArray1.get(j);
	    			if( ii.channelType==ChannelType_Monitor)
	    			{
	    				topItems_to_Simple.add(ii);
	    				break;
	    			}    				
	    	    }
	    		for (int j = 0; j < tempArray1.size(); j++) {
	    			ChannelItem ii=tempArray1.get(j);
	    			if( ii.channelType==ChannelType_AESOUT)
	    			{
	    				topItems_to_Simple.add(ii);
	    			}    				
	    	    }
	    		for (int i = 0; i < tempArray1.size(); i++) {
	    			ChannelItem ii=tempArray1.get(i);
	    			if( ii.channelType==ChannelType_DCA)
	    			{
	    				topItems_to_Simple.add(ii);
	    				break;
	    			}
	    		}
				break;
			default:
				break;
			}
		}
		return topItems_to_Simple;
    }
    
    public static ArrayList<ChannelItem> getCenterItems_to_Simple() {
    	// The list is built only while it is empty. Once filled it is returned as is, even if
    	// DeviceItem.deviceType or the channel list changes later. For other device types it stays
    	// empty, and the build is retried on each call.
    	if (centerItems_to_Simple.size() == 0) {
    		ArrayList<ChannelItem> tempArray=getChItemArray();
    		ArrayList<ChannelItem> tempArray1=new ArrayList<>();
			for (int i = 0; i <tempArray.size(); i++) {
				ChannelItem item=tempArray.get(i);
				switch (DeviceItem.deviceType) {
				case DeviceType_LJYZY_20:
					switch (item.channelType) {
					case ChannelType_Mono:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				case DeviceType_RS6015:
				case DeviceType_RS6012:		
					switch (item.channelType) {
					case ChannelType_FX:
					case ChannelType_CUE:
						tempArray1.add(item);
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
			switch (DeviceItem.deviceType) {
			case DeviceType_LJYZY_20:				
				// tempArray1 holds only Mono channels here. The loop stops at the first one with
				// channelNum 3 or more, so only a leading run of channelNum 0..2 is taken, in
				// getChItemArray() order.
				for (int i = 0; i < tempArray1.size(); i++) {
					ChannelItem ii=tempArray1.get(i);
					if( ii.channelType==ChannelType_Mono&&ii.channelNum<3)
					{
						centerItems_to_Simple.add(ii);
					}
					else {
						break;
					} 
				}
				break;
			case DeviceType_RS6015:
			case DeviceType_RS6012:
				for (int j = 0; j < tempArray1.size(); j++) {
	    			ChannelItem ii=tempArray1.get(j);
	    			if( ii.channelType==ChannelType_CUE)
	    			{
	    				centerItems_to_Simple.add(ii);
	    				break;
	    			}    				
	    	    }
	    		// Keeps index 0 reserved for the CUE slot, so the FX entries always begin at index
	    		// 1.
	    		if (centerItems_to_Simple.size()<1) {
					ChannelItem item=new ChannelItem();
					item.setChannelType(ChannelType_None);
					centerItems_to_Simple.add(item);
				}
	    		// Reads tempArray1 from its end, so the FX channels are added last-to-first. The
	    		// CUE entry is skipped here by the type check.
	    		for (int i = 0; i < tempArray1.size(); i++) {
	    			ChannelItem ii=tempArray1.get(tempArray1.size()-1-i);
	    			if( ii.channelType==ChannelType_FX)
	    			{
	    				centerItems_to_Simple.add(ii);
	    			} 
	    		}	    		
	    		if (centerItems_to_Simple.size()<3) {
					ChannelItem item=new ChannelItem();
					item.setChannelType(ChannelType_None);
					centerItems_to_Simple.add(item);
				}
				break;
			default:
				break;
			}
		}
		// The RS6015/RS6012 list always starts with one CUE channel, or a ChannelType_None
		// placeholder when there is no CUE. Then come the FX channels in reverse of their order in
		// getChItemArray(). A single placeholder is appended when fewer than three entries result.
		// With no FX channels at all, the list therefore holds two entries, not three.
		return centerItems_to_Simple;
    }

}
