/*
 * Groups the presets for one channel type into factory, internal and USB lists. It also holds
 * English and Chinese lists of saved scene data and names.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.ChannelType;

import java.util.ArrayList;

public class PresetItem {
	
	public ChannelType channelType=ChannelType.ChannelType_Mono;
	
	public Boolean canChange = true;
	
	// 出厂预设
	public ArrayList<PresetChildItem> fac_ItemArray = new ArrayList<PresetChildItem>();
	
	// 用户内部存储的预设
    public ArrayList<PresetChildItem> int_ItemArray = new ArrayList<PresetChildItem>();
    
    // u盘中的预设
    public ArrayList<PresetChildItem> usb_ItemArray = new ArrayList<PresetChildItem>();
    
 // 用户保存场景的数据及名称
    public ArrayList<String> en_scene_Setup_DataArray = new ArrayList<String>();
    public ArrayList<String> cn_scene_Setup_DataArray = new ArrayList<String>();

	// 用户保存场景的数据及名称
    // 内部场景
    public ArrayList<String> int_strings_en = new ArrayList<String>();
    // U盘场景
    public ArrayList<String> usb_strings_en = new ArrayList<String>();
    /**
     * Chinese counterparts of the internal and USB scene name lists.
     */
    public ArrayList<String> int_strings_cn = new ArrayList<String>();
    public ArrayList<String> usb_strings_cn = new ArrayList<String>();
    
    /**
     * A single entry reference that stays null until it is assigned.
     */
    public PresetChildItem presetChildItem;
	
}
