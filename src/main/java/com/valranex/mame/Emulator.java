/*
 * Static bridge between the app and the native engine: emulate loads the library and starts the
 * thread that calls init, the game screen sends input and cheats through the natives, and the
 * engine reports game over back through a handler message.
 */
package com.valranex.mame;

import com.ellatec.megaman.MojoyMameActivity;

/**
 * The Java side of the native emulation engine. The engine library is loaded by emulate and runs
 * the game on EmulatorInitThread; the natives below are its calls.
 */
public class Emulator {
	/**
	 * Set by EmulatorInitThread once the engine has been started, and cleared if starting it fails.
	 */
	static boolean isEmulating = false;
	static MojoyMameActivity mm = null;

	public static boolean isEmulating() {
		return isEmulating;
	}

	public static void setMAME4all(MojoyMameActivity activity) {
		mm = activity;
	}

	/**
	 * Loads the engine library named by driverName and starts it with the ROM in romDir. The
	 * config and state folders sit under the ROM folder.
	 */
	public static void emulate(String libPath, String romDir, String driverName, String romName) {
		// The library is loaded before the thread starts because the native methods below resolve
		// against it.
		System.loadLibrary(driverName);
		// romDir must end with a separator: "/g/" gives "/g/cfg/" and "/g/sta/", the folders
		// EmulatorController.prepareEmulation creates.
		new EmulatorInitThread(romDir, romName, romDir + "cfg/", romDir + "sta/").start();
	}

	/**
	 * Called by the engine when the game is over: the game screen shows its game-over view.
	 */
	static void onGameOver() {
		// The message moves the view change onto the handler's thread instead of the caller's.
		MojoyMameActivity.messageHandler.sendEmptyMessage(1);
	}

	static native void init(String gamePath, String romName, String configPath, String stateDir);

	public static native void setPadData(int pad, long data);

	public static native void setCheatStatus(int slot, int status);

	public static native int getCheatDone();

	public static native int readMemByte(int cpu, int address);

	public static native void setValue(int key, int value);

	public static native void pause();

	public static native void resume();
}
