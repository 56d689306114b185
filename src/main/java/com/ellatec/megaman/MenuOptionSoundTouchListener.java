/*
 * Touch handler for the sound switch on the options screen. Down previews the current state with
 * the selected image and applies that state's volume again. Up chooses on or off from where the
 * finger lifts, updates the image and volume, and passes the new flag to setAudioEnabled.
 */
package com.ellatec.megaman;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Sound switch. It sets the music stream's volume, with a feedback sound when the volume changes.
 */
final class MenuOptionSoundTouchListener implements View.OnTouchListener
{
	final MenuOptionActivity activity;
	private final ImageButton button;

	MenuOptionSoundTouchListener(MenuOptionActivity activity, ImageButton button)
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
			if (this.activity.audioEnabled)
			{
				this.button.setImageResource(R.drawable.openselected);
				this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_PLAY_SOUND);
			}
			else
			{
				this.button.setImageResource(R.drawable.closeselected);
				this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
			}
			break;
		case MotionEvent.ACTION_UP:
			// touches on the left half of the switch turn it off
			if (event.getX() < 55.0F)
			{
				this.activity.audioEnabled = false;
				this.button.setImageResource(R.drawable.closenormal);
				this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
			}
			else
			{
				// At x 55 or beyond, for example 80, the switch turns on and the volume is set to
				// 100, whatever the previous state was.
				this.activity.audioEnabled = true;
				this.button.setImageResource(R.drawable.opennormal);
				this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_PLAY_SOUND);
			}
			this.activity.setAudioEnabled(this.activity.audioEnabled);
			break;
		default:
			// Move and cancel return false and leave the image and volume as the down event set
			// them.
			consumed = false;
			break;
		}
		return consumed;
	}
}
