/*
 * Turns user edits on a channel (pan, mute, home fader) and a few one-off requests into commands
 * handed to KSSendData.postCom. Pan and fader edits are first stored through ProHandle and then
 * sent. The packet type, signal type and the two index numbers depend on the static
 * DeviceItem.deviceType and on the channel and router types.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.SignalType;

/// 共享Send可以被各种设备不同界面共享
public class KSShareSend {
    
    // 发送 slider_Pan
    public static void pan_Change(ChannelItem channelItem,float panValue){
    	// Pan is rounded to two decimals before both the save and the send, so the stored value
    	// and the transmitted value agree.
    	float scale_value = KSTool.scale_two(panValue);
    	
    	//保存
    	ProHandle.save_Pan(channelItem, ProHandle.curRouterItem, scale_value);
    	// 发送消息
    	switch (DeviceItem.deviceType) {
    	case DeviceType_RS6015:
    	case DeviceType_RS6012:
    		
    		// 当前的router
    		RouterItem routerItem = ProHandle.curRouterItem;
    		
    		PacketType packetType = PacketType.Packet_Slider_Home;
    		SignalType signalType = SignalType.Signal_AesOut;
    		int numForSlider = 0;
    		// The index is the channel's offset plus the shared pan base: numForNorRouter 3 and
    		// numForPan 10 give 13. AES out channels keep Signal_AesOut, slider number 0 and this
    		// index.
    		int numForPan = channelItem.numForNorRouter+ProHandle.numForPan;
    		switch (channelItem.channelType) {
			case ChannelType_AESOUT:{
				switch (routerItem.routerType) {
				case RoutType_AesOut:{
					signalType = SignalType.Signal_AesOut;
				}
					break;

				default:
					break;
				}
			}
				break;
				
			default:{
				signalType = SignalType.Signal_Main;
				numForSlider = channelItem.numForNorRouter+ProHandle.numForPan;
				numForPan = numForSlider;
			}
				break;
			}
    		KSSendData.postCom(channelItem, packetType, signalType, numForSlider, numForPan, DataType.DataType_Float, scale_value);
    		break;

    	default:
    		// Other devices get a setup packet addressed by the channel's own signal type and
    		// number, with key index 5.
    		KSSendData.postCom(channelItem, PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 5, DataType.DataType_Float, scale_value);
    		break;
    	}

    }

    // mute_Change
    public static void mute_Change(ChannelItem channelItem ,Boolean mute){
    	
    	channelItem.dca_muteOn = mute;
    	
    	// RS6015/RS6012 发送的值与其他设备相反
    	int value = mute?0:1;
    	switch (DeviceItem.deviceType) {
    	case DeviceType_RS6015:
    	case DeviceType_RS6012:
    		value = mute?1:0;
    		break;
    	default:
    		break;
    	}
    
    	KSSendData.postCom(channelItem, PacketType.Packet_Btn_Dca_GroupMute, channelItem.signalType, channelItem.channelNum, 0, DataType.DataType_Int, value);
    }
    // 发送 HomeSeekBar
    public static void homeSeek_Change(ChannelItem channelItem,float vValue,RouterItem routerItem){
    	ProHandle.save_HomeSeekBar(channelItem,routerItem,vValue);
    
    	SignalType signalType = ProHandle.getFitSignalType(routerItem.routerType, channelItem.channelType);
    	int numForSlider = ProHandle.getFitChannelNum(routerItem, channelItem);
    	int numForPan = ProHandle.getFitKeyIndex(signalType, channelItem);
    	
    	// The sent value comes from getFit_SeekValue after the save, not straight from vValue, and
    	// is rounded to one decimal.
    	float scale_value = KSTool.scale_one(ProHandle.getFit_SeekValue(channelItem, routerItem));
    	KSSendData.postCom(channelItem, PacketType.Packet_Slider_Home, signalType, numForSlider, numForPan, DataType.DataType_Float, scale_value);
    }
    
	// usb_Music_List 
	public static void usb_Music_List(String musicName){
		KSSendData.postCom(null,PacketType.Packet_Play_MusicList,SignalType.Signal_USB,0,0,DataType.DataType_Int,musicName);
	}
	
	// 获取 fx_EffectTypes
	public static void fx_EffectTypes(){
		// Effect types are requested only while the cached list is empty, so repeat calls send
		// nothing once it has entries.
		if (ProHandle.fx_EffectTypes().size() == 0) {
			KSSendData.postCom(null,PacketType.Packet_EffectTypes,SignalType.Signal_FxEffect,0,0,DataType.DataType_Int,0);
		}
		
	}
	
}
