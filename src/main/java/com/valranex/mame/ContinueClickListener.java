/*
 * Closes the help screen with RESULT_OK; the result is set before finish so that the caller
 * receives it.
 */
package com.valranex.mame;

import android.app.Activity;
import android.view.View;

/**
 * Continue on the help screen: back to the game, which resumes play.
 */
final class ContinueClickListener implements View.OnClickListener {
	final HelpActivity activity;

	ContinueClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
