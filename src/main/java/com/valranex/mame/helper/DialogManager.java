/*
 * Builds the game screen's dialogs and routes their clicks: pause menu items map by index to
 * resume, a handler message, the mall, help and exit, and the no-ROM dialog's OK finishes the
 * screen. pendingDialogId tracks which dialog is up: prepareDialog sets it and onDismiss clears
 * it, so removeDialogs can take the dialog down on pause without losing track of it.
 */
package com.valranex.mame.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ellatec.megaman.MallActivity;
import com.ellatec.megaman.MojoyMameActivity;
import com.valranex.mame.HelpActivity;
import com.valranex.mame.state.GameState;

/**
 * The game screen's dialogs: 1 is the pause menu, 9 says that the ROM is missing.
 */
public class DialogManager implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
	/**
	 * Request code for the help screen; EmulatorController.handleActivityResult matches it to
	 * resume play.
	 */
	public static final int HELP_REQUEST = 1;
	/**
	 * The dialog on screen, -1 for none. A dialog taken down by onPause stays pending, and onResume
	 * shows it again.
	 */
	public static int pendingDialogId = -1;
	final MojoyMameActivity activity;

	public DialogManager(MojoyMameActivity activity) {
		this.activity = activity;
	}

	public Dialog createDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(activity).setTitle("暂停")
					.setItems(new String[] { "继续游戏", "选择关卡", "商城", "帮助", "退出游戏" }, this).create();
			break;
		case 9:
			dialog = new AlertDialog.Builder(activity).setTitle("提示")
					.setMessage("没有找到游戏ROM，请把游戏ROM放入文件夹：" + activity.getSettings().getRomsDir())
					.setPositiveButton("确定", this).setCancelable(false).create();
			break;
		default:
			return null;
		}
		// Both dialogs reset pendingDialogId to -1 through onDismiss when they go away.
		dialog.setOnDismissListener(this);
		return dialog;
	}

	public static void prepareDialog(int id, Dialog dialog) {
		// Marks id as the dialog on screen until onDismiss resets it to -1.
		pendingDialogId = id;
	}

	public void removeDialogs() {
		int id = pendingDialogId;
		if (id != -1) {
			activity.removeDialog(id);
			// The id is written back after removeDialog so that it still names the dialog for
			// onResume to show again.
			pendingDialogId = id;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		pendingDialogId = -1;
	}

	/**
	 * which is the pause menu's item, or the no-ROM dialog's OK button (a negative number).
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			MojoyMameActivity.resumeGame();
			break;
		case 1:
			// Item 1 is handed to the activity's handler as message 0 instead of being handled
			// here.
			activity.getActivityHandler().sendEmptyMessage(0);
			break;
		case 2:
			// Play goes on when the mall is left: onResume resumes it for a pause it did not ask for.
			MojoyMameActivity.resumeGame();
			GameState.inMall = true;
			activity.startActivity(new Intent(activity, MallActivity.class));
			break;
		case 3:
			activity.startActivityForResult(new Intent(activity, HelpActivity.class), HELP_REQUEST);
			break;
		case 4:
			activity.exitApp();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			activity.finish();
			break;
		}
	}
}
