/*
 * Wraps Android's Base64 with NO_WRAP, so encoded text is a single line and decode expects the
 * same form.
 */
package com.selvarel;

import android.util.Base64;

/**
 * The text form of DesCipher's encrypted bytes.
 */
public final class Base64Codec {
	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
