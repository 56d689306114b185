/*
 * Checks whether the reward can be claimed, off the handler's thread. It reports true to the
 * handler's listener only when a 200 response body differs from the stored checkKey. Any other
 * status, an equal body or an exception reports false.
 */
package com.prinevik.reward;

import java.io.InputStream;
import java.net.HttpURLConnection;

final class CheckThread extends Thread {
	final SignInHandler owner;

	CheckThread(SignInHandler owner) {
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
				// Unlike SignInThread, this leaves checkKey unchanged and calls onChecked on this
				// worker thread rather than through the message queue.
				if (!body.equals(owner.checkKey))
					owner.listener.onChecked(true);
				else
					owner.listener.onChecked(false);
			} else {
				owner.listener.onChecked(false);
			}
		} catch (Exception e) {
			owner.listener.onChecked(false);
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
