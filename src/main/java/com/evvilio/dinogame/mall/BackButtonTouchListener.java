package com.evvilio.dinogame.mall;

import android.view.MotionEvent;
import android.view.View;

import com.ellatec.megaman.R;
import com.valranex.mame.HelpActivity;

final class BackButtonTouchListener implements View.OnTouchListener {
	
	final HelpActivity instructions;
	
	BackButtonTouchListener(HelpActivity instructions) {
		this.instructions = instructions;
	}
	
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {	
		if(view.getId() == R.id.instructions_back) {
			// Press and release swap between the pressed and normal backgrounds.
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackgroundResource(R.drawable.sharing_back1);
			} else if(event.getAction() == MotionEvent.ACTION_UP) {
				view.setBackgroundResource(R.drawable.sharing_back);
			}
		}
		// Returning false leaves the touch unconsumed, so click handling still receives it.
		return false;
	}
}
