/*
 * Button of the result dialogs built by SignInHandler.showMessage. Pressing it only cancels that
 * dialog, with nothing else triggered.
 */
package com.prinevik.reward;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
	final SignInHandler owner;
	ConfirmCancelListener(SignInHandler owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
