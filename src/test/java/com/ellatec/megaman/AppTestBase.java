/*
 * Base for the app's Robolectric tests: it resets shared static state before each test, stops the
 * game screen's waiting afterwards, and offers helpers to reach the menu, start the game with or
 * without a ROM file, wait on background work and send touches.
 */
package com.ellatec.megaman;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.valranex.mame.ShadowEmulator;
import com.valranex.mame.helper.DialogManager;
import com.valranex.mame.state.GameState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Every test starts as a new process would: the app's statics and the engine stand-in are reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	MojoyMameActivity game;

	@Before
	public void newProcess() {
		// Static fields live on between tests in the same JVM, so each one the tests touch is
		// reset here.
		ShadowEmulator.reset();
		cn.cmgame.billing.b.e.setPaidForTest(false);
		MojoyMameActivity.showLoading = true;
		MojoyMameActivity.paused = false;
		MojoyMameActivity.pauseRequested = false;
		MojoyMameActivity.gameOverShown = false;
		MojoyMameActivity.reliveReady = true;
		MallActivity.active = false;
		SelectStageActivity.selectedStage = -1;
		DialogManager.pendingDialogId = -1;
		GameState.inMall = false;
	}

	@After
	public void stopPolling() {
		if (game != null)
			game.waitingForGame = false;
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (in real time) for a background thread's work, then runs what it posted. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// The first idle runs work already queued on the main looper. The loop then polls for at
		// most 200 × 25 ms = 5 s and does not fail on timeout; the test's own assertions catch
		// that.
		idle();
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
			Thread.sleep(25);
		idle();
	}

	static boolean threadRunning(String name) {
		// Matches the thread's class name, not its thread name.
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().equals(name) && t.isAlive());
	}

	static void touch(View view, int action, float x) {
		// y is fixed at 10 and only x varies; metaState is 0.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, 10, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String gameDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Megaman/Game/";
	}

	/** The main menu at once (the logo was seen before). */
	static MainActivity launchMenu() {
		// islogo "1" skips the logo; MenuTest's first-launch test covers the path with the logo.
		context().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("islogo", "1").commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Start game from the menu, with or without the ROM in its folder. */
	ActivityController<MojoyMameActivity> startGame(boolean withRom) throws Exception {
		MainActivity menu = launchMenu();
		if (withRom) {
			new File(gameDir()).mkdirs();
			// An empty file is enough for the game screen to find a ROM and start the engine.
			new File(gameDir(), "megaman.zip").createNewFile();
		}
		menu.findViewById(R.id.bt_startgame).performClick();
		// The game screen is built from the intent that the menu started, so it sees the same
		// extras.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		ActivityController<MojoyMameActivity> controller = Robolectric.buildActivity(MojoyMameActivity.class, intent).setup();
		game = controller.get();
		if (withRom)
			await(() -> ShadowEmulator.getInitArgs() != null);
		return controller;
	}

	/** Back: the pause menu. */
	void pauseMenu() {
		// The event is null, so the BACK path must not read it.
		game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
	}
}
