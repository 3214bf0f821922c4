package com.drameto.AppPro;

/**
 * Stored parameters of one PEQ band (the model side of the curve's PeqHandle).
 */
public class PeqHandleItem {

	public float freq; //Hz

	public float gain; //db

	/**
	 * Has no explicit default; like freq and gain, it is 0 until assigned.
	 */
	public float currentQ;

	/**
	 * shelf是否bypass
	 */
	public Boolean shelfByPass = false;

	/**
	 * Slope of the HPF/LPF band; the other bands keep the default.
	 */
	public KSEnum.Peq_WaveFilterType waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;

}
