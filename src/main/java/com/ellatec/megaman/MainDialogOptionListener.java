/*
 * Dialog click listener tied to a MainActivity that performs no work for any button or dialog
 * passed in.
 */
package com.ellatec.megaman;

import android.content.DialogInterface;

final class MainDialogOptionListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainDialogOptionListener(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  
  /**
   * 点击后不做处理
   */
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
