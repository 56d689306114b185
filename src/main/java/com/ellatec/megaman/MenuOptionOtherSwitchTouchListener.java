/*
 * Touch handler for the options switch bound to smoothEnabled. Touch down previews the current
 * state with the selected on or off image. Touch up sets the state from where the finger lifts,
 * shows the normal image and passes the flag to setSmoothEnabled.
 */
package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class MenuOptionOtherSwitchTouchListener implements View.OnTouchListener
{
	final MenuOptionActivity activity;
	private final ImageButton button;

	MenuOptionOtherSwitchTouchListener(MenuOptionActivity activity, ImageButton button)
	{
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean consumed = true;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (this.activity.smoothEnabled)
				this.button.setImageResource(R.drawable.openselected);
			else
				this.button.setImageResource(R.drawable.closeselected);
			break;
		case MotionEvent.ACTION_UP:
			// The lift point alone decides the state, whatever it was before: x 30 turns smoothing
			// off, x 55 or more turns it on.
			if (event.getX() < 55.0F)
			{
				this.activity.smoothEnabled = false;
				this.button.setImageResource(R.drawable.closenormal);
			}
			else
			{
				this.activity.smoothEnabled = true;
				this.button.setImageResource(R.drawable.opennormal);
			}
			this.activity.setSmoothEnabled(this.activity.smoothEnabled);
			break;
		default:
			consumed = false;
			break;
		}
		return consumed;
	}
}
