package com.evvilio.dinogame.mall;

import android.content.Context;
import android.os.Handler;

import com.valranex.mame.Emulator;
import com.ellatec.megaman.MainActivity;
import com.ellatec.megaman.MallActivity;
import com.umeng.a.a_2;

public final class MallCheats {
	/**
	 * These three arrays line up by index: entry v gives one food's cheat name, first cheat slot
	 * and coin price.
	 */
	private static final String foodCheatNames[] = {"CheatBBQ", "CheatSteak", "CheatShrimp", "CheatIceCream", "CheatDonuts"};
	private static final int foodOffsets[] = {24, 42, 6, 60, 78};
	private static final int foodPrices[] = {180, 150, 120, 80, 40};

	static Handler resetHandler = new CheatResetHandler();

    /**
     * Charges food v only if the balance covers it, and returns false with nothing changed
     * otherwise. A balance equal to the price is enough: 180 coins buying index 0 leaves 0. An
     * index outside 0..4 throws.
     */
    public static final boolean buyFood(final int v) {
    	boolean sufficient = false;
    	int coins = MainActivity.getGoldNum();
    	if(coins >= foodPrices[v]) {
    		sufficient = true;
		    coins -= foodPrices[v];
		    MallActivity.goldText.setText("金币：" + coins);
		    MainActivity.saveGoldNum(coins);
    	}
    	return sufficient;
    }

    public static final void applyFoodCheat(final int index, final int status, final Context context) {
    	if (1 == status) {
    		a_2.a(context, foodCheatNames[index]);
    	}
    	// Each food owns 18 consecutive slots from its offset. Enabling one food clears every
    	// other food's block, so at most one food stays active.
    	for(int c = 0; c < 5; ++c) {
    		for(int i = 0; i < 18; ++i) {
    			if (index == c) {
    				Emulator.setCheatStatus(foodOffsets[c] + i, status);
    			} else {
    				Emulator.setCheatStatus(foodOffsets[c] + i, 0);
    			}
    		}
    	}
    }

    private static final String gunCheatNames[] = {"CheatPistol", "CheatUzi", "CheatM16A1", "CheatShutgun", "CheatRPG", "CheatGrenade"};
    private static final int gunOffsets[] = {114, 135, 156, 177, 198, 219};
    private static final int gunPrices[] = {50, 80, 120, 120, 180, 20};

    public static final void applyGunCheat(final int index, final int status, final Context context) {
    	if (1 == status) {
    		a_2.a(context, gunCheatNames[index]);
    	}

    	// Same one-active rule for guns, with 21 slots each.
    	for(int c = 0; c < 6; ++c) {
    		for(int i = 0; i < 21; ++i) {
    			if(index == c) {
    				Emulator.setCheatStatus(gunOffsets[c] + i, status);
    			} else {
    			    Emulator.setCheatStatus(gunOffsets[c] + i, 0);
    		    }
    		}
    	}
    }

    public static final boolean buyGun(final int v) {
    	boolean sufficient = false;
    	int coins = MainActivity.getGoldNum();
    	// Same charge rule as buyFood. An index outside 0..5 throws.
    	if(coins >= gunPrices[v]) {
    		sufficient = true;
		    coins -= gunPrices[v];
		    MallActivity.goldText.setText("金币：" + coins);
		    MainActivity.saveGoldNum(coins);
    	}
    	return sufficient;
    }
}
