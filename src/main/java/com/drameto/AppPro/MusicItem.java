package com.drameto.AppPro;

/**
 * One entry (file or folder) of the USB music list.
 */
public class MusicItem {

	/**
	 * Position in the list; used as the cell's view id and sent to play the file.
	 */
	public int musicIndex = 0;

	public String musicName = "";

	/**
	 * Boxed Boolean starting at false; assigning null breaks unboxing with an exception.
	 */
	public Boolean musicCheck = false;

	/**
	 * A folder ("../" or a name without an extension), not a file.
	 */
	public Boolean is_Dir = false;

}
