/*
 * Drives VegasSlotsActivity through Robolectric and checks what its calls leave in the classes it
 * talks to: the cocos2d director and sound engine, the billing helper, Play Games, the
 * interstitial ad, the Chartboost bridge, the alarm and notification managers and default
 * preferences. IabHelper.paidSkus is the store's only record of payment: a test adds a SKU to pay
 * for it, and consuming it removes it. Static fields of these classes are not reset between tests,
 * so tests clear them first or compare with a value read before acting.
 */
package com.evnerex.slots.vegas.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.evnerex.slots.vegas.game.Layers.MainMenuLayer;
import com.evnerex.slots.vegas.game.common.Global;
import com.evnerex.slots.vegas.game.common.SharedPref;
import com.evnerex.slots.vegas.game.util.IabHelper;
import com.google.android.gms.games.Games;
import com.social.ChartboostX.ChartboostXBridge;

import java.util.Set;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {

	/**
	 * Prefix of the activity's SKUs; tests append a product name such as coinpack1 or removeads.
	 */
	private static final String SKU = "com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.";

	/**
	 * Runs before each test, because start restores any paid SKU it finds and would credit one
	 * left over from an earlier test.
	 */
	@Before
	public void emptyStore() {
		IabHelper.paidSkus.clear();
	}

	/**
	 * setup runs create, start, postCreate, resume and visible in order, so the activity comes
	 * back fully started.
	 */
	private static VegasSlotsActivity start() {
		return Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
	}

	/**
	 * True only when some message under the tag equals the text exactly.
	 */
	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	/**
	 * Runs the tasks queued on the main looper, where consume callbacks, ad-closed callbacks and
	 * broadcasts wait.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Buys a SKU through the store's buy screen, which returns resultCode. */
	private static void buy(VegasSlotsActivity activity, String sku, int resultCode) {
		// The helper records the SKU and request code and starts the buy screen for a result.
		activity.actuallyBuyProduct(sku);
		IntentForResult buyScreen = shadowOf(activity).getNextStartedActivityForResult();
		// Answers that screen with null data; the helper judges the purchase only by resultCode
		// and paidSkus.
		shadowOf(activity).receiveResult(buyScreen.intent, resultCode, null);
		// Lets the posted consume callback run before the caller checks coins or paidSkus.
		idle();
	}

	// Start

	@Test
	public void startRunsTheMainMenuWithBillingSignInAdAndBonusAlarm() {
		// Read before start, so the alarm check can allow for the time start takes.
		long created = SystemClock.elapsedRealtime();
		VegasSlotsActivity activity = start();
		CCDirector director = CCDirector.sharedDirector();
		assertSame(director.view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// 960×640 is the Macros design size, so both scale factors would be 1.
		assertEquals(960f, director.winSize().width, 0f);
		assertEquals(640f, director.winSize().height, 0f);
		assertTrue(director.runningScene.children.get(0) instanceof MainMenuLayer);
		// The text is IabResult.toString of the setup result, response 0.
		assertTrue(logged("Vegas Slots Activity", "Hooray, IAB is fully set up! IabResult: Setup successful. (response: 0)"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
		// connect always connects here, so sign-in succeeds during start.
		assertTrue(activity.getGameHelper().isSignedIn() && activity.getApiClient().isConnected());
		assertTrue(logged("hackyhack", "onSignInSucceeded"));
		assertTrue(activity.mInterstitialAd.isLoaded());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		// 28800_000 ms is 28800 s, eight hours from creation; the delta lets the trigger fall
		// anywhere within the time start took.
		assertEquals(created + 28800_000L, alarm.getTriggerAtMs(), SystemClock.elapsedRealtime() - created);
		assertEquals(28800_000L, alarm.getIntervalMs());
	}

	// Billing

	@Test
	public void paidCoinPacksAreCreditedAndConsumed() {
		// These flags are static and may still be true from another test.
		Global.isPurchasedCOIN_1000 = Global.isPurchasedCOIN_20000 = false;
		VegasSlotsActivity activity = start();
		String[] packs = {"coinpack1", "coinpack4"};
		int[] coins = {1000, 20000};
		// coinpack1 credits 1000 and coinpack4 20000; each pass compares with the balance read
		// just before it.
		for (int i = 0; i < packs.length; i++) {
			int before = SharedPref.getIntValue("coins", 0);
			IabHelper.paidSkus.add(SKU + packs[i]);
			buy(activity, SKU + packs[i], Activity.RESULT_OK);
			assertEquals(before + coins[i], SharedPref.getIntValue("coins", 0));
			assertEquals(coins[i] + " Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
			// Consumption removed the SKU from the paid set, so it can be bought again.
			assertFalse(IabHelper.paidSkus.contains(SKU + packs[i]));
		}
		assertTrue(Global.isPurchasedCOIN_1000 && Global.isPurchasedCOIN_20000);
	}

	@Test
	public void paidAdRemovalRemovesAds() {
		VegasSlotsActivity activity = start();
		// Marked paid first; otherwise the helper answers not paid.
		IabHelper.paidSkus.add(SKU + "removeads");
		buy(activity, SKU + "removeads", Activity.RESULT_OK);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));
		assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startRestoresPaidPurchasesOnce() {
		// Paid before start, so the inventory query during start finds and applies it.
		IabHelper.paidSkus.add(SKU + "removeads");
		VegasSlotsActivity activity = start();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));
		// Only coinpack2 is owned at the next start.
		IabHelper.paidSkus.clear();
		IabHelper.paidSkus.add(SKU + "coinpack2");
		start();
		start();
		// The first start credits 3200 and consumes coinpack2, so the second no longer owns it:
		// 3200, not 6400.
		assertEquals(3200, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void unpaidCancelledEarlyOrForeignResultsBuyNothing() {
		VegasSlotsActivity activity = start();
		// Not in paidSkus, so the helper answers response 6 and the activity reports an error.
		buy(activity, SKU + "coinpack1", Activity.RESULT_OK);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		IabHelper.paidSkus.add(SKU + "coinpack1");
		ShadowToast.reset();
		// Paid but cancelled: resultCode alone gives response 1.
		buy(activity, SKU + "coinpack1", Activity.RESULT_CANCELED);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
		// The helper answers only the request code of the last purchase, so 5001, the achievements
		// code below, is not taken for one.
		assertFalse(activity.mHelper.handleActivityResult(5001, Activity.RESULT_OK, null));
		// A helper whose setup never ran; the toast shows the activity asks for a retry and no
		// exception reaches the test.
		activity.mHelper = new IabHelper(activity, "");
		activity.actuallyBuyProduct(SKU + "coinpack1");
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
	}

	// Play Games

	@Test
	public void leaderBoardsShowTheLeaderboardOnTopOfAchievements() {
		VegasSlotsActivity activity = start();
		activity.showLeaderBoards();
		IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
		IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
		// The leaderboard id travels in the extra that getLeaderboardIntent sets.
		assertEquals(0, leaderboard.requestCode);
		assertEquals(activity.getString(R.string.leaderboard_win_payout_score), leaderboard.intent.getStringExtra("leaderboardId"));
		assertEquals(5001, achievements.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
		// makeSimpleDialog shows the dialog itself; only its message is checked.
		activity.getGameHelper().makeSimpleDialog(activity.getString(R.string.gamehelper_not_loged_in));
		assertEquals(activity.getString(R.string.gamehelper_not_loged_in), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void submittedScoreIsOnTheLeaderboard() {
		VegasSlotsActivity activity = start();
		activity.submitScoreOnLeaderBoards(12345);
		// scores keeps the last score per leaderboard id as a Long, hence Long.valueOf.
		assertEquals(Long.valueOf(12345), Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_win_payout_score)));
	}

	@Test
	public void unlockedAchievementsAreKept() {
		// The set is static and could keep ids from other tests.
		Games.Achievements.unlocked.clear();
		VegasSlotsActivity activity = start();
		activity.achievementUnlocked("an_achievement");
		activity.achievementUnlocked("another_achievement");
		assertEquals(Set.of("an_achievement", "another_achievement"), Games.Achievements.unlocked);
	}

	// Quit dialog, ads, lifecycle and the bonus notification

	@Test
	public void backShowsTheAdAndAQuitDialog() {
		VegasSlotsActivity activity = start();
		activity.onBackPressed();
		// Back shows the loaded interstitial, which clears loaded; its close callback still waits
		// on the looper.
		assertFalse(activity.mInterstitialAd.isLoaded());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertEquals("Are You Sure You Want To Quit?", shadowOf(dialog).getMessage());
		assertEquals("Keep Playing", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		// Keep Playing dismisses the dialog and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing() || activity.isFinishing());

		// Each back press builds a new dialog, so the latest is fetched again.
		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Me", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.evnerex.slots.vegas.game", rate.getDataString());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closedInterstitialIsLoadedAgain() {
		VegasSlotsActivity activity = start();
		// show clears loaded and posts onAdClosed; idle runs it, and the activity's listener
		// requests a new ad, which loads at once.
		activity.showAdmobInterstitial();
		assertFalse(activity.mInterstitialAd.isLoaded());
		idle();
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void moreGamesAsksChartboost() {
		VegasSlotsActivity activity = start();
		// The counter is static, so the check is relative to its earlier value.
		int before = ChartboostXBridge.moreAppsRequests;
		activity.moreGames();
		assertEquals(before + 1, ChartboostXBridge.moreAppsRequests);
	}

	@Test
	public void pauseResumeAndDestroyReachSoundDirectorAndChartboost() {
		SoundEngine sound = SoundEngine.sharedEngine();
		// The shared engine may still be stopped by an earlier test's destroy.
		sound.stopped = false;
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		controller.pause();
		assertTrue(sound.paused && CCDirector.sharedDirector().paused);
		// The bridge keeps only its last lifecycle call.
		assertEquals("paused", ChartboostXBridge.state);
		controller.resume();
		assertFalse(sound.paused || CCDirector.sharedDirector().paused);
		// Destroy stops the sound and, coming last, leaves the bridge at destroyed.
		controller.pause().stop().destroy();
		assertTrue(sound.stopped);
		assertEquals("destroyed", ChartboostXBridge.state);
	}

	@Test
	public void bonusAlarmPostsTheNotificationAndTheNextStartClearsIt() {
		VegasSlotsActivity activity = start();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		// Firing sends the alarm's broadcast; idle delivers it to onReceive, which posts the
		// notification.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		idle();
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("VEGAS SLOTS GAME", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Play " + activity.getString(R.string.app_name) + "! Collect your bonus NOW!",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertEquals(VegasSlotsActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// Another start removes the posted notification, leaving the manager empty.
		start();
		assertEquals(0, shadowOf(manager).size());
	}
}
