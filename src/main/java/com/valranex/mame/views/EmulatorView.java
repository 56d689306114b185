/*
 * Holds the game screen activity and makes itself focusable, in touch mode as well, so that it can
 * take focus and receive key events.
 */
package com.valranex.mame.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ellatec.megaman.MojoyMameActivity;

/**
 * The view the engine draws the game's frames to; it takes the keys for the game.
 */
public class EmulatorView extends View {
	protected MojoyMameActivity activity;

	public EmulatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setActivity(MojoyMameActivity activity) {
		this.activity = activity;
		// Focus is requested once the activity is set, so keys reach this view from the start.
		requestFocus();
	}
}
