/*
 * Drives GoBigThemePreviewActivity with the locker and launcher packages installed or removed in
 * the shadow package manager. It checks where the activity routes, the stored both-not-installed
 * flag and the ACTION_LAUNCHER_AD_FIRST alarm. install, start and nextStarted wrap the package
 * manager, the activity setup and the next started component.
 */
package com.elrilia.nextlauncher.theme.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.ViewGroup;

import com.evrotia.goscreenlock.theme.future.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoBigThemePreviewActivityTest {
	private static final String LOCKER = "com.evrotia.goscreenlock";
	private static final String LAUNCHER = "com.elrilia.nextlauncher";

	private final Application mApp = RuntimeEnvironment.getApplication();

	private void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(mApp.getPackageManager()).installPackage(info);
	}

	private Activity start() {
		return Robolectric.buildActivity(GoBigThemePreviewActivity.class).setup().get();
	}

	private String nextStarted() {
		return shadowOf(mApp).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void routesByInstalledCompanions() {
		// With the launcher alone, the activity forwards to the locker preview and finishes.
		install(LAUNCHER);
		Activity activity = start();
		assertEquals(GoBigThemeLockerPreviewActivity.class.getName(), nextStarted());
		assertTrue(activity.isFinishing());

		// With both installed, it stays open with a GoBigThemeViewOnly popup as the first content
		// child, and clicking the popup's first child finishes it.
		install(LOCKER);
		activity = start();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		GoBigThemeViewOnly popup = (GoBigThemeViewOnly) content.getChildAt(0);
		assertFalse(activity.isFinishing());
		popup.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());

		// With the locker alone, it forwards to MainActivity and finishes.
		shadowOf(mApp.getPackageManager()).removePackage(LAUNCHER);
		activity = start();
		assertEquals(MainActivity.class.getName(), nextStarted());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bothNotInstalledFlagIsStoredOnce() {
		// The first start, with neither package installed, sets the flag. Installing both and
		// starting again leaves it true, so it is not recomputed on later starts.
		start();
		assertTrue(GoBigThemeUtils.isBothNotInstalled(mApp));
		install(LOCKER);
		install(LAUNCHER);
		start();
		assertTrue(GoBigThemeUtils.isBothNotInstalled(mApp));
	}

	@Test
	public void startSchedulesTheLauncherAdCheckOnlyWithoutTheLocker() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
		install(LOCKER);
		start();
		// With the locker installed, no alarm is scheduled.
		assertNull(alarms.getNextScheduledAlarm());

		shadowOf(mApp.getPackageManager()).removePackage(LOCKER);
		long now = System.currentTimeMillis();
		start();
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(mApp.getPackageName() + Constants.ACTION_LAUNCHER_AD_FIRST,
				shadowOf(alarm.operation).getSavedIntent().getAction());
		// Without the locker, the alarm carries the app's ACTION_LAUNCHER_AD_FIRST action about
		// TWENTY_MINUTES after start, with one minute of slack.
		assertEquals(now + Constants.TWENTY_MINUTES, alarm.getTriggerAtMs(), 60000);
	}
}
