package com.drameto.AppPro;

/**
 * One entry of the effect-type list that the device reports.
 */
public class EffectTypes_Item {

	/**
	 * Position in the list, sent as the effect number (shown one-based).
	 */
	public int effect_Index = 0;

	public String effect_name = "";

	/**
	 * Boxed Boolean starting at false; unboxing a null here throws.
	 */
	public Boolean check_on = false;

}
