/*
 * Stage-selection screen opened from the game. It builds a root layout two-thirds of the display
 * in each dimension with a stage background, inflates the stage layout into it, and wires eight
 * stage buttons: stages up to selectedStage get a StageTouchListener and later ones get the locked
 * image. Back finishes with a scale-out animation and resumes the emulator.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * 游戏场景选择
 */
public class SelectStageActivity extends Activity
{
  /**
   * Highest unlocked stage index, shared statically; -1 means none is unlocked, so every button is
   * locked. MojoyMameActivity loads it and saveStage stores it.
   */
  public static int selectedStage = -1;
  ImageButton[] stageButtons = null;
  private RelativeLayout rootLayout;
  private View currentView = null;
  
  /**
   * StageTouchListener posts a delayed message here after a stage is picked.
   */
  Handler delayHandler = new SelectStageHandler(this);
  
  /**
   * 设置用来响应玩家点击可选关卡事件的监听器，未解锁的关卡显示为不可选
   */
  private void setupStageButtons()
  {
    this.stageButtons = new ImageButton[8];
    for (int i = 0; i < this.stageButtons.length; i++)
    {
      // Relies on the eight button ids being consecutive integers starting at stage_button_0.
      this.stageButtons[i] = ((ImageButton)findViewById(R.id.stage_button_0 + i));
      // Example: selectedStage 2 unlocks buttons 0 to 2 and locks 3 to 7.
      if ((i > selectedStage) || (selectedStage == -1))
      {
        this.stageButtons[i].setBackgroundResource(R.drawable.stage_no_select);
      }
      else {
        this.stageButtons[i].setOnTouchListener(new StageTouchListener(this, i));
      }
    }
  }

  /**
   * 场景选择界面初始化
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    int activityWidth = getWindowManager().getDefaultDisplay().getWidth();
    int activityHeight = getWindowManager().getDefaultDisplay().getHeight();
    this.rootLayout = 
      new RelativeLayout(this);
    // Example: a 1200 by 720 display gives an 800 by 480 layout.
    this.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(activityWidth / 3 * 2, 
      activityHeight / 3 * 2));
    this.rootLayout.setGravity(Gravity.CENTER);
    this.rootLayout.setBackgroundResource(R.drawable.stage_bg);
    RelativeLayout mainLayout = (RelativeLayout)getLayoutInflater().inflate(
      R.layout.select_stage_layout, null);
    mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
      activityWidth / 3 * 2, activityHeight / 3 * 2));
    this.rootLayout.addView(mainLayout);
    setContentView(this.rootLayout);
    setupStageButtons();
  }


  

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Leaving also resumes the paused game.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      finish();
      overridePendingTransition(0, R.anim.scale_out);
      MojoyMameActivity.resumeGame();
    }
    // super still runs after finishing, so the default back handling follows.
    return super.onKeyDown(keyCode, event);
  }
}
