/*
 * Public static flags, each set and read directly by the screens that share them.
 */
package com.valranex.mame.state;

/**
 * Flags shared by the menu, the game screen, the mall and the stage select.
 */
public final class GameState {
	public static boolean reviving;
	public static boolean inMall;
	public static boolean selectingStage;
	public static boolean startFromMenu;
}
