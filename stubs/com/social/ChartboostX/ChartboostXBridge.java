// Stand-in for the Chartboost bridge: keeps the activity it is installed in, its last lifecycle call
// and how many more-apps pages were asked for. Shows no ad.
package com.social.ChartboostX;

import android.app.Activity;

public class ChartboostXBridge {

	public static Activity activity;
	public static String state;
	public static int moreAppsRequests;

	public static void install(Activity activity) {
		ChartboostXBridge.activity = activity;
	}

	public static void onStart() {
		state = "started";
	}

	public static void onPause() {
		state = "paused";
	}

	public static void onStop() {
		state = "stopped";
	}

	public static void onResume() {
		state = "resumed";
	}

	public static void onDestroy() {
		state = "destroyed";
	}

	public static void showMoreApps() {
		moreAppsRequests++;
	}
}
