/*
 * Drives the pause menu of a running game into stage selection and into the mall, checking the
 * cheat slots the app sets through ShadowEmulator. fromPauseMenu starts the game, clicks a
 * pause-menu item and returns the Intent the game started. It keeps the controller in
 * gameController, so openMall can pause the game activity and a test can resume it later. The mall
 * tests set the billing flag in cn.cmgame.billing.b.e or the gold count before tapping rows, then
 * read cheats, gold, drawables and the dialogs that show.
 */
package com.ellatec.megaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvarel.DesCipher;
import com.valranex.mame.ShadowEmulator;
import com.valranex.mame.state.GameState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class StageMallTest extends AppTestBase {

	/**
	 * Set by fromPauseMenu; the game activity must stay reachable so its pause and resume can be
	 * driven while the mall is open.
	 */
	private ActivityController<MojoyMameActivity> gameController;

	private Intent fromPauseMenu(int item) throws Exception {
		gameController = startGame(true);
		pauseMenu();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
		// The next started activity is read from the game activity, so the menu click must have
		// started one.
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void stagesUpToSavedArePlayableAndChoosingOneSetsItsCheat() throws Exception {
		// With STAGE_KEY at 2, stages 0 to 2 are playable and only stages 3 to 7 use the
		// stage_no_select background; for i = 3 the expected value is true.
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("STAGE_KEY", 2).commit();
		Intent intent = fromPauseMenu(1);
		SelectStageActivity select = Robolectric.buildActivity(SelectStageActivity.class, intent).setup().get();
		for (int i = 0; i < 8; i++)
			assertEquals("stage " + i, i > 2, R.drawable.stage_no_select == resId(select.stageButtons[i].getBackground()));
		// Both a down and an up touch are sent, and the cheat, finishing, unpause and pauseView
		// checks are made only after the up.
		touch(select.stageButtons[1], MotionEvent.ACTION_DOWN, 5);
		touch(select.stageButtons[1], MotionEvent.ACTION_UP, 5);
		assertEquals(1, ShadowEmulator.getCheat(251));
		assertTrue(select.isFinishing());
		assertFalse(ShadowEmulator.isPaused());
		// Choosing a stage must also detach the pause overlay, not only resume the emulator.
		assertNull(MojoyMameActivity.pauseView.getParent());
	}

	private MallActivity openMall() throws Exception {
		Intent intent = fromPauseMenu(2);
		assertTrue(GameState.inMall);
		// The game activity is paused here, as the covering mall would cause; a later test expects
		// the emulator to stay paused after back until this controller resumes it.
		gameController.pause();
		return Robolectric.buildActivity(MallActivity.class, intent).setup().get();
	}

	private static View rowButton(MallActivity mall, int row) {
		ListView list = mall.findViewById(R.id.mall_list);
		// A null convertView makes the adapter build a new row, so each call shows the current
		// state; that is why the first mall test fetches row 0 again after the click.
		return list.getAdapter().getView(row, null, list).findViewById(R.id.mall_infinite_ammo_button);
	}

	@Test
	public void paidItemTurnsCheatOnTapTurnsItOffAndBackResumesPlay() throws Exception {
		MallActivity mall = openMall();
		// In the e class shown here, this makes every purchase callback report paid.
		cn.cmgame.billing.b.e.setPaidForTest(true);
		rowButton(mall, 0).performClick();
		assertEquals(1, ShadowEmulator.getCheat(10));
		View active = rowButton(mall, 0);
		// The active item shows mall_button_props_after, and a second tap on it clears cheat 10
		// again.
		assertEquals(R.drawable.mall_button_props_after, resId(active.getBackground()));
		active.performClick();
		assertEquals(0, ShadowEmulator.getCheat(10));

		// Back finishes the mall but leaves the emulator paused; only resuming the game activity
		// unpauses it and removes pauseView.
		mall.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(mall.isFinishing());
		assertTrue(ShadowEmulator.isPaused());
		gameController.resume();
		assertFalse(ShadowEmulator.isPaused());
		assertNull(MojoyMameActivity.pauseView.getParent());
	}

	@Test
	public void unpaidItemShowsFailureAndNoCheat() throws Exception {
		MallActivity mall = openMall();
		rowButton(mall, 1).performClick();
		AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
		// Without the paid flag the purchase fails, the billing-failure alert shows, and cheat 31
		// for row 1 stays 0.
		assertEquals("计费失败", shadowOf(failure).getMessage().toString());
		assertEquals(0, ShadowEmulator.getCheat(31));
	}

	private static void buyFirstFood(MallActivity mall) {
		touch(mall.findViewById(R.id.mall_button_food), MotionEvent.ACTION_DOWN, 5);
		ListView list = mall.findViewById(R.id.mall_list);
		// The first food row is chosen by position alone, with no row view, before the buy button
		// is pressed.
		list.performItemClick(null, 0, 0);
		mall.findViewById(R.id.mall_props_button).performClick();
	}

	@Test
	public void enoughGoldBuysFoodAndSavesTheRest() throws Exception {
		MallActivity mall = openMall();
		MainActivity.saveGoldNum(200);
		buyFirstFood(mall);
		// From 200 gold the first food leaves 20, so it costs 180; the next test starts from 100,
		// which is short of that.
		assertEquals(20, MainActivity.getGoldNum());
		// The purchase sets all 18 slots from 24 to 41 to 1.
		for (int slot = 24; slot < 42; slot++)
			assertEquals(1, ShadowEmulator.getCheat(slot));
		ListView list = mall.findViewById(R.id.mall_list);
		ImageView chosen = list.getAdapter().getView(0, null, list).findViewById(R.id.mall_food_button);
		assertEquals(R.drawable.mall_food_button_after, resId(chosen.getDrawable()));
		// a stored value that is not DesCipher's text reads as null, not as a crash
		assertNull(DesCipher.decrypt("goldnum"));
	}

	@Test
	public void tooLittleGoldLeadsToRecharge() throws Exception {
		MallActivity mall = openMall();
		MainActivity.saveGoldNum(100);
		buyFirstFood(mall);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("金币不足!请冲值", shadowOf(dialog).getMessage().toString());
		// A failed buy leaves the gold and cheat 24 untouched, and the dialog's positive button
		// then starts ChargeActivity from the mall.
		assertEquals(100, MainActivity.getGoldNum());
		assertEquals(0, ShadowEmulator.getCheat(24));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(ChargeActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
	}
}
