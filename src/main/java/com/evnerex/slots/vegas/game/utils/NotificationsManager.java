/*
 * Schedules a repeating wake-up alarm whose broadcast comes back to this same receiver, which then
 * posts the bonus notification that opens the game's activity. The alarm's intent carries the text
 * and title as extras, and onReceive reads them back under the same keys. Every notification uses
 * id 1, so a new one replaces the last and clearNotification removes it.
 */
package com.evnerex.slots.vegas.game.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.evnerex.slots.vegas.game.R;
import com.evnerex.slots.vegas.game.VegasSlotsActivity;

/** Posts the bonus notification when the repeating alarm that it schedules goes off. */
public class NotificationsManager extends BroadcastReceiver {

	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "bonus";

	public static void clearNotification(Context context) {
		context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
	}

	public static void scheduleRepeatingNotification(Context context, String text, String title, int delaySeconds, int intervalSeconds) {
		Intent intent = new Intent(context, NotificationsManager.class).putExtra("text", text).putExtra("title", title);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// extras, so scheduling again replaces the alarm rather than adding a second.
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Seconds become milliseconds in long arithmetic: 28800 s gives 28,800,000 ms, counted on
		// the elapsed-realtime clock, which keeps running while the device sleeps.
		context.getSystemService(AlarmManager.class).setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + delaySeconds * 1000L, intervalSeconds * 1000L, operation);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		// A channel must exist before notify on Android 8 and later; creating it again for the
		// same id adds no second channel.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent open = PendingIntent.getActivity(context, 0,
				new Intent(context, VegasSlotsActivity.class), PendingIntent.FLAG_IMMUTABLE);
		// Auto-cancel removes the notification once the player taps it.
		manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("text"))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build());
	}
}
