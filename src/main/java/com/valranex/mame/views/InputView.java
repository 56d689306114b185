/*
 * Draws each entry of InputHandler.CONTROLS as a translucent circle, scaled the same way as
 * touchBit, so the drawn circles are where touches land.
 */
package com.valranex.mame.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ellatec.megaman.MojoyMameActivity;
import com.valranex.mame.input.InputHandler;

/**
 * The touch overlay: shows the on-screen controls where InputHandler looks for them.
 */
public class InputView extends View {
	protected MojoyMameActivity activity;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// An alpha of 90 out of 255 keeps the circles faint over the game.
		paint.setColor(Color.argb(90, 255, 255, 255));
	}

	public void setActivity(MojoyMameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (float[] control : InputHandler.CONTROLS)
			canvas.drawCircle(control[0] * getWidth(), control[1] * getHeight(), control[2] * getHeight(), paint);
	}
}
