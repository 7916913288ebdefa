/*
 * Static state shared app-wide: the context that common helpers read, such as
 * SharedPref.initialize, and flags marking bought coin packs. check must run before any helper
 * that reads the context.
 */
package com.evnerex.slots.vegas.game.common;

import android.content.Context;

public class Global {

	/** The context for the common classes whose calls take none. */
	public static Context context;

	public static boolean isPurchasedCOIN_1000 = false;
	public static boolean isPurchasedCOIN_3200 = false;
	public static boolean isPurchasedCOIN_8000 = false;
	public static boolean isPurchasedCOIN_20000 = false;
	public static boolean isPurchasedCOIN_80000 = false;
	public static boolean isPurchasedCOIN_200000 = false;

	public static void check(Context context) {
		Global.context = context;
	}
}
