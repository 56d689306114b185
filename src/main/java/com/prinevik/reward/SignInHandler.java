/*
 * Runs sign-in as a message state machine on the Looper thread that created it. startSignIn posts
 * state 0, which shows a spinner and starts SignInThread; that thread posts back 1, 2 or 3, and
 * each of these closes the spinner and shows a result dialog. State 4 asks for confirmation before
 * posting 0, and state 5 only starts CheckThread.
 */
package com.prinevik.reward;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public final class SignInHandler extends Handler{

	RewardCallback listener = null;
	Context context = null;
	/**
	 * Last key accepted from the server. It is loaded from preferences here and replaced by
	 * SignInThread whenever the server returns a different body.
	 */
	String checkKey = "";
	private ProgressDialog progressDialog = null;
	private int reward;

	public SignInHandler(Context context, RewardCallback listener) {
		this.listener = listener;
		// Fixed amount passed to onStatus and put into the state 2 message.
		reward = 5;
		this.context = context;
		progressDialog = new ProgressDialog(this.context);
		checkKey = this.context.getSharedPreferences("chicklogin", Context.MODE_PRIVATE).getString("CHECK_KEY", "00000000");
	}

	final void sendState(int code) {
		Message message = new Message();
		message.what = code;
		// Posting through the queue lets worker threads trigger dialog work, which then runs on
		// this handler's thread.
		this.sendMessage(message);
	}

	private void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(title);
		builder.setIcon(null);
		builder.setMessage(message);
		builder.setPositiveButton("", new ConfirmCancelListener(this));
		builder.create();
		builder.show();
	}

	public final void startSignIn(){
		sendState(0);
	}
	
	@Override
	public final void handleMessage(Message m) {
		switch (m.what) {
		case 0: // start sign-in
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("");
			progressDialog.setMessage("");
			progressDialog.setCancelable(false);
			progressDialog.show();
			new SignInThread(this).start();
			break;
		case 1: // connection failed
			progressDialog.cancel();
			String message = "";
			showMessage("", message);
			break;
		case 2: // reward granted
			progressDialog.cancel();
			// The listener is credited before the result dialog is shown.
			listener.onStatus(reward);
			message = "" + reward + "";
			showMessage("", message);
			break;
		case 3: // already rewarded today
			progressDialog.cancel();
			message = "您今天已获取过奖励！";
			showMessage("", message);
			break;
		case 4: // ask for confirmation
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
			builder.setTitle("");
			builder.setIcon(null);
			builder.setMessage("是否现在获取");
			builder.setPositiveButton("", new ClaimClickListener(this));
			builder.setNegativeButton("", new ClaimCancelListener(this));
			builder.create();
			builder.show();
			break;
		case 5: // check availability only
			new CheckThread(this).start();
			break;
		}
	}
}
