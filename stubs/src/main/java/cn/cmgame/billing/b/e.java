package cn.cmgame.billing.b;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the billing SDK. No payment is ever made: every purchase answers unpaid, unless a
 * test has called setPaidForTest(true).
 */
public final class e {
	/** Told whether a purchase was paid. */
	public interface PurchaseCallback {
		void onResult(boolean paid);
	}

	private static boolean paid = false;

	/** For tests only. */
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	/** More games: there are none to show here. */
	public static void a(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	/** Exit: the screen that asked is closed. */
	public static void d(Context context) {
		if (context instanceof Activity)
			((Activity) context).finish();
	}

	/** Whether the music is on. */
	public static boolean l() {
		return true;
	}

	/** A purchase of price (in tenths) for the item id. */
	public static void purchase(Context context, int price, String id, PurchaseCallback callback) {
		callback.onResult(paid);
	}
}
