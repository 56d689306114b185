package com.ellatec.megaman;

import com.valranex.mame.Emulator;
import com.valranex.mame.input.InputHandler;

/**
 * Holds START on pad 0 for 500 ms, then clears it to 0.
 */
final class PadPressThread extends Thread
{
	@Override
	public final void run()
	{
		Emulator.setPadData(0, InputHandler.START);
		try
		{
			Thread.sleep(500L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		Emulator.setPadData(0, 0L);
	}
}
