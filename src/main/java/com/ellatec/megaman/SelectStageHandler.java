package com.ellatec.megaman;

import android.os.Handler;
import android.os.Message;

import com.valranex.mame.state.GameState;

final class SelectStageHandler extends Handler
{
	final SelectStageActivity activity;

	SelectStageHandler(SelectStageActivity paramSelectStageActivity)
	{
		this.activity = paramSelectStageActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage)
	{
		// Any message clears selectingStage, because its what value is not checked.
		GameState.selectingStage = false;
	}
}
