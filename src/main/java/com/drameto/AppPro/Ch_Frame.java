package com.drameto.AppPro;

/**
 * One block of the device's channel layout: a channel type and the string ids of its channel names.
 */
public class Ch_Frame {

	/**
	 * ChannelType_None, with the empty chTypeArray, means a block without channels.
	 */
	public KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_None;

	/**
	 * R.string ids of the channel names in this block, one per channel.
	 */
	public int[] chTypeArray = new int[0];

}
