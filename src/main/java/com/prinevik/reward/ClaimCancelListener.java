/*
 * Negative button of the claim confirmation dialog. It only cancels the dialog and never touches
 * the owning handler.
 */
package com.prinevik.reward;

import android.content.DialogInterface;

final class ClaimCancelListener implements DialogInterface.OnClickListener {

	final SignInHandler owner;

	ClaimCancelListener(SignInHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
