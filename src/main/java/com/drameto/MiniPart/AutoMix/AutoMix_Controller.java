/*
 * Automix screen: a navigation bar of settings sits above a horizontal strip of per-channel bars.
 * When a bus is picked in the navigation bar's switch, that bus is forwarded to the strip. The
 * first bus shown comes from the saved setup index into the aux list. The update_ overrides
 * receive device state and pass it to either the navigation bar or the strip.
 */
package com.drameto.MiniPart.AutoMix;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class AutoMix_Controller extends Update_Center_Controller {
	
	SetupItem setupItem = ProHandle.getSetupItem();
	
	AutoMix_NavBar autoMix_navBar;
	AutoMix_H_Scrollview hScrollview;
	ArrayList<ChannelItem> auxChItemArray;
	
	@Override
	protected void viewDidLoad() {
		super.viewDidLoad();
		hiddenNavBar(false);
		setTitle(R.string.home_081);
		
		autoMix_navBar = new AutoMix_NavBar(context);
		this.addView(autoMix_navBar);
		autoMix_navBar.setBgColor(R.color.black);
		autoMix_navBar.autoMix_switch.setDelegate(new AutoMix_Switch.AutoMix_Switch_Listener() {
			
			@Override
			public void busesCheckAt(ChannelItem channelItem) {
				// hScrollview is created just below, and this callback relies on it existing by
				// the time a bus is picked.
				hScrollview.buses_Change(channelItem);
			}
		});
		
		hScrollview = new AutoMix_H_Scrollview(context);
		this.addView(hScrollview);
		
		auxChItemArray = ProParm.aux_Items;
		// automix_busesCheckAt is used directly as an index into the aux list, so it must lie
		// within that list's bounds or get throws.
		ChannelItem item = auxChItemArray.get(setupItem.automix_busesCheckAt);
		hScrollview.buses_Change(item);
	}
	
	@Override
	public void viewWillLayoutSubviews() {
		super.viewWillLayoutSubviews();
		org_x = 0;
		org_y = nav_bar.max_y;
		size_w = width;
		// The settings bar takes three thirteenths of the full height, for example 300 of 1300,
		// and the strip fills whatever remains below it.
		size_h = height*3/13;
		autoMix_navBar.setFrame_2(org_x, org_y, size_w, size_h);
		
		org_x = 0;
		org_y = autoMix_navBar.max_y;
		size_w = width;
		size_h = height-org_y;
		hScrollview.setFrame_2(org_x, org_y, size_w, size_h);
	}
	
	@Override
	public void reload_All_Show() {

	}
	
	//*设置自动混音H类*//
	@Override
	public void update_automix_h(int type) {
		autoMix_navBar.update_automix_h(type);
	}
	//*自动混音开关状态*//
	@Override
	public void update_automix_enable(ChannelItem item){
		autoMix_navBar.update_automix_enable(item);
	}
	//*自动混音权重*//
	@Override
	public void update_automix_weight(ChannelItem item,int envelope_Db) {
		hScrollview.update_automix_weight(item, envelope_Db);
	}
	
	//*自动混音通道*//
	@Override
	public void update_automix_channel(ChannelItem item,int active_flag) {
		hScrollview.update_automix_channel(item, active_flag);
	}

	//*自动混音通道更新路由状态 Home_Seek*//
	@Override
	public void update_homeSeek(ChannelItem updatedItem, RouterItem routerItem) {
		hScrollview.update_automix_route(updatedItem);

		// A route change can also concern the paired side channel; when ProHandle allows it, that
		// channel's bar is refreshed too.
		if (ProHandle.canUpdateSide(routerItem,updatedItem)) {
			ChannelItem sd_ChannelItem = ProHandle.getSide_ChannelItem(updatedItem);
			hScrollview.update_automix_route(sd_ChannelItem);
		}
	}

	@Override
	public void update_Automix_Voice_DB(ChannelItem channelItem) {
		hScrollview.update_Automix_Voice_DB(channelItem);
	}
}
