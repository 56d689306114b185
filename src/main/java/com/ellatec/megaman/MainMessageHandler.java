/*
 * Routes messages posted to this Handler onto its MainActivity on the handler's thread; only one
 * message code triggers any action, and the rest fall through silently.
 */
package com.ellatec.megaman;

import android.os.Handler;
import android.os.Message;

final class MainMessageHandler extends Handler
{
  final MainActivity activity;

  MainMessageHandler(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }
  /**
   * 处理消息，what == 2 时调用 showMenu
   */
  public final void handleMessage(Message message)
  {
    switch (message.what) {
    case 2:
      this.activity.showMenu();
      break;
    }
  }
}
