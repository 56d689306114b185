package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the resurrection and give-up button images between their pressed and released forms on
 * down and up.
 */
final class GameOverButtonTouchListener
	implements android.view.View.OnTouchListener
{
	final MojoyMameActivity activity;

	GameOverButtonTouchListener(MojoyMameActivity paramMojoyMameActivity)
	{
		this.activity = paramMojoyMameActivity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		if ((paramView.getId() == R.id.gameover_resurrection) && (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN))
			paramView.setBackgroundResource(R.drawable.death_button_after1);
		else if ((paramView.getId() == R.id.gameover_resurrection) && (paramMotionEvent.getAction() == MotionEvent.ACTION_UP))
			paramView.setBackgroundResource(R.drawable.death_button_before1);
		else if ((paramView.getId() == R.id.gameover_give_up) && (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN))
			paramView.setBackgroundResource(R.drawable.death_button_after);
		else if ((paramView.getId() == R.id.gameover_give_up) && (paramMotionEvent.getAction() == MotionEvent.ACTION_UP))
			paramView.setBackgroundResource(R.drawable.death_button_before);
		// Returning false leaves the event unconsumed, so each button's own click handling still
		// runs.
		return false;
	}
}
