/*
 * On any message, opens the stage-selection screen from the game activity. The entering screen
 * uses the scale_in animation and the leaving screen uses none.
 */
package com.ellatec.megaman;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class StageSelectHandler extends Handler
{
	final MojoyMameActivity activity;

	StageSelectHandler(MojoyMameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		Intent intent = new Intent(this.activity, SelectStageActivity.class);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.scale_in, 0);
	}
}
