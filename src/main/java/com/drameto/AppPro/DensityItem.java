package com.drameto.AppPro;

/**
 * Send-throttle state for one kind of slider packet (KSSendData).
 */
public class DensityItem {

	/**
	 * Send the next value at once instead of throttling it.
	 */
	public boolean mustSendChangeValue = false;

	/**
	 * The throttle is armed; values wait for the timer.
	 */
	public boolean sendWaitOn = false;

	/**
	 * Newest command held back, sent when the throttle expires (null when none).
	 */
	public String lastSendFullCom = null;

	/**
	 * Timer ticks since the throttle was armed.
	 */
	public int repeatCount = 0;

}
