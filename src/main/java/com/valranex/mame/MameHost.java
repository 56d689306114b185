/*
 * Holds only the game screen activity it is constructed with.
 */
package com.valranex.mame;

import com.ellatec.megaman.MojoyMameActivity;

/**
 * The game screen that hosts the engine.
 */
public class MameHost {
	final MojoyMameActivity activity;

	public MameHost(MojoyMameActivity activity) {
		this.activity = activity;
	}
}
