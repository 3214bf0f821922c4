package com.drameto.AppPro;

/**
 * One mute group: number, name, mute state and whether it is the selected group.
 */
public class MuteGroupItem {

	/**
	 * Zero-based group number (shown one-based).
	 */
	public int groupNum = 0;

	public String groupName = "";

	/**
	 * Boxed Boolean starting at false; unboxing throws if it is set to null.
	 */
	public Boolean groupMuteOn = false;

	/**
	 * The group currently selected on the mute-group page.
	 */
	public Boolean checkOnMe = false;

}
