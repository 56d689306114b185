/*
 * Creates an InputHandler for the game screen, whose constructor is package-private.
 */
package com.valranex.mame.input;

import com.ellatec.megaman.MojoyMameActivity;

public final class InputHandlerFactory {
	public static InputHandler create(MojoyMameActivity activity) {
		return new InputHandler(activity);
	}
}
