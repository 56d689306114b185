package com.ellatec.megaman;

import com.valranex.mame.Emulator;

/**
 * Holds pad 0 at 256 for 500 ms, then clears it to 0.
 */
final class PadPressThread extends Thread
{
	@Override
	public final void run()
	{
		Emulator.setPadData(0, 256L);
		try
		{
			Thread.sleep(500L);
		}
		catch (InterruptedException localInterruptedException)
		{
			localInterruptedException.printStackTrace();
		}
		Emulator.setPadData(0, 0L);
	}
}
