package com.evvilio.dinogame.mall;

import android.view.View;

import com.valranex.mame.Emulator;
import com.ellatec.megaman.MainActivity;
import com.ellatec.megaman.MallActivity;
import com.ellatec.megaman.R;
import com.umeng.a.a_2;

import java.util.Map;

final class InfiniteAmmoClickListener implements android.view.View.OnClickListener {
	private final int position;
	private final InfiniteAmmoAdapter adapter;
	
	InfiniteAmmoClickListener(InfiniteAmmoAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		// Only positions 0 and 1 act. Any other position does nothing.
		switch(position) {
		default:
			break;
		case 0:
			// An active row is switched off at no cost by resetting button, state and cheat slot
			// together. An inactive row only makes a request, and this listener never turns the
			// cheat on.
			if(((Map) (InfiniteAmmoAdapter.items.get(position))).get("mall_state").equals("0")) {
				view.setBackgroundResource(R.drawable.mall_button_props_before);
				((Map) (InfiniteAmmoAdapter.items.get(position))).remove("mall_state");
				((Map) (InfiniteAmmoAdapter.items.get(position))).put("mall_state", "1");
				Emulator.setCheatStatus(10, 0);
			} else {
				InfiniteAmmoAdapter.coins = MainActivity.getGoldNum();
				// Row 0 requests 60 with "1", and row 1 requests 40 with "0".
				MainActivity.mallHelper.requestPurchase(InfiniteAmmoAdapter.context, 60, "1");
				a_2.a(MallActivity.mallContext, "Buycoin_4");
			}
			break;
		case 1:
			if(((Map) (InfiniteAmmoAdapter.items.get(position))).get("mall_state").equals("0")) {
				view.setBackgroundResource(R.drawable.mall_button_props_before);
				((Map) (InfiniteAmmoAdapter.items.get(position))).remove("mall_state");
				((Map) (InfiniteAmmoAdapter.items.get(position))).put("mall_state", "1");
			    Emulator.setCheatStatus(31, 0);
		    } else {
		    	InfiniteAmmoAdapter.coins = MainActivity.getGoldNum();
				MainActivity.mallHelper.requestPurchase(InfiniteAmmoAdapter.context, 40, "0");
		    	a_2.a(MallActivity.mallContext, "Buycoin_6");
		    }
			break;
		}
	}
}
