/*
 * Caches three display settings parsed from string preferences and reloads them on resume; the ROM
 * folder and the ROM file are read fresh from preferences on every call.
 */
package com.valranex.mame.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellatec.megaman.MojoyMameActivity;

import java.io.File;

/**
 * The game screen's settings, from the default preferences. They are read again on resume, since
 * they may have changed while the screen was away.
 */
public class SettingsHelper {
	final MojoyMameActivity activity;
	private int videoMode;
	private int primaryFilter;
	private int secondaryFilter;

	public SettingsHelper(MojoyMameActivity activity) {
		this.activity = activity;
		load();
	}

	private void load() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// 1 is the plain software view and filter 1 is no filter.
		videoMode = Integer.parseInt(prefs.getString("PREF_VIDEO_MODE", "1"));
		primaryFilter = Integer.parseInt(prefs.getString("PREF_PORTRAIT_FILTER", "1"));
		secondaryFilter = Integer.parseInt(prefs.getString("PREF_LANDSCAPE_FILTER", "1"));
	}

	public int getVideoMode() {
		return videoMode;
	}

	public int getPrimaryFilter() {
		return primaryFilter;
	}

	public int getSecondaryFilter() {
		return secondaryFilter;
	}

	/**
	 * The ROM folder that the game screen commits as PREF_ROMsDIR.
	 */
	String getRomsDir() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_ROMsDIR", null);
	}

	/**
	 * The ROM file in the PREF_ROMsDIR folder, or null when there is none.
	 */
	public String getRomToLoad() {
		String dir = getRomsDir();
		// A missing preference, a path that is not a folder or an I/O error each give a null
		// array, and so a null result.
		File[] files = dir == null ? null : new File(dir).listFiles();
		if (files != null)
			for (File file : files)
				if (file.isFile())
					return file.getName();
		return null;
	}

	public void onActivityPause() {
		// Nothing is held while the screen is away.
	}

	public void onActivityResume() {
		load();
	}
}
