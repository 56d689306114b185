/*
 * Full-screen, title-less about screen that loads a layout and then builds the rest of its view
 * tree in code, sized from the display, inside that layout's main container. A centered background
 * image of about half the width and five-sixths of the height sits under a centered scroll view of
 * half the width and four-fifths of the height holding the about text. The back image button gets
 * a touch listener that receives this activity and the button.
 */
package com.ellatec.megaman;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 帮助界面
 */
public class MenuAboutActivity extends Activity {
	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window requests come before setContentView; requesting a window feature after
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about_layout);
		
		RelativeLayout codeLayout = (RelativeLayout) findViewById(R.id.main_layout);

		int activityWidth = MenuAboutActivity.this.getWindowManager()
				.getDefaultDisplay().getWidth();
		int activityHeight = MenuAboutActivity.this.getWindowManager()
				.getDefaultDisplay().getHeight();

		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		relativeLayout.setGravity(Gravity.CENTER);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		linearLayout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(this);
		// Integer division runs before the multiply: on a 1280 by 720 display the image is 660 by
		// 600, since 720/6 is 120 and times 5 gives 600.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(activityWidth / 2 + 20,
				activityHeight / 6 * 5));
		imageView.setBackgroundResource(R.drawable.aboutmenu);
		
		LinearLayout l2 = new LinearLayout(this);
		l2.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		l2.setGravity(Gravity.CENTER);

		ScrollView scrollView = new ScrollView(this);
		// On the same display the scroll area is 640 by 576, a little smaller than the image, so
		// the text stays within the image once both are centered.
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(activityWidth / 2,
				activityHeight / 5 * 4));

		TextView t = new TextView(this);
		t.setText(R.string.about_text);
		scrollView.addView(t);
		l2.addView(scrollView);
		
		linearLayout.addView(imageView);
		relativeLayout.addView(linearLayout);
		// l2 is added after linearLayout, so the scrolling text is drawn on top of the image.
		relativeLayout.addView(l2);
		codeLayout.addView(relativeLayout);
		
		ImageButton aboutback  = (ImageButton) findViewById(R.id.bt_aboutback);										
		aboutback.setOnTouchListener(new MenuAboutBackTouchListener(this,aboutback));
	}


}
