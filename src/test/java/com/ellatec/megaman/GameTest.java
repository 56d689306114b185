/*
 * Drives the game screen through the menu and reads the engine's calls back through
 * ShadowEmulator: start with and without a ROM, readiness, pause and resume, input bits, game
 * over, revival through billing, and the help screen's round trip.
 */
package com.ellatec.megaman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valranex.mame.HelpActivity;
import com.valranex.mame.ShadowEmulator;
import com.valranex.mame.helper.DialogManager;
import com.valranex.mame.input.InputHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.InputStream;
import java.util.Scanner;

public class GameTest extends AppTestBase {

	@Test
	public void romStartsEngineWithItsFolderAndName() throws Exception {
		startGame(true);
		String dir = gameDir();
		// The ROM name arrives without its .zip extension, and the state folders are built on the
		// ROM folder's trailing slash.
		assertArrayEquals(new String[] { dir, "megaman", dir + "cfg/", dir + "sta/" }, ShadowEmulator.getInitArgs());
		// -1 means no no-ROM dialog is pending.
		assertEquals(-1, DialogManager.pendingDialogId);
	}

	@Test
	public void withoutRomDialog9SaysWhereItGoesAndOkLeaves() throws Exception {
		startGame(false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(9, DialogManager.pendingDialogId);
		assertTrue(shadowOf(dialog).getMessage().toString().contains(gameDir()));
		// Without a ROM the engine has not been started.
		assertNull(ShadowEmulator.getInitArgs());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click is delivered through a handler message, so the looper must run before
		// the screen shows as finishing.
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void gameReadyRemovesLoadingPressesStartAndSavesStage() throws Exception {
		startGame(true);
		assertSame(MojoyMameActivity.mameLayout, MojoyMameActivity.loadingView.getParent());
		// These values end the game screen's wait; await then waits for waitingForGame to clear
		// and runs what the wait posted.
		game.counter = 221;
		ShadowEmulator.writeMemByte(16712400, 1);
		await(() -> !game.waitingForGame);
		assertNull(MojoyMameActivity.loadingView.getParent());
		assertTrue(ShadowEmulator.getPad0History().contains(InputHandler.START));
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(game).getInt("STAGE_KEY", -1));
	}

	@Test
	public void backPausesWithMenuAndTappingOverlayResumes() throws Exception {
		startGame(true);
		pauseMenu();
		assertTrue(ShadowEmulator.isPaused());
		assertSame(MojoyMameActivity.mameLayout, MojoyMameActivity.pauseView.getParent());
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		// The menu is cancelled first, so the overlay's click alone is what resumes play.
		menu.cancel();
		MojoyMameActivity.pauseView.performClick();
		assertFalse(ShadowEmulator.isPaused());
		assertNull(MojoyMameActivity.pauseView.getParent());
	}

	@Test
	public void leavingAndComingBackShowsOverlay() throws Exception {
		ActivityController<MojoyMameActivity> controller = startGame(true);
		controller.pause().stop();
		assertTrue(ShadowEmulator.isPaused());
		// Coming back does not resume the engine: the overlay waits for the player's tap.
		controller.restart().start().resume();
		assertSame(MojoyMameActivity.mameLayout, MojoyMameActivity.pauseView.getParent());
		assertTrue(ShadowEmulator.isPaused());
	}

	@Test
	public void keysAndTouchesBecomePadBits() throws Exception {
		startGame(true);
		game.getEmulatorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(InputHandler.RIGHT, ShadowEmulator.getPad0());
		game.getEmulatorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(0, ShadowEmulator.getPad0());

		android.view.View input = game.getInputView();
		float[] dpad = InputHandler.CONTROLS[0];
		// The point is 0.8 of the radius left of the D-pad centre, at the centre's height, so dx =
		// -0.8r and dy = 0 and only LEFT is set.
		float x = dpad[0] * input.getWidth() - dpad[2] * input.getHeight() * 0.8f, y = dpad[1] * input.getHeight();
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		input.dispatchTouchEvent(down);
		assertEquals(InputHandler.LEFT, ShadowEmulator.getPad0());
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
		input.dispatchTouchEvent(up);
		// ACTION_UP clears every touch bit.
		assertEquals(0, ShadowEmulator.getPad0());
	}

	@Test
	public void gameOverGiveUpConfirmExits() throws Exception {
		startGame(true);
		ShadowEmulator.reportGameOver();
		// The game-over report reaches the screen as a handler message, so idle must run before
		// the view appears.
		idle();
		assertSame(MojoyMameActivity.mameLayout, MojoyMameActivity.gameOverView.getParent());
		assertEquals("2\uffe5", ((TextView) MojoyMameActivity.gameOverView.findViewById(R.id.tv_relivegold)).getText().toString());
		MojoyMameActivity.gameOverView.findViewById(R.id.gameover_give_up).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("系统提示", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
		// Giving up both finishes the screen and kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void reviveUnpaidFailsAndPaidTakes30GoldAndPressesStart() throws Exception {
		startGame(true);
		MainActivity.saveGoldNum(100);
		ShadowEmulator.reportGameOver();
		idle();
		MojoyMameActivity.gameOverView.findViewById(R.id.gameover_resurrection).performClick();
		// Unpaid, the revival fails with a message and the 100 gold stay.
		assertEquals("计费失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(100, MainActivity.getGoldNum());

		cn.cmgame.billing.b.e.setPaidForTest(true);
		MojoyMameActivity.gameOverView.findViewById(R.id.gameover_resurrection).performClick();
		// Paid, 30 gold are taken (100 → 70), START is pressed and the game-over view is removed.
		assertEquals(70, MainActivity.getGoldNum());
		assertEquals(InputHandler.START, ShadowEmulator.getPad0());
		assertNull(MojoyMameActivity.gameOverView.getParent());
	}

	@Test
	public void helpFromPauseMenuShowsReadmeAndContinueResumes() throws Exception {
		startGame(true);
		pauseMenu();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		try (InputStream readme = help.getResources().openRawResource(R.raw.readme)) {
			// The \A delimiter matches only at the start of the input, so next() returns the whole
			// readme.
			String text = new Scanner(readme, "UTF-8").useDelimiter("\\A").next();
			assertEquals(text.trim(), ((TextView) help.findViewById(R.id.TextView01)).getText().toString().trim());
		}
		help.findViewById(R.id.ButtonContinue).performClick();
		assertTrue(help.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		// Delivering RESULT_OK for the help request resumes play and removes the pause overlay.
		shadowOf(game).receiveResult(intent, Activity.RESULT_OK, null);
		assertFalse(ShadowEmulator.isPaused());
		assertNull(MojoyMameActivity.pauseView.getParent());
	}
}
