package com.evvilio.dinogame.mall;

/**
 * Package-private fields with no accessors, zero or null until assigned.
 */
public final class RecordEntry {
	byte kind;
	String label;
	byte level;
}
