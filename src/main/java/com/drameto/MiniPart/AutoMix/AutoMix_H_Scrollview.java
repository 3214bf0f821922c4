/*
 * Horizontal scrolling strip holding one Automix_Bar for each channel in ProParm.automix_h_Array()
 * whose type is not ChannelType_None. Each bar's view id is its channel's rawIndex, and every
 * update method looks its bar up that way. Bars are laid out at the slot matching their array
 * position, so None entries leave empty slots.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;

import java.util.ArrayList;

public class AutoMix_H_Scrollview extends Basic_H_Scrollview{
	
	ArrayList<ChannelItem> automix_h_Array;
	
	public AutoMix_H_Scrollview(Context context) {
		super(context);
		automix_h_Array = ProParm.automix_h_Array();
		
		for (int i = 0; i < automix_h_Array.size(); i++) {
			ChannelItem chItem = automix_h_Array.get(i);
			if (chItem.channelType!=KSEnum.ChannelType.ChannelType_None) {
				Automix_Bar automixv = new Automix_Bar(context,chItem);
				this.addSubView(automixv);
				automixv.setId(chItem.rawIndex);
			}
		}
	}
	
	@Override
	public void layoutSubviews() {
		super.layoutSubviews();
		
		int h_count = automix_h_Array.size();
		
		org_y = 0;
		
		// Sixteen slots fit across the visible width; width 1600 gives bars 100 wide, and 24
		// entries give a content width of 2400 that scrolls.
		size_w = width/16;
		size_h = height;
		
		for (int i = 0; i < h_count; i++) {
			ChannelItem chItem = automix_h_Array.get(i);
			if (chItem.channelType!=KSEnum.ChannelType.ChannelType_None) {
				Automix_Bar automixv = (Automix_Bar)findViewById(chItem.rawIndex);
				
				org_x = i*size_w;
				
				automixv.setFrame_2(org_x, org_y, size_w, size_h);
			}
		}
		
		// Content width counts every array entry, including None ones, so their empty slots are
		// kept in the scroll range.
		setContentSize(h_count*size_w, size_h);
	}
	
	/**
	 * Passes the newly selected bus to every bar so each one can show its state against that bus.
	 */
	public void buses_Change(ChannelItem busesItem){
		for (int i = 0; i < automix_h_Array.size(); i++) {
			ChannelItem chItem = automix_h_Array.get(i);
			if (chItem.channelType!=KSEnum.ChannelType.ChannelType_None) {
				Automix_Bar automixv = (Automix_Bar)findViewById(chItem.rawIndex);
				
				automixv.buses_Change(busesItem);
			}
		}
	}
	
	//*自动混音权重*//
	public void update_automix_weight(ChannelItem item,int envelope_Db){
		// The item must be a non-None channel from automix_h_Array so that a bar with its rawIndex
		// exists.
		Automix_Bar autoMix_Bar = (Automix_Bar)findViewById(item.rawIndex);
		autoMix_Bar.update_automix_weight(envelope_Db);
	}
	
	//*自动混音通道*//
	public void update_automix_channel(ChannelItem item,int active_flag){
		Automix_Bar autoMix_Bar = (Automix_Bar)findViewById(item.rawIndex);
		autoMix_Bar.update_automix_channel(active_flag);
	}
	//*自动混音通道更新路由状态*//
	public void update_automix_route(ChannelItem item){
		if (item.channelType == KSEnum.ChannelType.ChannelType_Mono) {	//*单声道*//
			Automix_Bar autoMix_Bar = (Automix_Bar)findViewById(item.rawIndex);
			autoMix_Bar.update_automix_route();
		}
	}
	//*自动混音通道更新电平状态*//
	public void update_Automix_Voice_DB(ChannelItem item){
		if (item.channelType == KSEnum.ChannelType.ChannelType_Mono) {	//*单声道*//
			Automix_Bar autoMix_Bar = (Automix_Bar)findViewById(item.rawIndex);
			autoMix_Bar.update_Automix_Voice_DB();
		}
	}
}
