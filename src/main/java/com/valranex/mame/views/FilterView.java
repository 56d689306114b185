/*
 * Adds no drawing or input of its own and holds the game screen activity given to setActivity.
 */
package com.valranex.mame.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ellatec.megaman.MojoyMameActivity;

/**
 * Lies over the game's picture and carries the scanline or CRT filter as its background.
 */
public class FilterView extends View {
	protected MojoyMameActivity activity;

	public FilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActivity(MojoyMameActivity activity) {
		this.activity = activity;
	}
}
