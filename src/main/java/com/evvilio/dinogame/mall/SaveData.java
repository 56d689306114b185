package com.evvilio.dinogame.mall;

/**
 * Plain field holder; every field starts at Java's zero or null.
 */
public final class SaveData {
	public byte type;
	public int id;
	public byte mode;
	public byte flags;
	public String title;
	public String summary;
}
