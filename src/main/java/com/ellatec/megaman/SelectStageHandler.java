/*
 * Handler that clears GameState.selectingStage on any message; the message's code and contents are
 * ignored.
 */
package com.ellatec.megaman;

import android.os.Handler;
import android.os.Message;

import com.valranex.mame.state.GameState;

final class SelectStageHandler extends Handler
{
	final SelectStageActivity activity;

	SelectStageHandler(SelectStageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		GameState.selectingStage = false;
	}
}
