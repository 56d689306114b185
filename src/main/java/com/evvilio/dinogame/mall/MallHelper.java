/*
 * Starts a purchase for a cheat id and turns its boolean outcome into a select or clear call on
 * the CheatCallback given at construction.
 */
package com.evvilio.dinogame.mall;

import android.app.Activity;
import android.content.Context;

/**
 * Asks the billing SDK for purchases: a paid one selects its cheat, one that is not paid clears it.
 */
public final class MallHelper {
	final Activity activity;
	final CheatCallback callback;

	public MallHelper(Activity activity, CheatCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public final void requestPurchase(Context context, int price, final String id) {
		// id is final so the anonymous callback can hand the same id back in either outcome.
		cn.cmgame.billing.b.e.purchase(context, price, id, new cn.cmgame.billing.b.e.PurchaseCallback() {
			@Override
			public void onResult(boolean paid) {
				if (paid)
					callback.onCheatSelected(id);
				else
					callback.onCheatCleared(id);
			}
		});
	}
}
