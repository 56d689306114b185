/*
 * Keeps two bit sets, one from hardware keys and one from touches on the drawn controls, and sends
 * their union as pad 0 after every event; pause clears both so that nothing stays held while the
 * screen is away.
 */
package com.valranex.mame.input;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ellatec.megaman.MojoyMameActivity;
import com.valranex.mame.Emulator;

/**
 * Turns keys and touches on the on-screen controls into pad 0's bits for the engine.
 */
public class InputHandler implements View.OnTouchListener, View.OnKeyListener {
	public static final long UP = 0x1, DOWN = 0x2, LEFT = 0x4, RIGHT = 0x8, FIRE = 0x10, JUMP = 0x20, START = 0x100;
	/**
	 * The on-screen controls: centre x and y as parts of the view's width and height, and the
	 * radius as a part of its height. The first is the D-pad.
	 */
	public static final float[][] CONTROLS = { { 0.17f, 0.72f, 0.22f }, { 0.70f, 0.80f, 0.10f },
			{ 0.86f, 0.70f, 0.10f }, { 0.50f, 0.12f, 0.07f } };
	/**
	 * Indexed like CONTROLS; the D-pad's entry is 0 because its bits come from the touch
	 * direction.
	 */
	static final long[] CONTROL_BITS = { 0, JUMP, FIRE, START };

	final MojoyMameActivity activity;
	/**
	 * Kept apart from touchBits so that lifting a finger does not release a held key, and the
	 * reverse.
	 */
	private long keyBits = 0;
	private long touchBits = 0;

	InputHandler(MojoyMameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unmapped keys give 0, which onKey uses to decline the event.
	 */
	static long keyBit(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_BUTTON_A:
			return FIRE;
		case KeyEvent.KEYCODE_BUTTON_B:
			return JUMP;
		case KeyEvent.KEYCODE_BUTTON_START:
		case KeyEvent.KEYCODE_ENTER:
			return START;
		}
		return 0;
	}

	/**
	 * The bits of the control under a point of a view of the given size.
	 */
	static long touchBit(float x, float y, int width, int height) {
		// The first control whose circle holds the point wins. In a 1000×500 view the D-pad centre
		// is (170, 360) with radius 110; a touch at (80, 360) has dx = -90 and dy = 0, lies
		// inside, and gives LEFT alone because 90 > 110/3.
		for (int i = 0; i < CONTROLS.length; i++) {
			float dx = x - CONTROLS[i][0] * width, dy = y - CONTROLS[i][1] * height;
			float r = CONTROLS[i][2] * height;
			if (dx * dx + dy * dy > r * r)
				continue;
			if (i > 0)
				return CONTROL_BITS[i];
			// The D-pad: the direction from its centre, with diagonals between the axes.
			long bits = 0;
			// Within a third of the radius of the centre an axis adds nothing, so the middle of
			// the D-pad sends 0.
			if (Math.abs(dy) > r / 3)
				bits |= dy < 0 ? UP : DOWN;
			if (Math.abs(dx) > r / 3)
				bits |= dx < 0 ? LEFT : RIGHT;
			return bits;
		}
		return 0;
	}

	private void send() {
		Emulator.setPadData(0, keyBits | touchBits);
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		long bit = keyBit(keyCode);
		// Back and other keys are left to the activity.
		if (bit == 0)
			return false;
		// Other actions, such as ACTION_MULTIPLE, leave the bits as they were, but the event is
		// still sent and consumed.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			keyBits |= bit;
		else if (event.getAction() == KeyEvent.ACTION_UP)
			keyBits &= ~bit;
		send();
		return true;
	}

	/**
	 * Every finger still down holds the control under it.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		// On ACTION_POINTER_UP the lifting finger is still in the event, so its index is skipped.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		// The bits are rebuilt from scratch on each event, so a finger that slides off a control
		// releases it.
		touchBits = 0;
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
			for (int i = 0; i < event.getPointerCount(); i++)
				if (i != lifted)
					touchBits |= touchBit(event.getX(i), event.getY(i), view.getWidth(), view.getHeight());
		send();
		return true;
	}

	public InputHandler getDeviceListener() {
		return this;
	}

	/**
	 * Releases every held input.
	 */
	public void pause() {
		keyBits = 0;
		touchBits = 0;
		send();
	}

	/**
	 * Sends the current state again.
	 */
	public void resume() {
		send();
	}
}
