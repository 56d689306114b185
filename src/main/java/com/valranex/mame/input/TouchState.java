/*
 * One public static flag, written and read directly by other classes.
 */
package com.valranex.mame.input;

/**
 * Set when a stage has been chosen on the stage select.
 */
public final class TouchState {
	public static boolean stageChanged;
}
