/*
 * Confirm-button handler for a dialog: it asks the game activity to exit the app, then cancels the
 * dialog.
 */
package com.ellatec.megaman;

import android.content.DialogInterface;

final class GameDialogConfirmListener
	implements android.content.DialogInterface.OnClickListener
{
	final MojoyMameActivity activity;

	GameDialogConfirmListener(MojoyMameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.activity.exitApp();
		dialog.cancel();
	}
}
