package com.ellatec.megaman;

import android.content.DialogInterface;

final class DialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{
	final MojoyMameActivity activity;

	DialogCancelListener(MojoyMameActivity paramMojoyMameActivity)
	{
		this.activity = paramMojoyMameActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Only dismisses the dialog and leaves the activity as it is.
		paramDialogInterface.cancel();
	}
}
