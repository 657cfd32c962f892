/*
 * Stores one touch slot: its last position and whether it is down.
 */
package com.zaldenia.rsf;

public class MultiKey {

	public int x = 0, y = 0;
	public boolean status = false;

	/**
	 * Overwrites the position and pressed flag together.
	 */
	public void SetKey(int px, int py, boolean flag) {
		x = px;
		y = py;
		status = flag;
	}
}
