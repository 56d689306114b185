package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Sound switch. Stream 3 is the music stream, and flag 4 plays a feedback sound when the volume
 * changes.
 */
final class MenuOptionSoundTouchListener implements View.OnTouchListener
{
	final MenuOptionActivity activity;
	private final ImageButton button;

	MenuOptionSoundTouchListener(MenuOptionActivity paramMenuOptionActivity, ImageButton paramImageButton)
	{
		this.activity = paramMenuOptionActivity;
		this.button = paramImageButton;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		boolean bool = true;
		switch (paramMotionEvent.getAction())
		{
		// On press, the pressed image follows the current setting and the current volume is
		// applied again before any change.
		case 0:
			if (this.activity.audioEnabled)
			{
				this.button.setImageResource(R.drawable.openselected);
				this.activity.audioManager.setStreamVolume(3, 100, 4);
			}
			else
			{
				this.button.setImageResource(R.drawable.closeselected);
				this.activity.audioManager.setStreamVolume(3, 0, 4);
			}
			break;
		case 1:
			// touches on the left half of the switch turn it off
			if (paramMotionEvent.getX() < 55.0F)
			{
				this.activity.audioEnabled = false;
				this.button.setImageResource(R.drawable.closenormal);
				this.activity.audioManager.setStreamVolume(3, 0, 4);
			}
			else
			{
				this.activity.audioEnabled = true;
				this.button.setImageResource(R.drawable.opennormal);
				this.activity.audioManager.setStreamVolume(3, 100, 4);
			}
			// The activity receives the new state only after the image and volume are set.
			this.activity.setAudioEnabled(this.activity.audioEnabled);
			break;
		default:
			bool = false;
			break;
		}
		return bool;
	}
}
