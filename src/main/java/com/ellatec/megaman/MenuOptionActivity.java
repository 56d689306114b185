/*
 * Settings screen with three on/off switches (audio, vibration, bitmap smoothing) kept in the
 * default shared preferences. onCreate reads each flag with its default, paints each switch with
 * the open or closed image to match, and hands each button to its own touch listener together with
 * this activity. Each setter writes and commits one key; none of them updates the boolean fields
 * or the button images, so whoever calls a setter must keep those in step.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * 设置界面
 */
public class MenuOptionActivity extends Activity {
	/**
	 * Cached switch states; these initial values match the defaults passed to getBoolean in
	 * onCreate, which overwrites them from storage.
	 */
	boolean vibrateEnabled = true;
	boolean smoothEnabled = false;
	boolean audioEnabled = true;
	/**
	 * Assigned at the end of onCreate and null before it.
	 */
	AudioManager audioManager;

	/**
	 * 是否启用震动
	 * @param enabled 启用
	 */
	public final void setVibrateEnabled(boolean enabled) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("PREF_VIBRATE", enabled);
		// commit writes synchronously and returns whether it succeeded; that result is not checked
		// here.
		editor.commit();
	}
	
	/**
	 * 是否启用声音
	 * @param enabled 启用
	 */
	public final void setAudioEnabled(boolean enabled) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("PREF_AUDIO", enabled);
		editor.commit();
	}
	
	
	/**
	 * 是否启用光滑效果
	 * @param enabled 启用
	 */
	public final void setSmoothEnabled(boolean enabled){
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		// Same key that onCreate reads for the smooth button, so the two must stay identical.
		editor.putBoolean("PREF_LANDSCAPE_BITMAP_FILTERING", enabled);
		editor.commit();
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.option_layout);
		ImageButton optionback  = (ImageButton) findViewById(R.id.bt_optionback);										
		optionback.setOnTouchListener(new MenuOptionBackTouchListener(this,optionback));
		
		
		// Defaults apply for keys never written: a fresh install shows audio and vibration on and
		// smoothing off.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		vibrateEnabled = preferences.getBoolean("PREF_VIBRATE", true);
		smoothEnabled = preferences.getBoolean("PREF_LANDSCAPE_BITMAP_FILTERING", false);
		audioEnabled = preferences.getBoolean("PREF_AUDIO", true);

		
		ImageButton sound  = (ImageButton) findViewById(R.id.bt_video);
		if(audioEnabled)
			sound.setImageResource(R.drawable.opennormal);
		else
			sound.setImageResource(R.drawable.closenormal);
		// The sound switch uses its own listener class, separate from the vibrate and smooth
		// switches.
		sound.setOnTouchListener(new MenuOptionSoundTouchListener(this,sound));
		
		ImageButton vibrate  = (ImageButton) findViewById(R.id.bt_vibrate);
		if(vibrateEnabled)
			vibrate.setImageResource(R.drawable.opennormal);
		else
			vibrate.setImageResource(R.drawable.closenormal);
		vibrate.setOnTouchListener(new MenuOptionSwitchTouchListener(this,vibrate));
		
		ImageButton smooth  = (ImageButton) findViewById(R.id.bt_smooth);
		if(smoothEnabled)
			smooth.setImageResource(R.drawable.opennormal);
		else
			smooth.setImageResource(R.drawable.closenormal);
		smooth.setOnTouchListener(new MenuOptionOtherSwitchTouchListener(this,smooth));

	
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
	}


}
