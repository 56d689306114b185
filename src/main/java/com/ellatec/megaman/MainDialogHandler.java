/*
 * Handler bound to a MainActivity that ignores the message content: every message it handles
 * builds a fresh TicketDialog for that activity and shows it.
 */
package com.ellatec.megaman;

import android.os.Handler;
import android.os.Message;

import com.cyleza.dialog.TicketDialog;

final class MainDialogHandler extends Handler
{
  final MainActivity activity;

  MainDialogHandler(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  
  /**
   * 弹框显示事件处理
   */
  public final void handleMessage(Message message)
  {
    // The activity fills both constructor arguments, and each message creates a new dialog, so
    // repeated messages stack dialogs.
    new TicketDialog(this.activity, this.activity).show();
  }
}
