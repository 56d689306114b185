/*
 * Dialog click handler that closes its dialog by cancelling it, whichever button was pressed.
 */
package com.ellatec.megaman;

import android.content.DialogInterface;

final class DialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{
	final MojoyMameActivity activity;

	DialogCancelListener(MojoyMameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
