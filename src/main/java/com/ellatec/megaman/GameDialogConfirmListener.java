package com.ellatec.megaman;

import android.content.DialogInterface;

final class GameDialogConfirmListener
	implements android.content.DialogInterface.OnClickListener
{
	final MojoyMameActivity activity;

	GameDialogConfirmListener(MojoyMameActivity paramMojoyMameActivity)
	{
		this.activity = paramMojoyMameActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// The app exit runs before the dialog is cancelled.
		this.activity.exitApp();
		paramDialogInterface.cancel();
	}
}
