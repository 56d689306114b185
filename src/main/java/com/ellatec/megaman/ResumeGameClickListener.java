/*
 * Resume button: it restarts emulation, removes the pause overlay, resumes the game through the
 * activity and clears pauseRequested.
 */
package com.ellatec.megaman;

import android.view.View;

import com.valranex.mame.Emulator;

final class ResumeGameClickListener implements View.OnClickListener
{
	final MojoyMameActivity activity;

	ResumeGameClickListener(MojoyMameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Emulator.resume();
		MojoyMameActivity.mameLayout.removeView(MojoyMameActivity.pauseView);
		MojoyMameActivity.resumeGame();
		MojoyMameActivity.pauseRequested = false;
	}
}
