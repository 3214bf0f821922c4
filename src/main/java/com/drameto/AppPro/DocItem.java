package com.drameto.AppPro;

/**
 * One document in the USB document list of the player.
 */
public class DocItem {

	/**
	 * Full path on the device, sent back to play the document.
	 */
	public String fullDocUrl = "";

	public String docName = "";

	/**
	 * Position in the list.
	 */
	public int docIndex = 0;

	/**
	 * Boxed Boolean starting at false; a null assignment would make unboxing throw.
	 */
	public Boolean docCheck = false;

}
