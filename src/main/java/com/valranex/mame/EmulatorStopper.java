/*
 * A Runnable that calls stopEmulation on the controller obtained from Emulator.mm.
 */
package com.valranex.mame;

final class EmulatorStopper implements Runnable {

	@Override
	public final void run() {
		Emulator.mm.getController().stopEmulation();
	}
}
