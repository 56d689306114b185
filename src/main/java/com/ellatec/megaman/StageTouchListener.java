/*
 * Touch listener for one unlocked stage button, identified by its index in stageButtons. A press
 * highlights the button. A release clears the highlight, turns on a cheat for stages past the
 * first, closes the selection screen, resumes the game, sets TouchState.stageChanged and posts a
 * message to the activity's handler ten seconds later.
 */
package com.ellatec.megaman;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.valranex.mame.Emulator;
import com.valranex.mame.input.TouchState;

final class StageTouchListener
  implements View.OnTouchListener
{
  private final int stageIndex;
  final SelectStageActivity activity;

  StageTouchListener(SelectStageActivity selectStageActivity, int index)
  {
    this.activity = selectStageActivity;
    this.stageIndex = index;
  }

  /**
   * 选择关卡点击监听
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction()) {
    // Down highlights and up selects.
    case MotionEvent.ACTION_DOWN:
      this.activity.stageButtons[this.stageIndex].setImageResource(R.drawable.stage_bg_select);
      break;
    case MotionEvent.ACTION_UP:
      this.activity.stageButtons[this.stageIndex].setImageDrawable(null);
      // 第一关以外的关卡开启对应的金手指
      if (this.stageIndex > 0) {
        // Example: index 3 sets status 253 to 1, and index 1 sets 251.
        Emulator.setCheatStatus(this.stageIndex + 251 - 1, 1);
      }
      this.activity.finish();
      this.activity.overridePendingTransition(0, R.anim.scale_out);
      MojoyMameActivity.resumeGame();
      TouchState.stageChanged = true;
      // The delay is 10000 milliseconds; returning false leaves the event unconsumed.
      this.activity.delayHandler.sendMessageDelayed(new Message(), 10000L);
      break;
    }

    return false;
  }
}
