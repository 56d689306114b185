/*
 * Shows the recharge screen with three gold-amount buttons and a back button. Each button gets its
 * own press-effect touch listener and uses this class as its click handler. Clicks on the fourth
 * and sixth amount buttons call MainActivity.onPurchaseDone, the first amount button does nothing,
 * and back closes the screen.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.a.a_2;

/**
 * @category 充值对话框
 */
public class ChargeActivity extends Activity implements View.OnClickListener {

	/**
	 * Read once from MainActivity.getGoldNum in onCreate and not refreshed afterwards.
	 */
	private int gold;//当前拥有的金币
	private ImageView goldOneButton, goldFourButton, goldSixButton, backButton;
	/**
	 * Static field pointing at the most recently created instance; it stays set after that
	 * activity finishes.
	 */
	public static Context context;
	
	@Override
	public void onClick(View view) {
		// The first amount button falls through with no action; only the other two amount ids
		// reach onPurchaseDone, whose body in MainActivity is empty.
		if (view.getId() != R.id.rechargeable_goldnum1) {
			if (view.getId() == R.id.rechargeable_goldnum4) {
				MainActivity.onPurchaseDone();
			} else if (view.getId() == R.id.rechargeable_goldnum6) {
				MainActivity.onPurchaseDone();
			}
		}
		
		if (view.getId() == R.id.rechargeable_back) {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_rechargeable);
		
		context = this;

		goldOneButton = (ImageView)findViewById(R.id.rechargeable_goldnum1);
		goldFourButton = (ImageView)findViewById(R.id.rechargeable_goldnum4);
		goldSixButton = (ImageView)findViewById(R.id.rechargeable_goldnum6);
		backButton = (ImageView)findViewById(R.id.rechargeable_back);
		
		goldOneButton.setOnTouchListener(new RechargeTouchListener(this));
		goldFourButton.setOnTouchListener(new RechargeTouchListener(this));
		goldSixButton.setOnTouchListener(new RechargeTouchListener(this));
		backButton.setOnTouchListener(new RechargeTouchListener(this));
		
		goldOneButton.setOnClickListener(this);
		goldFourButton.setOnClickListener(this);
		goldSixButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// Requires MainActivity.prefs to be set, so MainActivity.onCreate must have run earlier in
		// this process.
		gold = MainActivity.getGoldNum();
	}

	@Override
	protected void onDestroy() {
		a_2.c(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_2.b(this);
	}

}
