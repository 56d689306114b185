/*
 * One static flag, read by other classes through isLocked.
 */
package com.valranex.mame.input;

/**
 * While input is locked the engine keeps running when the game screen is paused.
 */
public final class InputState {
	static boolean locked = false;

	public static boolean isLocked() {
		return locked;
	}
}
