/*
 * Calls Emulator.init with the four given paths on its own thread. It sets Emulator.isEmulating to
 * true first and resets it to false only if init throws an Exception; a normal return leaves it
 * true.
 */
package com.valranex.mame;

final class EmulatorInitThread extends Thread {

	private final String gamePath;
	private final String romName;
	private final String configPath;
	private final String stateDir;

	EmulatorInitThread(String gamePath, String romName, String configPath, String stateDir) {
		this.gamePath = gamePath;
		this.romName = romName;
		this.configPath = configPath;
		this.stateDir = stateDir;
	}
	@Override
	public final void run() {
		Emulator.isEmulating = true;
		
		try {
			Emulator.init(
					gamePath,
					romName,
					configPath,
					stateDir
					);
		} catch (Exception e) {
			Emulator.isEmulating = false;
		}
	}
}
