package com.ellatec.megaman;

import android.app.Instrumentation;
import android.view.KeyEvent;

/**
 * Holds the M key down for half a second. It runs on its own thread because sendKeySync may not
 * be called from the main thread.
 */
final class KeySendThread extends Thread
{
	@Override
	public final void run()
	{
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.sendKeySync(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M));
		try
		{
			Thread.sleep(500L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		instrumentation.sendKeySync(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_M));
	}
}
