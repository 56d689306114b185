/*
 * Receives sign-in results: onStatus gets the reward amount, onChecked the availability check.
 */
package com.prinevik.reward;

public interface RewardCallback {
	public void onStatus(int number);
	public void onChecked(boolean isRewarded);
}
