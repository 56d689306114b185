package com.ellatec.megaman;

import android.os.Message;

import com.valranex.mame.Emulator;

final class CheatPollThread extends Thread
{
	final MojoyMameActivity activity;

	CheatPollThread(MojoyMameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		try
		{
			// The loop runs while waitingForGame is true. Clearing it after posting ends the thread,
			// so type-2 is posted at most once. If counter starts at 0, the 220-tick threshold at
			// 60 ms per tick needs about 13 seconds.
			while (this.activity.waitingForGame)
			{
				int cheatDone = Emulator.getCheatDone();
				this.activity.counter++;
				if ((cheatDone == 1) && (Emulator.readMemByte(0, 16712400) == 1) && (this.activity.counter > 220))
				{
					this.activity.waitingForGame = false;
					Message message = new Message();
					message.what = 2;
					MojoyMameActivity.messageHandler.sendMessage(message);
				}
				Thread.sleep(60L);
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
