package com.evvilio.dinogame.mall;

import android.os.Handler;
import android.os.Message;

import com.valranex.mame.Emulator;

/**
 * Any message clears cheat slots 258 through 265, whatever it carries.
 */
final class CheatResetHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
       for(int index = 0; index < 8; ++index) {
    	   Emulator.setCheatStatus(258 + index, 0);
       }
    }
}
