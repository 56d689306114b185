/*
 * Positive button of the claim confirmation dialog. It posts state 0 to the owning handler, which
 * starts sign-in, then cancels the dialog.
 */
package com.prinevik.reward;

import android.content.DialogInterface;

final class ClaimClickListener implements DialogInterface.OnClickListener {

	final SignInHandler owner;

	ClaimClickListener(SignInHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.sendState(0);
		dialog.cancel();
	}

}
