/*
 * Creates the ROM folder and the engine's cfg and sta subfolders from the ROM folder preference,
 * reports the orientation as a display mode, and resumes play when the help screen returns.
 */
package com.valranex.mame.helper;

import android.content.res.Configuration;

import com.ellatec.megaman.MojoyMameActivity;
import com.valranex.mame.Emulator;

import java.io.File;

/**
 * Gets the ROM folder and the engine's folders ready, and follows the game screen's display.
 */
public class EmulatorController {
	final MojoyMameActivity activity;
	String romToUse;

	public EmulatorController(MojoyMameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes sure the ROM folder exists, so the player can put the ROM into it.
	 */
	public void setup() {
		// Needs PREF_ROMsDIR to be set, since a null path makes the File constructor throw
		// NullPointerException; mkdirs leaves an existing folder as it is.
		new File(activity.getSettings().getRomsDir()).mkdirs();
	}

	/**
	 * The engine keeps its config and state in these folders under the ROM folder.
	 */
	public void prepareEmulation() {
		String romsDir = activity.getSettings().getRomsDir();
		new File(romsDir, "cfg").mkdirs();
		new File(romsDir, "sta").mkdirs();
	}

	public String getLibraryPath() {
		return activity.getApplicationInfo().nativeLibraryDir;
	}

	public void useRom(String rom) {
		romToUse = rom;
	}

	/**
	 * 1 in portrait, 2 in landscape.
	 */
	public int getDisplayMode() {
		// A square or undefined orientation also gives 1.
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
	}

	/**
	 * Back from the help screen, play resumes.
	 */
	public void handleActivityResult(int requestCode) {
		// Other request codes are ignored, and the result code is not checked.
		if (requestCode == DialogManager.HELP_REQUEST)
			MojoyMameActivity.resumeGame();
	}

	public void stopEmulation() {
		// The engine is paused before the screen finishes, so it does not keep running with
		// nothing on screen.
		Emulator.pause();
		activity.finish();
	}
}
