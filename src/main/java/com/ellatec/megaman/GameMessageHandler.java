/*
 * Handles numbered game events on the handler's thread. Message 1 shows the game-over overlay with
 * its relive cost text, once per arming of reliveReady. Message 2 removes the loading view,
 * resumes play, starts the relive timer, saves the stage, and clears GameState.reviving a second
 * later. Other codes are ignored.
 */
package com.ellatec.megaman;

import android.os.Handler;
import android.os.Message;

import com.valranex.mame.state.GameState;

final class GameMessageHandler extends Handler
{
	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			return;
		case 1:
			if (MojoyMameActivity.reliveReady)
			{
				// The flag is cleared before the null check, so a missing overlay still uses up
				// this arming.
				MojoyMameActivity.reliveReady = false;
				if (MojoyMameActivity.gameOverView != null)
				{
					MojoyMameActivity.setReliveCost();
					MojoyMameActivity.reliveGoldText.setText("2\uffe5");
					MojoyMameActivity.mameLayout.addView(MojoyMameActivity.gameOverView);
					MojoyMameActivity.gameOverShown = true;
				}
			}
			break;
		case 2:
			MojoyMameActivity.mameLayout.removeView(MojoyMameActivity.loadingView);
			MojoyMameActivity.resumeGame();
			MojoyMameActivity.startReliveTimer();
			MojoyMameActivity.saveStage();
			// reviving stays true for a second after the stage is saved, without blocking this
			// handler's (the main) thread.
			postDelayed(new Runnable()
			{
				@Override
				public final void run()
				{
					GameState.reviving = false;
				}
			}, 1000L);
			break;
		}
	}
}
