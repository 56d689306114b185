/*
 * Press feedback for four buttons on the charge screen, matched by view id: on press a button
 * switches to its pressed background and on release back to its normal one. Returning false leaves
 * every event unconsumed, so the views' own click handling still runs.
 */
package com.ellatec.megaman;

import android.view.MotionEvent;
import android.view.View;

final class RechargeTouchListener
  implements View.OnTouchListener
{
  final ChargeActivity activity;

  RechargeTouchListener(ChargeActivity chargeActivity)
  {
    this.activity = chargeActivity;
  }

  /**
   * 购买界面按钮按下与抬起状态切换
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Ids are checked one after another; a view matches at most one block and an unknown id causes
    // no change.
    if (view.getId() == R.id.rechargeable_goldnum1) {
      // Other actions, such as cancel, leave the current image.
      if (event.getAction() == MotionEvent.ACTION_DOWN)
        view.setBackgroundResource(R.drawable.rechargeable_goldnum1_after);
      else if (event.getAction() == MotionEvent.ACTION_UP) {
        view.setBackgroundResource(R.drawable.rechargeable_goldnum1_before);
      }
    }
    // goldnum4 uses the unnumbered images and goldnum6 the goldnum4 images; this pairing of ids
    // and images is defined only here.
    if (view.getId() == R.id.rechargeable_goldnum4) {
      if (event.getAction() == MotionEvent.ACTION_DOWN)
        view.setBackgroundResource(R.drawable.rechargeable_goldnum_after);
      else if (event.getAction() == MotionEvent.ACTION_UP) {
        view.setBackgroundResource(R.drawable.rechargeable_goldnum_before);
      }
    }
    if (view.getId() == R.id.rechargeable_goldnum6) {
      if (event.getAction() == MotionEvent.ACTION_DOWN)
        view.setBackgroundResource(R.drawable.rechargeable_goldnum4_after);
      else if (event.getAction() == MotionEvent.ACTION_UP) {
        view.setBackgroundResource(R.drawable.rechargeable_goldnum4_before);
      }
    }
    // The back button swaps between the two sharing_back images.
    if (view.getId() == R.id.rechargeable_back) {
      if (event.getAction() == MotionEvent.ACTION_DOWN)
        view.setBackgroundResource(R.drawable.sharing_back1);
      else if (event.getAction() == MotionEvent.ACTION_UP) {
        view.setBackgroundResource(R.drawable.sharing_back);
      }
    }
    return false;
  }
}
