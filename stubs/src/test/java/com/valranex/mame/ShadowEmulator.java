package com.valranex.mame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native emulation engine (a Robolectric shadow of Emulator, listed in
 * robolectric.properties). It runs no game: it keeps what the app sends (cheat slots, pad data,
 * values, the pause state) and an emulated memory that only a test writes, and lets a test report
 * game over the way the engine does.
 */
@Implements(Emulator.class)
public class ShadowEmulator {
	private static final Map<Integer, Integer> cheats = new ConcurrentHashMap<>();
	private static final Map<Integer, Integer> values = new ConcurrentHashMap<>();
	private static final Map<Integer, Integer> memory = new ConcurrentHashMap<>();
	private static final List<Long> padHistory = new CopyOnWriteArrayList<>();
	private static volatile boolean paused;
	private static volatile String[] initArgs;

	@Implementation
	protected static void init(String gamePath, String romName, String configPath, String stateDir) {
		initArgs = new String[] { gamePath, romName, configPath, stateDir };
	}

	@Implementation
	protected static void setPadData(int pad, long data) {
		if (pad == 0)
			padHistory.add(data);
	}

	@Implementation
	protected static void setCheatStatus(int slot, int status) {
		cheats.put(slot, status);
	}

	/** 1 once the engine has been started. */
	@Implementation
	protected static int getCheatDone() {
		return initArgs == null ? 0 : 1;
	}

	@Implementation
	protected static int readMemByte(int cpu, int address) {
		return memory.getOrDefault(address, 0);
	}

	@Implementation
	protected static void setValue(int key, int value) {
		values.put(key, value);
	}

	@Implementation
	protected static void pause() {
		paused = true;
	}

	@Implementation
	protected static void resume() {
		paused = false;
	}

	// What a test reads and writes.

	public static String[] getInitArgs() {
		return initArgs;
	}

	public static int getCheat(int slot) {
		return cheats.getOrDefault(slot, 0);
	}

	/** What pad 0 holds now: the last value sent, 0 before any. */
	public static long getPad0() {
		return padHistory.isEmpty() ? 0 : padHistory.get(padHistory.size() - 1);
	}

	/** Every value pad 0 was set to, in order. */
	public static List<Long> getPad0History() {
		return padHistory;
	}

	public static boolean isPaused() {
		return paused;
	}

	public static void writeMemByte(int address, int value) {
		memory.put(address, value);
	}

	public static void reportGameOver() {
		Emulator.onGameOver();
	}

	/** A new engine, as in a new process. */
	public static void reset() {
		cheats.clear();
		values.clear();
		memory.clear();
		padHistory.clear();
		paused = false;
		initArgs = null;
		Emulator.isEmulating = false;
		Emulator.mm = null;
	}
}
