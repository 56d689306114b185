/*
 * Back button for the about screen: touch down shows the selected image, and touch up restores the
 * normal image and finishes the activity. Down and up are consumed, while other actions such as
 * move or cancel return false.
 */
package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class MenuAboutBackTouchListener implements View.OnTouchListener
{
	final MenuAboutActivity activity;
	private final ImageButton button;

	MenuAboutBackTouchListener(MenuAboutActivity activity, ImageButton button)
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
			this.button.setBackgroundResource(R.drawable.backselected);
			break;
		case MotionEvent.ACTION_UP:
			this.button.setBackgroundResource(R.drawable.backnormal);
			this.activity.finish();
			break;
		default:
			consumed = false;
			break;
		}
		return consumed;
	}
}
