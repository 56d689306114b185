/*
 * Launch screen. On the first run, or after back was pressed, it shows a logo splash; otherwise it
 * shows the main menu, whose buttons open the option, about and game screens. It holds
 * process-wide static state that other activities read: context, prefs, subscriberId, mallHelper
 * and screen size. It also owns the encrypted gold balance. As the sign-in callback it keeps the
 * ticket count in the "chickIhit" preference file and mirrors it on the menu. As the mall callback
 * it switches MallActivity's adapter features on or shows billing-failed dialogs.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarel.DesCipher;
import com.prinevik.reward.RewardCallback;
import com.prinevik.reward.SignInHandler;
import com.common.ticket.TicketCallback;
import com.valranex.mame.state.GameState;
import com.evvilio.dinogame.mall.CheatCallback;
import com.evvilio.dinogame.mall.MallHelper;
import com.umeng.a.a_2;

/**
 * @category 欢迎界面和菜单页面
 */
public class MainActivity extends Activity implements
		View.OnClickListener,View.OnTouchListener, TicketCallback, RewardCallback, CheatCallback {
	
	static LinearLayout linearLayout = null;
	
	private Animation animation = null;
	private ImageButton startgame_button = null;
	private ImageButton haha_button = null;
	private ImageButton option_button = null;
	private ImageButton quit_button = null;
	private ImageButton about_button = null;
	private ImageButton moregame_button = null;
	private ImageButton store_button = null;
	private ImageView logo_pic;
	private TextView tv_ihitNumText = null;
	private TextView tv_expendText = null;
	private ImageView iv_expend = null;
	
	/**
	 * Bound to this activity; when the splash is shown, onCreate posts a message with what = 2 to
	 * it after 500 ms.
	 */
	private Handler mainMessageHandler = new MainMessageHandler(this);
	/**
	 * Written only by onChecked; it takes effect the next time showMenu runs, which then posts to
	 * a MainDialogHandler.
	 */
	private boolean ihitSelected = false;
	/**
	 * Loaded from "chickIhit"/"CHECK_GOLD_KEY" in showMenu, defaulting to 5, and overwritten by
	 * onStatus.
	 */
	private int currentIhitNum;
	
	public static Context context;
	/**
	 * Points at the "data" preference file once onCreate has run; getGoldNum, saveGoldNum and
	 * saveLogoState all dereference it, so none of them may run earlier.
	 */
	public static SharedPreferences prefs;
	public static String subscriberId;
	public static MallHelper mallHelper;
	public static int screenWidth;
	public static int screenHeight; 
	private static int goldNum; 
	
	/**
	 * Both the key and the stored value are DesCipher.encrypt output, so "goldnum" and the balance
	 * are never stored as plain text. A missing entry falls back to encrypt("0") and goes through
	 * the same decrypt-and-parse path as a saved one. If the decrypted text is not a decimal int,
	 * Integer.valueOf throws NumberFormatException.
	 */
	public static int getGoldNum() {
		String hashTxt = DesCipher.encrypt("0");
		String key =DesCipher.encrypt("goldnum");
		return Integer.valueOf(DesCipher.decrypt(prefs.getString(key, hashTxt)));
	}

	/**
	 * Must encrypt the same key string "goldnum" that getGoldNum uses, or the two stop finding
	 * each other's entry. commit() writes synchronously, so a following getGoldNum sees the new
	 * value.
	 */
	public static void saveGoldNum(int goldNum) {
		String key =DesCipher.encrypt("goldnum");
		String hashNum = DesCipher.encrypt(String.valueOf(goldNum));
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, hashNum);
		editor.commit();
	}

	public static void onPurchaseDone() {
	}
	
	
	/**
	 * Replaces the whole layout, so every menu view field is bound again here; onStatus depends on
	 * these views existing.
	 */
	final void showMenu() {

		setContentView(R.layout.maimenu_layout);
		goldNum = getGoldNum();
		startgame_button = (ImageButton) findViewById(R.id.bt_startgame);
		startgame_button.setOnTouchListener(this);
		startgame_button.setOnClickListener(this);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale);
		startgame_button.startAnimation(animation);
		animation.setRepeatCount(Animation.INFINITE);

		option_button = (ImageButton) findViewById(R.id.bt_option);
		option_button.setOnTouchListener(this);
		option_button.setOnClickListener(this);

		about_button = (ImageButton) findViewById(R.id.bt_about);
		about_button.setOnTouchListener(this);
		about_button.setOnClickListener(this);

		moregame_button = (ImageButton) findViewById(R.id.bt_moregame);
		moregame_button.setOnTouchListener(this);
		moregame_button.setOnClickListener(this);
		
		SharedPreferences preferences = getSharedPreferences("chickIhit", Context.MODE_PRIVATE);
		// The default of 5 applies until onStatus has stored a count.
		currentIhitNum = preferences.getInt("CHECK_GOLD_KEY", 5);
		tv_ihitNumText = (TextView) findViewById(R.id.tv_ihitnum);
		// The count and cost views are hidden, but their text and images are still kept current.
		tv_ihitNumText.setVisibility(View.GONE);
		tv_ihitNumText.setText("X " + currentIhitNum);
		tv_expendText = (TextView) findViewById(R.id.tv_expend);
		tv_expendText.setVisibility(View.GONE);
		iv_expend = (ImageView) findViewById(R.id.iv_expend);
		iv_expend.setVisibility(View.GONE);
		// The cost is one ticket while any remain, otherwise 10 gold; for example, a count of 0
		// shows the gold icon with "X 10". onStatus repeats this rule, so both places must change
		// together.
		if (currentIhitNum !=0) {
			tv_expendText.setText("X 1");
			iv_expend.setImageResource(R.drawable.ihit_icon);
		}else {
			iv_expend.setImageResource(R.drawable.gold_icon);
			tv_expendText.setText("X 10");
		}
		
		if (ihitSelected) {
			Message message = new Message();
			new MainDialogHandler(this).sendMessage(message);
		}
	}

	/**
	 * onCreate treats "0" as "show the splash" and any other value as "go straight to the menu".
	 */
	private static void saveLogoState(String logoState) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("islogo", logoState);
		editor.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context = this;  
		// The CheatCallback methods at the end of this class receive this helper's results.
		mallHelper = new MallHelper(this, this);
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getSubscriberId can return null, for example without a SIM, so readers of subscriberId
		// must allow for null.
		subscriberId = phoneManager.getSubscriberId();
		// Must be assigned before the "islogo" read below and before showMenu, which calls
		// getGoldNum.
		prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
		String logoStatus = prefs.getString("islogo", "0");
		// On the splash path showMenu is not called here; the delayed message to
		// mainMessageHandler takes over.
		if (logoStatus.equals("0")) {
			setContentView(R.layout.logo_layout);
			logo_pic = (ImageView) findViewById(R.id.guide_picture);
			logo_pic.setBackgroundResource(R.drawable.capcomlogo);
			animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
			logo_pic.startAnimation(animation);
			Message message = new Message();
			message.what = 2;
			mainMessageHandler.sendMessageDelayed(message, 500);
		} else {
			showMenu();
		}
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (cn.cmgame.billing.b.e.l()) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_PLAY_SOUND);
		}else {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
		}
		// A new SignInHandler with this activity as its callback; its results arrive through
		// onStatus and onChecked.
		new SignInHandler(this, this).sendEmptyMessage(5);
	}

	@Override
	protected void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_option:
			// Puts back the normal image before leaving, so the button doesn't stay in its pressed
			// look.
			option_button.setImageResource(R.drawable.optionnormal);
			Intent intent = new Intent();
			intent.setClass(this, MenuOptionActivity.class);
			startActivity(intent);
			break;
		case R.id.bt_about:
			about_button.setImageResource(R.drawable.aboutnormal);
			Intent intentAbout = new Intent();
			intentAbout.setClass(this, MenuAboutActivity.class);
			startActivity(intentAbout);
			break;
		case R.id.bt_startgame:
			// Starting the game marks the splash as seen, so the next onCreate goes straight to
			// the menu.
			saveLogoState("1");
			startgame_button.setImageResource(R.drawable.stargamenormal);
			// Set before startActivity so the flag is already in place when the game screen
			// starts.
			GameState.startFromMenu = true;
			Intent intentGame = new Intent();
			intentGame.setClass(this, MojoyMameActivity.class);
			startActivity(intentGame);
			break;
		case R.id.bt_moregame:
			cn.cmgame.billing.b.e.a(context);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. It resets "islogo" to "0" so the splash shows on the next
		// launch, and this method never calls finish itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveLogoState("0");
			cn.cmgame.billing.b.e.d(context);
			return true;
		}
		return false;
	}

	/**
	 * Only swaps pressed and normal images; returning false lets the event go on to onClick. The
	 * more-game button changes its background rather than its image.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (view.getId()) {
			case R.id.bt_option:
				option_button.setImageResource(R.drawable.optionselected);
				break;
			case R.id.bt_about:
				about_button.setImageResource(R.drawable.aboutselected);
				break;
			case R.id.bt_startgame:
				startgame_button.setImageResource(R.drawable.startgameselect);
				break;
			case R.id.bt_moregame:
				moregame_button.setBackgroundResource(R.drawable.gamemoreselected);
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (view.getId()) {
			case R.id.bt_option:
				option_button.setImageResource(R.drawable.optionnormal);
				break;
			case R.id.bt_about:
				about_button.setImageResource(R.drawable.aboutnormal);
				break;
			case R.id.bt_startgame:
				startgame_button.setImageResource(R.drawable.stargamenormal);
				break;
			case R.id.bt_moregame:
				moregame_button.setBackgroundResource(R.drawable.gamemorenormal);
				break;
			}
			break;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_2.b(this);
	}

	@Override
	protected void onDestroy() {
		a_2.c(this);
		super.onDestroy();
	}

	@Override
	public void onTicketRequested() {
		// Each request builds a fresh SignInHandler instead of reusing the one created in
		// onCreate.
		new SignInHandler(this, this).startSignIn();
	}

	@Override
	public void onStatus(int currentNum) {
		currentIhitNum = currentNum;
		// This view is null while the splash layout is up, because showMenu has not run yet.
		if (tv_ihitNumText != null) {
			tv_ihitNumText.setText("X " + currentIhitNum);
		}
		SharedPreferences preferences = getSharedPreferences("chickIhit",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The stored count is what showMenu reads back the next time it runs.
		editor.putInt("CHECK_GOLD_KEY", currentIhitNum);
		editor.commit();
		if (currentIhitNum !=0) {
			tv_expendText.setText("X 1");
			iv_expend.setImageResource(R.drawable.ihit_icon);
		}else {
			iv_expend.setImageResource(R.drawable.gold_icon);
			tv_expendText.setText("X 10");
		}
	}

	@Override
	public void onChecked(boolean getTicket) {
		ihitSelected = getTicket;
	}

	@Override
	public void onCheatSelected(String cheat) {
		// The cheat string must be a decimal code; parseInt throws otherwise, and codes other than
		// 0–2 are ignored. Codes 0 and 1 need MallActivity.propAdapter, which is only non-null
		// after MallActivity.onCreate; code 2 goes to the game activity.
		switch (Integer.parseInt(cheat)) {
		case 0:
			MallActivity.propAdapter.enableInfiniteAmmo();
			MallActivity.propAdapter.notifyDataSetChanged();
			break;
		case 1:
			MallActivity.propAdapter.enableInfiniteCarLife();
			MallActivity.propAdapter.notifyDataSetChanged();
			break;
		case 2:
			MojoyMameActivity.onRevivePurchased();
			break;
		}
	}

	@Override
	public void onCheatFailed(String cheat) {
		Integer.parseInt(cheat);
	}

	@Override
	public void onCheatCleared(String cheat) {
		// Each failure dialog opens on the screen the code belongs to: codes 0 and 1 on
		// MallActivity.mallContext, code 2 on MojoyMameActivity.appContext. That static must hold
		// a live activity, since AlertDialog needs a window.
		switch (Integer.parseInt(cheat)) {
		case 0:
			new AlertDialog.Builder(MallActivity.mallContext)
					.setMessage("计费失败").setPositiveButton(R.string.confirm,
							new MainDialogDismissListener(this)).show();
			break;
		case 1:
			new AlertDialog.Builder(MallActivity.mallContext)
					.setMessage("计费失败").setPositiveButton(R.string.confirm,
							new MainDialogConfirmListener(this)).show();
			break;
		case 2:
			new AlertDialog.Builder(MojoyMameActivity.appContext)
					.setMessage("计费失败").setPositiveButton(R.string.confirm,
							new MainDialogOptionListener(this)).show();
			break;
		}
	}
	
}
