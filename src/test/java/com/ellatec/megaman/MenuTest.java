/*
 * Checks the menu: the logo on first launch only, touch images on buttons, back leaving the app,
 * and gold stored in a form that does not show its number.
 */
package com.ellatec.megaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MenuTest extends AppTestBase {

	@Test
	public void firstLaunchShowsLogoThenMenu() {
		// The logo's animation would run the clock on by itself: frames come only with the clock.
		ShadowChoreographer.setPaused(true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(activity.findViewById(R.id.guide_picture));
		// At 400 ms the menu is not there yet, and by 500 ms it is, so the switch from the logo
		// happens between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertNull(activity.findViewById(R.id.bt_startgame));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(activity.findViewById(R.id.bt_startgame));
	}

	@Test
	public void laterLaunchShowsMenuAtOnceAndButtonsSwapImages() {
		MainActivity activity = launchMenu();
		ImageButton option = activity.findViewById(R.id.bt_option);
		touch(option, MotionEvent.ACTION_DOWN, 5);
		// Pressing swaps in the selected drawable, and releasing restores the normal one.
		assertEquals(R.drawable.optionselected, resId(option.getDrawable()));
		touch(option, MotionEvent.ACTION_UP, 5);
		assertEquals(R.drawable.optionnormal, resId(option.getDrawable()));
	}

	@Test
	public void backExitsThroughBillingAndMoreGamesReachesIt() {
		MainActivity activity = launchMenu();
		activity.findViewById(R.id.bt_moregame).performClick();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.isFinishing());
		// Leaving resets islogo to "0", unlike the "1" that launchMenu stores.
		assertEquals("0", context().getSharedPreferences("data", Context.MODE_PRIVATE).getString("islogo", null));
	}

	@Test
	public void goldIsStoredEncrypted() {
		launchMenu();
		MainActivity.saveGoldNum(120);
		assertEquals(120, MainActivity.getGoldNum());
		// No stored value may be the plain "120"; the number comes back only through getGoldNum.
		for (Object stored : MainActivity.prefs.getAll().values())
			assertNotEquals("120", stored);
	}
}
