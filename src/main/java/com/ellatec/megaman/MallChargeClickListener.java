/*
 * Dialog listener for the mall screen that, on any button, starts ChargeActivity through an
 * explicit Intent; the which argument is never checked.
 */
package com.ellatec.megaman;

import android.content.DialogInterface;
import android.content.Intent;

final class MallChargeClickListener
  implements DialogInterface.OnClickListener
{
  final MallActivity activity;

  MallChargeClickListener(MallActivity mallActivity)
  {
    this.activity = mallActivity;
  }

  
  /**
   * 打开充值界面
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    // The explicit class target needs the activity as the package context.
    intent.setClass(this.activity, ChargeActivity.class);
    this.activity.startActivity(intent);
  }
}
