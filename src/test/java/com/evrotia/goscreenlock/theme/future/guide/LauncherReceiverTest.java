/*
 * Checks that the first ad action posts the launcher download notification only once, writes a
 * marker file on external storage and schedules a ten-day alarm for the second action.
 */
package com.evrotia.goscreenlock.theme.future.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.evrotia.goscreenlock.theme.future.Constants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherReceiverTest {

	@Test
	public void firstAdPostsNotificationOnce() {
		Application app = RuntimeEnvironment.getApplication();
		String pkg = app.getPackageName();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The marker file that exists once the first notification has been posted.
		File marker = new File(Environment.getExternalStorageDirectory(), "GOLockerTheme/NotificationInfo.txt");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notifications = shadowOf(manager);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

		// Sent directly before any first action, the second action posts nothing and writes no
		// marker.
		new LauncherReceiver().onReceive(app, new Intent(pkg + Constants.ACTION_LAUNCHER_AD_SECOND));
		assertEquals(0, notifications.size());
		assertFalse(marker.exists());

		// Delivered through the app's registered receivers; idling the main looper runs them.
		app.sendBroadcast(new Intent(pkg + Constants.ACTION_LAUNCHER_AD_FIRST));
		shadowOf(Looper.getMainLooper()).idle();
		// Notification id 1 opens ViewPageActivity with the launcher download type in its extra.
		Notification notification = notifications.getNotification(1);
		Intent guide = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ViewPageActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals(Constants.DOWNLOAD_LAUNCHER, guide.getIntExtra(Constants.TYPE_DOWNLOAD_LAUNCHER, -1));
		assertTrue(marker.exists());
		// The second action is scheduled at least TEN_DAYS ahead, allowing one minute for the
		// test's own run time.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(pkg + Constants.ACTION_LAUNCHER_AD_SECOND,
				shadowOf(alarm.operation).getSavedIntent().getAction());
		assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + Constants.TEN_DAYS - 60000);

		manager.cancelAll();
		// With the marker in place, a repeated first action posts no new notification.
		app.sendBroadcast(new Intent(pkg + Constants.ACTION_LAUNCHER_AD_FIRST));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, notifications.size());
	}
}
