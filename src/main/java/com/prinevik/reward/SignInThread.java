/*
 * Sends the sign-in request and posts the outcome back to SignInHandler. It posts 2 when a 200
 * body differs from the stored key, 3 when it matches, and 1 on a non-200 status or any exception.
 */
package com.prinevik.reward;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.net.HttpURLConnection;

final class SignInThread extends Thread {

	final SignInHandler owner;

	SignInThread(SignInHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		String body = null;
		InputStream in = null;
		HttpURLConnection conn = null;
		try {
			conn = HttpHelper.openConnection("http://signin.example:8088/gameactivity/klkd_signin.php", "GET");
			if (conn.getResponseCode() == 200) {
				in = conn.getInputStream();
				body = HttpHelper.readBody(in);
				System.out.println("context--> " + body);
				// a key differing from the stored one means the reward is still available
				if (!body.equals(owner.checkKey)) {
					// The new key goes into memory and into the same preference entry the handler
					// constructor reads. A later request that gets the same body therefore posts
					// 3. commit writes synchronously on this thread.
					owner.checkKey = body;
					owner.sendState(2);
					SharedPreferences.Editor editor = owner.context.getSharedPreferences("chicklogin", Context.MODE_PRIVATE).edit();
					editor.putString("CHECK_KEY", owner.checkKey);
					editor.commit();
				} else {
					owner.sendState(3);
				}
			} else {
				owner.sendState(1);
			}
		} catch (Exception e) {
			owner.sendState(1);
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
