/*
 * Reads and writes ints in the app's default preferences; initialize needs Global.context set
 * first and must run before any get or put, and each put commits synchronously.
 */
package com.evnerex.slots.vegas.game.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPref {

	private static SharedPreferences settings;

	public static void initialize() {
		settings = PreferenceManager.getDefaultSharedPreferences(Global.context);
	}

	public static int getIntValue(String key, int defaultValue) {
		return settings.getInt(key, defaultValue);
	}

	public static void putValue(String key, int value) {
		settings.edit().putInt(key, value).commit();
	}
}
