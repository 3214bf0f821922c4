/*
 * Holds one preset entry: its source type, name, check flag, the preset number to load and its
 * list position.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.PresetChildType;

public class PresetChildItem {
	
	public PresetChildType childType = PresetChildType.PresetChildType_Fac;

	public String name = "fac+int_usb";
	
	public Boolean check = false;
	
	public int presetIndex = 0;//加载的预设编号
	
	public int  cell_index = 0;//preset item 的编号
	
}
