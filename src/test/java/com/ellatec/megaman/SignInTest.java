/*
 * Exercises the daily sign-in reward against a local SignInServer on port 8088. The first test
 * launches MainActivity, waits for the check thread and lets frames run. It then confirms the
 * TicketDialog and expects five tickets in the chickIhit preferences and on screen, and the
 * already-rewarded message on a second request. checkSaysNo builds a SignInHandler whose check
 * must report false, and signInFails expects an alert with an empty message and no ProgressDialog
 * showing. The other tests chain these two with no server, with today's key already stored, or
 * with a 503 status.
 */
package com.ellatec.megaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.cyleza.dialog.TicketDialog;
import com.prinevik.reward.RewardCallback;
import com.prinevik.reward.SignInHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stubs.SignInServer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

public class SignInTest extends AppTestBase {

	private static int tickets() {
		// Defaults to -1, so a key that was never written is told apart from a stored count of 0.
		return context().getSharedPreferences("chickIhit", Context.MODE_PRIVATE).getInt("CHECK_GOLD_KEY", -1);
	}

	private static CharSequence latestMessage() throws InterruptedException {
		// Reading only after the SignInThread has stopped makes the latest alert the one the
		// finished sign-in showed, not an earlier dialog.
		await(() -> !threadRunning("com.prinevik.reward.SignInThread"));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void launchOffersTicketAndSigningInGrantsFiveOncePerDay() throws Exception {
		SignInServer server = new SignInServer(8088);
		try {
			// The frames of the logo animation would run the clock past the menu before the check is back.
			ShadowChoreographer.setPaused(true);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			await(() -> !threadRunning("com.prinevik.reward.CheckThread"));
			// Idling 500 ms while frames are still paused runs what the check posted before any
			// frame runs; the 100 ms after unpausing lets frames proceed so the dialog can be
			// found.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			ShadowChoreographer.setPaused(false);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Dialog ticket = ShadowDialog.getLatestDialog();
			// The instanceof test comes first, so a null or different dialog fails the assertion
			// instead of throwing.
			assertTrue(ticket instanceof TicketDialog && ticket.isShowing());

			ticket.findViewById(R.id.ib_ticket_dialog_conf).performClick();
			idle();
			assertEquals("5", latestMessage());
			// Five is asserted three ways: in the alert text, in the stored count (which reads -1
			// when absent), and in the tv_ihitnum label as "X 5".
			assertEquals(5, tickets());
			assertEquals("X 5", ((TextView) activity.findViewById(R.id.tv_ihitnum)).getText().toString());

			// A second request on the same day must not grant again; only the message is asserted
			// here.
			activity.onTicketRequested();
			idle();
			assertEquals("您今天已获取过奖励！", latestMessage());
		} finally {
			server.close();
		}
	}

	/** A handler on the menu whose check is said "no" and that grants no reward. */
	private static SignInHandler checkSaysNo() throws InterruptedException {
		// Holds null until onChecked runs, so the await below can tell no answer yet from a false
		// one; the anonymous class needs a mutable holder it can capture.
		AtomicReference<Boolean> checked = new AtomicReference<>();
		RewardCallback callback = new RewardCallback() {
			public void onStatus(int number) {
				// Any status callback means a reward was granted, which this helper forbids.
				throw new AssertionError("no reward");
			}

			public void onChecked(boolean isRewarded) {
				checked.set(isRewarded);
			}
		};
		SignInHandler handler = new SignInHandler(launchMenu(), callback);
		handler.sendEmptyMessage(5);
		idle();
		await(() -> checked.get() != null);
		assertFalse(checked.get());
		return handler;
	}

	private static void signInFails(SignInHandler handler) throws InterruptedException {
		handler.startSignIn();
		idle();
		assertEquals("", latestMessage());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	@Test
	public void withoutServerCheckSaysNoAndSignInFails() throws Exception {
		signInFails(checkSaysNo());
	}

	@Test
	public void todaysKeyArrivingLateIsNotRewardedAgainAndAnErrorStatusFails() throws Exception {
		// commit writes synchronously, so today's key is stored before the handler checks; the
		// sign-in below is then answered as already rewarded.
		context().getSharedPreferences("chicklogin", Context.MODE_PRIVATE).edit().putString("CHECK_KEY", SignInServer.dayKey()).commit();
		SignInServer server = new SignInServer(8088);
		try {
			SignInHandler handler = checkSaysNo();
			handler.startSignIn();
			idle();
			assertEquals("您今天已获取过奖励！", latestMessage());

			// The server thread reads this volatile field for each request, so the next sign-in is
			// answered with a 503.
			server.status = "503 Service Unavailable";
			signInFails(handler);
		} finally {
			server.close();
		}
	}
}
