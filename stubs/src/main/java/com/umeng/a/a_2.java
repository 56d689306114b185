package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK: it records nothing and only logs each call.
 */
public final class a_2 {
	private static final String TAG = "analytics-stand-in";

	/** onPause of a screen. */
	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** onResume of a screen. */
	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** onDestroy of a screen. */
	public static void c(Context context) {
		Log.d(TAG, "destroy " + context.getClass().getSimpleName());
	}

	/** An event. */
	public static void a(Context context, String event) {
		Log.d(TAG, "event " + event);
	}
}
