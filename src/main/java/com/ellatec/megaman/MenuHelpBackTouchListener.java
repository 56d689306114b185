package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.valranex.mame.HelpActivity;

/**
 * Back button for the help screen. It shows the pressed image on down, then restores the normal
 * image and finishes on up.
 */
final class MenuHelpBackTouchListener implements View.OnTouchListener
{
	final HelpActivity activity;
	private final ImageButton button;

	MenuHelpBackTouchListener(HelpActivity paramMenuHelpActivity, ImageButton paramImageButton)
	{
		this.activity = paramMenuHelpActivity;
		this.button = paramImageButton;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		boolean bool = true;
		// Down and up are consumed so the up follows the down. Other actions return false.
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			this.button.setBackgroundResource(R.drawable.backselected);
			break;
		case MotionEvent.ACTION_UP:
			this.button.setBackgroundResource(R.drawable.backnormal);
			this.activity.finish();
			break;
		default:
			bool = false;
			break;
		}
		return bool;
	}
}
