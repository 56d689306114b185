package com.evvilio.dinogame.mall;

/**
 * Listener for cheat outcomes. Each method gets the cheat's name.
 */
public interface CheatCallback {
    public void onCheatSelected(final String name);
    public void onCheatCleared(final String name);
    public void onCheatFailed(final String name);
}
