/*
 * Dialog click listener kept with a MallActivity reference; clicking does nothing beyond what the
 * dialog itself does.
 */
package com.ellatec.megaman;

import android.content.DialogInterface;

final class MallCancelClickListener
  implements DialogInterface.OnClickListener
{
  final MallActivity activity;

  MallCancelClickListener(MallActivity mallActivity)
  {
    this.activity = mallActivity;
  }

  /**
   * 点击后不做处理
   */
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
