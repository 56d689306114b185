/*
 * One method with no arguments; the implementer decides what a confirmed ticket request does.
 */
package com.common.ticket;

/**
 * Told when the player confirms the daily ticket dialog.
 */
public interface TicketCallback {
	public void onTicketRequested();
}
