/*
 * Gives the two game-over buttons, resurrection and give up, a pressed image on touch down and
 * restores their normal image on touch up. Every event returns false, so the touch is never
 * consumed and the view's own click handling still runs.
 */
package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;

final class GameOverButtonTouchListener
	implements android.view.View.OnTouchListener
{
	final MojoyMameActivity activity;

	GameOverButtonTouchListener(MojoyMameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if ((view.getId() == R.id.gameover_resurrection) && (event.getAction() == MotionEvent.ACTION_DOWN))
			view.setBackgroundResource(R.drawable.death_button_after1);
		else if ((view.getId() == R.id.gameover_resurrection) && (event.getAction() == MotionEvent.ACTION_UP))
			view.setBackgroundResource(R.drawable.death_button_before1);
		else if ((view.getId() == R.id.gameover_give_up) && (event.getAction() == MotionEvent.ACTION_DOWN))
			view.setBackgroundResource(R.drawable.death_button_after);
		else if ((view.getId() == R.id.gameover_give_up) && (event.getAction() == MotionEvent.ACTION_UP))
			view.setBackgroundResource(R.drawable.death_button_before);
		return false;
	}
}
