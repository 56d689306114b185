/*
 * Hosts the running emulator game and its overlay screens. onCreate inflates the pause, loading
 * and game-over overlays, picks an emulator view by video mode, may lay a tiled scanline or CRT
 * filter over it, routes keys and touches to one input handler, stores the ROM folder in
 * preferences and starts emulation when a ROM is set. Pause state lives in static fields shared
 * with other screens: the back key and onResume add the pause overlay, and resumeGame removes it.
 * The game-over overlay offers giving up through a confirm dialog or buying a revive, whose
 * success path is onRevivePurchased.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valranex.mame.Emulator;
import com.valranex.mame.MameHost;
import com.valranex.mame.helper.DialogManager;
import com.valranex.mame.helper.EmulatorController;
import com.valranex.mame.helper.SettingsHelper;
import com.valranex.mame.input.InputHandler;
import com.valranex.mame.input.InputHandlerFactory;
import com.valranex.mame.input.InputState;
import com.valranex.mame.views.EmulatorView;
import com.valranex.mame.views.FilterView;
import com.valranex.mame.views.InputView;
import com.evvilio.dinogame.mall.MallItemFactory;
import com.umeng.a.a_2;

import java.util.List;

/**
 * 游戏主界面
 */
public class MojoyMameActivity extends Activity implements View.OnClickListener {
	/**
	 * Set in onPause and cleared by resumeGame, clearPaused or the mall-return branch of onResume;
	 * onResume only considers the pause overlay while this is true.
	 */
	static boolean paused;
	protected View emulatorView = null;
	protected InputView inputView = null;
	protected FilterView filterView = null;
	protected EmulatorController controller = null;
	protected SettingsHelper settings = null;
	protected DialogManager dialogManager = null;
	protected InputHandler touchHandler = null;
	protected MameHost mameHost = null;
	/**
	 * ROM folder on external storage with a trailing slash; onCreate saves it as PREF_ROMsDIR and
	 * passes it to Emulator.emulate.
	 */
	protected String gameDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/Megaman/Game/";
	protected String romName = "megaman";
	protected String driverName = "mame";
	protected String inputLayout = "3,0,280,-130,3,1,-135,0,,3,3,10,0,3,2,-215,100,3,4,335,95,3,5,-210,100,5,3,10,0,5,0,280,-130,5,1,-135,0,5,2,-215,100,5,4,335,95,5,5,-210,100";
	boolean waitingForGame = true;
	int counter = 0;
	private boolean stateFlag = false;
	/**
	 * Returned by getActivityHandler; it is built with this activity.
	 */
	private Handler activityHandler = new StageSelectHandler(this);
	private ImageView resurrectButton;
	private ImageView giveUpButton;
	static View pauseView;
	static View loadingView;
	private ProgressBar loadProgress;
	static RelativeLayout mameLayout;
	static LayoutInflater layoutInflater;
	static View gameOverView;
	/**
	 * True while the pause overlay is up; it stops a second back press from adding pauseView
	 * again, which would throw because the view already has a parent.
	 */
	static boolean pauseRequested;
	static TextView reliveGoldText = null;
	/**
	 * Zero until setReliveCost sets it to 30.
	 */
	static int reliveCost;
	static FrameLayout emulatorFrame;
	public static Handler messageHandler = new GameMessageHandler();
	public static Context appContext;
	/**
	 * Gold balance captured when the revive button is tapped and reduced by reliveCost once the
	 * purchase succeeds.
	 */
	public static int pendingCost;
	/**
	 * While true, onCreate adds the loading overlay; clearShowLoading stops later creations from
	 * adding it.
	 */
	static boolean showLoading = true;

	public static List mallGoodsList;
	public static List mallCoinList;
	public static List mallPackList;
	public static boolean autoStart = false;
	/**
	 * While true, the game-over overlay is removed in onPause and added again in onResume, so it
	 * survives leaving the activity.
	 */
	static boolean gameOverShown;
	static boolean reliveReady = true;

	/**
	 * 购买复活币成功之后保存用户货币总量并作相应的UI更新提示用户。
	 */
	public static void onRevivePurchased() {
		a_2.a(appContext,
				"CostCoinToContinue");
		// pendingCost holds the balance captured when the revive button was tapped. With 100 gold
		// and reliveCost 30, 70 is saved. reliveCost stays 0 until setReliveCost runs.
		pendingCost -= reliveCost;
		MainActivity.saveGoldNum(pendingCost);
		// Sets cheat status 3 to 0 and sends START on pad 0, then drops the game-over overlay so
		// play continues.
		Emulator.setCheatStatus(3, 0);
		Emulator.setPadData(0, InputHandler.START);
		Toast.makeText(appContext, "购买成功", Toast.LENGTH_SHORT).show();
		// gameOverView is assigned only in onCreate, so it is null until the activity has been
		// created.
		if (gameOverView != null)
			mameLayout.removeView(gameOverView);
		reliveReady = true;
		gameOverShown = false;

	}

	/**
	 * 保存当前关卡记录，供下次开始游戏时使用
	 */
	public static void saveStage() {

		// Stored under STAGE_KEY, which onCreate reads back with a default of 0; appContext must
		// already be set by onCreate.
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(appContext).edit();
		editor.putInt("STAGE_KEY", SelectStageActivity.selectedStage);
		editor.commit();

	}

	static void setReliveCost() {
		reliveCost = 30;
	}

	static void clearPaused() {
		paused = false;
	}

	static void clearShowLoading() {
		showLoading = false;
	}

	public static void startGameOverTimer() {

		// Each call starts a new KeySendThread, so repeated calls run several at once.
		KeySendThread keySender = new KeySendThread();
		keySender.start();

	}

	public static void startReliveTimer() {
		// Each call starts its own PadPressThread.
		PadPressThread t = new PadPressThread();
		t.start();

	}

	public final MameHost getMameHost() {
		return mameHost;
	}

	public final SettingsHelper getSettings() {
		return settings;
	}

	public final EmulatorController getController() {
		return controller;
	}

	public final DialogManager getDialogManager() {
		return dialogManager;
	}

	public final View getEmulatorView() {
		return emulatorView;
	}

	public final InputView getInputView() {
		return inputView;
	}

	public final FilterView getFilterView() {
		return filterView;
	}

	public final InputHandler getTouchHandler() {
		return touchHandler;
	}

	public final Handler getActivityHandler() {
		return activityHandler;
	}

	public final void startEmulation() {
		// prepareEmulation runs first; emulate then takes the library path, ROM folder, driver
		// name and ROM name.
		controller.prepareEmulation();
		Emulator.setValue(8, 0);
		Emulator.emulate(controller.getLibraryPath(), gameDir, driverName, romName);
	}

	public final void exitApp() {
		finish();
		setResult(RESULT_OK, getIntent());
		// Killing its own process ends every activity and thread of the app, not just this screen.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// Only the request code is passed on; the result code and the returned Intent are not
		// used.
		if (controller != null)
			controller.handleActivityResult(requestCode);
	}


	/**
	 * 处理玩家选择放弃游戏或者购买复活币的响应
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.gameover_give_up) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("系统提示");
			builder.setIcon(null);
			builder.setMessage("现在放弃将损失本关进度！过关之后可保留进度存档，是否确定放弃？");
			// Confirm goes to GameDialogConfirmListener and cancel to DialogCancelListener;
			// setCancelable(false) keeps back from closing the dialog without a choice.
			builder.setPositiveButton("确定", new GameDialogConfirmListener(this));
			builder.setNegativeButton("取消", new DialogCancelListener(this));
			builder.setCancelable(false);
			builder.create();
			builder.show();
		}
		if (v.getId() == R.id.gameover_resurrection) {
			// The balance is captured before the purchase request so onRevivePurchased can
			// subtract the revive cost from it.
			pendingCost = MainActivity.getGoldNum();
			MainActivity.mallHelper.requestPurchase(this, 20, "2");
			a_2.a(appContext, "Buycoin_4");
		}

	}

	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("EMULATOR", "onCreate");
		setContentView(R.layout.mame);
		// appContext, mameLayout and the overlays are static, so each new instance replaces the
		// previous one's and static helpers use the latest.
		appContext = this;
		mameLayout = (RelativeLayout) findViewById(R.id.mameLayout);
		layoutInflater = LayoutInflater.from(this);
		// Overlays are inflated without a parent and added to mameLayout only when they are
		// needed.
		gameOverView = layoutInflater.inflate(R.layout.gameover, null);
		pauseView = layoutInflater.inflate(R.layout.pauseview, null);
		pauseView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		reliveGoldText = (TextView) gameOverView
				.findViewById(R.id.tv_relivegold);
		pauseView.setOnClickListener(new ResumeGameClickListener(this));
		loadingView = layoutInflater.inflate(R.layout.loading, null);
		loadProgress = (ProgressBar) loadingView
				.findViewById(R.id.ProgressBarload);

		giveUpButton = (ImageView) gameOverView
				.findViewById(R.id.gameover_give_up);
		giveUpButton.setOnTouchListener(new GameOverButtonTouchListener(this));
		giveUpButton.setOnClickListener(this);
		resurrectButton = (ImageView) gameOverView
				.findViewById(R.id.gameover_resurrection);
		resurrectButton.setOnTouchListener(new GameOverButtonTouchListener(this));
		resurrectButton.setOnClickListener(this);

		// These helpers must exist before the view setup below, which reads the video mode from
		// settings and the display mode from controller.
		settings = new SettingsHelper(this);
		dialogManager = new DialogManager(this);
		controller = new EmulatorController(this);
		mameHost = new MameHost(this);
		touchHandler = InputHandlerFactory.create(this);

		emulatorFrame = (FrameLayout) findViewById(R.id.EmulatorFrame);

		// Mode 3 inflates the GL view, mode 4 the HW view, any other value the software view, each
		// into emulatorFrame.
		if (settings.getVideoMode() == 3)
		{
			getLayoutInflater().inflate(R.layout.emuview_gl, emulatorFrame);
			emulatorView = findViewById(R.id.EmulatorViewGL);
		} else if (settings.getVideoMode() == 4)
		{
			getLayoutInflater().inflate(R.layout.emuview_hw, emulatorFrame);
			emulatorView = findViewById(R.id.EmulatorViewHW);
		} else {
			getLayoutInflater().inflate(R.layout.emuview_sw, emulatorFrame);
			emulatorView = findViewById(R.id.EmulatorViewSW);
		}

		inputView = (InputView) findViewById(R.id.InputView);

		((EmulatorView) emulatorView).setActivity(this);
		inputView.setActivity(this);
		Emulator.setMAME4all(this);

		View frameView = findViewById(R.id.EmulatorFrame);
		frameView.setOnTouchListener(touchHandler);

		// A filter applies only when the filter for the current display mode (primary for mode 1,
		// secondary for mode 2) is not 1; ps holds that filter number.
		if (((settings.getPrimaryFilter() != 1 && controller.getDisplayMode() == 1) || (settings.getSecondaryFilter() != 1 && controller
				.getDisplayMode() == 2))) {
			int ps = controller.getDisplayMode() == 1 ? settings.getPrimaryFilter() : settings.getSecondaryFilter();

			int resource;
			// Filter numbers come in pairs: 2-3 scanline_1, 4-5 scanline_2, 6-7 crt_1, 8-9 crt_2;
			// any other number leaves resource at -1 and adds no filter view.
			switch (ps) {
			case 2:
			case 3:
				resource = R.drawable.scanline_1;
				break;
			case 4:
			case 5:
				resource = R.drawable.scanline_2;
				break;
			case 6:
			case 7:
				resource = R.drawable.crt_1;
				break;
			case 8:
			case 9:
				resource = R.drawable.crt_2;
				break;
			default:
				resource = -1;
				break;
			}
			if (resource != -1) {
				getLayoutInflater().inflate(R.layout.filterview, emulatorFrame);
				filterView = (FilterView) findViewById(R.id.FilterView);
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						resource);
				BitmapDrawable bd = new BitmapDrawable(bmp);
				bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				int alpha;
				// Alpha runs 0 to 255; for example ps 3 tiles scanline_1 at 180 and ps 6 tiles
				// crt_1 at 50.
				if (ps == 2)
					alpha = 130;
				else if (ps == 3)
					alpha = 180;
				else if (ps == 4)
					alpha = 100;
				else if (ps == 5)
					alpha = 150;
				else if (ps == 6)
					alpha = 50;
				else if (ps == 7)
					alpha = 130;
				else if (ps == 8)
					alpha = 50;
				else if (ps == 9)
					alpha = 120;
				else
					alpha = 0;
				bd.setAlpha(alpha);
				filterView.setBackgroundDrawable(bd);
				filterView.setActivity(this);
			}
		}

		emulatorView.setOnKeyListener(touchHandler);
		emulatorView.setOnTouchListener(touchHandler);
		inputView.setOnTouchListener(touchHandler);
		inputView.setOnKeyListener(touchHandler);

		// Two separate editors, both committed before controller.setup runs; the second stores
		// gameDir as the ROM folder.
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this)
				.edit();
		edit.putBoolean("PREF_GLOBAL_SHOW_INFOWARNINGS", false);
		edit.commit();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("PREF_ROMsDIR", gameDir);
		editor.commit();
		controller.setup();

		// With nothing emulating yet: no ROM to load shows dialog 9 unless DialogManager already
		// holds a pending dialog (-1 means none); a ROM to load is selected and emulation starts.
		if (!Emulator.isEmulating()) {
			if (settings
					.getRomToLoad() == null) {
				if (DialogManager.pendingDialogId == -1) {
					this.showDialog(9);

				}
			} else {
				controller.useRom(settings.getRomToLoad());
				startEmulation();
			}
		}

		// Each list comes from its own factory instance and is shared statically.
		mallGoodsList = new MallItemFactory(this).buildComboItems();
		mallCoinList = new MallItemFactory(this).buildDontKillItems();
		mallPackList = new MallItemFactory(this).buildGunItems();
		if (showLoading)
			mameLayout.addView(loadingView);
		// A new CheatPollThread starts every time the activity is created.
		CheatPollThread cheatPoll = new CheatPollThread(this);
		cheatPoll.start();


			// Reads the saved stage with a default of 0, so SelectStageActivity's initial -1 is
			// replaced once a game screen has been created.
			SelectStageActivity.selectedStage = PreferenceManager
					.getDefaultSharedPreferences(appContext).getInt(
							"STAGE_KEY", 0);
	

	}

	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// DialogManager gets first try at every id; only a null result falls back to the platform
		// default.
		if (dialogManager != null)
			if ((dialog = dialogManager.createDialog(id)) != null)
				return dialog;

		dialog = super.onCreateDialog(id);
		return dialog;
	}

	protected void onDestroy() {
		a_2.c(this);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Both branches show dialog 1; pausing and adding pauseView happen only on the first
			// press, since adding the view twice would throw.
			if (pauseRequested) {
				showDialog(1);
			} else {
				showDialog(1);
				Emulator.pause();
				mameLayout.addView(pauseView);
				pauseRequested = true;
			}
			return true;

		}

		return false;
	}

	protected void onPause() {
		super.onPause();
		a_2.a(this);
		paused = true;

		if (settings != null)
			settings.onActivityPause();

		// The emulator is paused only when InputState is not locked.
		if (!InputState.isLocked())
			Emulator.pause();

		if ((touchHandler != null) && (touchHandler.getDeviceListener() != null))
			touchHandler.getDeviceListener().pause();

		if (dialogManager != null)
			dialogManager.removeDialogs();

		// Removed here and re-added in onResume for as long as gameOverShown stays true.
		if (gameOverShown)
			mameLayout.removeView(gameOverView);

	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		if (dialogManager != null)
			DialogManager.prepareDialog(id, dialog);
	}

	protected void onResume() {
		super.onResume();
		a_2.b(this);
		if (settings != null)
			settings.onActivityResume();

		// A pending dialog takes priority; otherwise a paused game with unlocked input resumes
		// directly when returning from the mall (clearing MallActivity.active) and shows the pause
		// overlay in any other case; nothing changes if the overlay is already up.
		if (DialogManager.pendingDialogId != -1) {
			showDialog(DialogManager.pendingDialogId);
		} else if (!InputState.isLocked() && paused) {
			if (!pauseRequested) {
				if (MallActivity.active) {
					Emulator.resume();
					mameLayout.removeView(pauseView);
					paused = false;
					pauseRequested = false;
					MallActivity.active = false;
				} else {
					mameLayout.addView(pauseView);
					pauseRequested = true;
				}

			}

		}
		if ((touchHandler != null) && (touchHandler.getDeviceListener() != null))
			touchHandler.getDeviceListener().resume();
		if (gameOverShown)
			mameLayout.addView(gameOverView);

	}

	/**
	 * 恢复模拟器运行并移除暂停画面
	 */
	public static final void resumeGame() {
		// Static so other screens such as stage selection can call it; it relies on mameLayout and
		// pauseView set by onCreate.
		Emulator.resume();

		mameLayout.removeView(pauseView);
		paused = false;
		pauseRequested = false;
	}
}
