/*
 * Checks the option, about and recharge screens, mostly by sending a touch down then up at a
 * chosen x and reading back preferences, the music volume and drawables.
 */
package com.ellatec.megaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTestBase {

	/**
	 * A full press at x, with y fixed at 10 by touch.
	 */
	private static void release(View view, float x) {
		touch(view, MotionEvent.ACTION_DOWN, x);
		touch(view, MotionEvent.ACTION_UP, x);
	}

	@Test
	public void optionSwitchIsSavedAndShownNextTime() {
		MenuOptionActivity options = Robolectric.buildActivity(MenuOptionActivity.class).setup().get();
		// x = 20 is left of 55, so the switch turns off.
		release(options.findViewById(R.id.bt_vibrate), 20);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context());
		assertFalse(prefs.getBoolean("PREF_VIBRATE", true));

		// A new screen reads the saved value and shows the off image.
		options = Robolectric.buildActivity(MenuOptionActivity.class).setup().get();
		assertEquals(R.drawable.closenormal, resId(((ImageButton) options.findViewById(R.id.bt_vibrate)).getDrawable()));
	}

	@Test
	public void releaseLeftOf55TurnsOffElseOnAndSoundSetsMusicVolume() {
		MenuOptionActivity options = Robolectric.buildActivity(MenuOptionActivity.class).setup().get();
		AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context());
		View sound = options.findViewById(R.id.bt_video);
		// 54.9 and 55 sit on either side of the split: below 55 a switch turns off, and at 55 or
		// above it turns on.
		release(sound, 54.9f);
		assertFalse(prefs.getBoolean("PREF_AUDIO", true));
		// Turning sound off sets the music stream volume to 0, and turning it on raises it above
		// 0.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		release(sound, 55);
		assertTrue(prefs.getBoolean("PREF_AUDIO", false));
		assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
		release(options.findViewById(R.id.bt_smooth), 80);
		assertTrue(prefs.getBoolean("PREF_LANDSCAPE_BITMAP_FILTERING", false));
	}

	private static boolean showsText(View view, CharSequence text) {
		// Depth-first search of the view tree for a TextView showing exactly the given text.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (showsText(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void aboutShowsTextAndBackCloses() {
		MenuAboutActivity about = Robolectric.buildActivity(MenuAboutActivity.class).setup().get();
		assertTrue(showsText(about.findViewById(R.id.main_layout), about.getString(R.string.about_text)));
		View back = about.findViewById(R.id.bt_aboutback);
		touch(back, MotionEvent.ACTION_DOWN, 5);
		assertEquals(R.drawable.backselected, resId(back.getBackground()));
		touch(back, MotionEvent.ACTION_UP, 5);
		assertTrue(about.isFinishing());
	}

	@Test
	public void rechargeBackCloses() {
		// The menu is launched first so that the state it sets up exists before the recharge
		// screen opens.
		launchMenu();
		ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
		View back = charge.findViewById(R.id.rechargeable_back);
		touch(back, MotionEvent.ACTION_DOWN, 5);
		assertEquals(R.drawable.sharing_back1, resId(back.getBackground()));
		touch(back, MotionEvent.ACTION_UP, 5);
		assertEquals(R.drawable.sharing_back, resId(back.getBackground()));
		// idle runs posted work before isFinishing is checked.
		idle();
		assertTrue(charge.isFinishing());
	}
}
