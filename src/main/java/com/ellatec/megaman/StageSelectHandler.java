package com.ellatec.megaman;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class StageSelectHandler extends Handler
{
	final MojoyMameActivity activity;

	StageSelectHandler(MojoyMameActivity paramMojoyMameActivity)
	{
		this.activity = paramMojoyMameActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage)
	{
		// Every message opens stage select, whatever its what value. An exit animation of 0 means
		// none.
		Intent localIntent = new Intent(this.activity, SelectStageActivity.class);
		this.activity.startActivity(localIntent);
		this.activity.overridePendingTransition(R.anim.scale_in, 0);
	}
}
