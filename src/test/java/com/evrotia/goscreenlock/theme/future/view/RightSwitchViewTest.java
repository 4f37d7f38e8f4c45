/*
 * Checks the lock screen's switch page against Robolectric's shadows of the system services: the
 * icons the first status report sets, what each tap changes in the settings and managers, the
 * brightness cycle with its helper activity, the torch through the camera, and what happens when
 * the system refuses a change. Every test calls deviceOff() before start(), because the page reads
 * device state when it is built and reports it shortly afterwards. start() creates
 * FlashlightOpenService and then the locker, and waits 300 ms for that report. tap() clicks an
 * icon and runs due tasks, and icon() reads back the resource the icon's drawable came from.
 */
package com.evrotia.goscreenlock.theme.future.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.LockerActivity;
import com.evrotia.goscreenlock.theme.future.switcher.handler.BrightnessSettingActivity;
import com.evrotia.goscreenlock.theme.future.switcher.handler.FlashlightOpenService;
import com.evrotia.goscreenlock.theme.future.switcher.handler.ToastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The switches page as the locker shows it, with FlashlightOpenService running; Robolectric's
 * shadows stand in for the device's radios, settings and camera.
 */
@RunWith(RobolectricTestRunner.class)
public class RightSwitchViewTest {
	// Page icons, in RightSwitchView's order.
	private static final int AIRPLANE = 0, GPS = 1, ROTATE = 2, RINGER = 3, BRIGHTNESS = 4,
			BLUETOOTH = 5, WIFI = 6, DATA = 7, FLASH = 8;

	private final Context mApp = RuntimeEnvironment.getApplication();
	private final ContentResolver mResolver = mApp.getContentResolver();
	/**
	 * The managers come from the application context, so their shadows hold the state the page
	 * reads and changes.
	 */
	private final WifiManager mWifi = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
	private final LocationManager mLocation = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
	private final AudioManager mAudio = (AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE);
	private final TelephonyManager mTelephony = (TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE);
	/**
	 * Kept so that tests can pause and resume the locker.
	 */
	private ActivityController<LockerActivity> mLocker;
	/**
	 * The first child of RightSwitchView; its children are the icons in the order of the constants
	 * above.
	 */
	private ViewGroup mSwitches;

	/** The device with everything off, ringer normal and manual low brightness. */
	private void deviceOff() {
		Settings.Global.putInt(mResolver, Settings.Global.AIRPLANE_MODE_ON, 0);
		shadowOf(mLocation).setLocationEnabled(false);
		Settings.System.putInt(mResolver, Settings.System.ACCELEROMETER_ROTATION, 0);
		mAudio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		Settings.System.putInt(mResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
		// Manual brightness of 30 is the lowest step in the brightness cycle tested below.
		Settings.System.putInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, 30);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
		mWifi.setWifiEnabled(false);
		shadowOf(mTelephony).setDataEnabled(false);
		// Registers camera 0 as back-facing so that the flashlight can open it.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
	}

	/** Starts the switch service as Android would, then the lock screen, and lets the page's report in. */
	private void start() {
		// The static flag is cleared before the service is built, so each test starts with the
		// torch recorded as off.
		FlashlightOpenService.sIsFlashlightOpen = false;
		// Only onCreate runs; the service is never started with a command.
		Robolectric.buildService(FlashlightOpenService.class).create();
		mLocker = Robolectric.buildActivity(LockerActivity.class).setup();
		mSwitches = (ViewGroup) find(mLocker.get().getRootView()).getChildAt(0);
		// Advances the clock 300 ms so the page's delayed request for the report runs and the
		// icons reflect the device.
		idle(300);
	}

	private static RightSwitchView find(View view) {
		if (view instanceof RightSwitchView) {
			return (RightSwitchView) view;
		}
		// The check for ViewGroup sits in the loop condition, so a leaf view ends the loop at
		// once. The search stops at the first match and returns null when there is none.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			RightSwitchView found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tap(int index) {
		mSwitches.getChildAt(index).performClick();
		// idle(0) runs the tasks the click posted without moving the clock.
		idle(0);
	}

	private int icon(int index) {
		// Requires the child to be an ImageView whose drawable was created from a resource.
		return shadowOf(((ImageView) mSwitches.getChildAt(index)).getDrawable()).getCreatedFromResId();
	}

	private static String flashMode() {
		return Camera.open(0).getParameters().getFlashMode();
	}

	@Test
	public void reportShowsEachSwitchState() {
		deviceOff();
		// From the all-off state, this turns on airplane mode, rotation, vibrate, full brightness,
		// Wi-Fi and mobile data, while GPS, Bluetooth and the torch stay off.
		Settings.Global.putInt(mResolver, Settings.Global.AIRPLANE_MODE_ON, 1);
		Settings.System.putInt(mResolver, Settings.System.ACCELEROMETER_ROTATION, 1);
		mAudio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		Settings.System.putInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
		mWifi.setWifiEnabled(true);
		shadowOf(mTelephony).setDataEnabled(true);
		// The page asks for the report (code 0) itself shortly after it is built.
		start();
		assertEquals(R.drawable.flight, icon(AIRPLANE));
		assertEquals(R.drawable.gps_off, icon(GPS));
		assertEquals(R.drawable.rotate_on, icon(ROTATE));
		assertEquals(R.drawable.vibrate, icon(RINGER));
		assertEquals(R.drawable.brightness_all, icon(BRIGHTNESS));
		assertEquals(R.drawable.blue_teeth_off, icon(BLUETOOTH));
		assertEquals(R.drawable.wifi_ap_sel, icon(WIFI));
		assertEquals(R.drawable.apn_sel, icon(DATA));
		assertEquals(R.drawable.flashlight, icon(FLASH));
	}

	@Test
	public void tapsToggleTheSystemAndTheIconsFollow() {
		deviceOff();
		start();
		// Taps GPS through DATA (1 to 7) in order, then airplane mode last.
		for (int i = GPS; i <= DATA; i++) {
			tap(i);
		}
		tap(AIRPLANE);
		// The device announces the changes that Robolectric's radios, audio and telephony keep quiet.
		announce();
		assertEquals(1, Settings.Global.getInt(mResolver, Settings.Global.AIRPLANE_MODE_ON, 0));
		assertTrue(mLocation.isProviderEnabled(LocationManager.GPS_PROVIDER));
		assertEquals(1, Settings.System.getInt(mResolver, Settings.System.ACCELEROMETER_ROTATION, 0));
		// One tap from manual brightness 30 moves it to 128.
		assertEquals(128, Settings.System.getInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, 0));
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertTrue(mWifi.isWifiEnabled());
		assertTrue(mTelephony.isDataEnabled());
		assertEquals(R.drawable.flight, icon(AIRPLANE));
		assertEquals(R.drawable.gps, icon(GPS));
		assertEquals(R.drawable.rotate_on, icon(ROTATE));
		assertEquals(R.drawable.brightness, icon(BRIGHTNESS));
		assertEquals(R.drawable.blue_teeth, icon(BLUETOOTH));
		assertEquals(R.drawable.wifi_ap_sel, icon(WIFI));
		assertEquals(R.drawable.apn_sel, icon(DATA));
		// The ringer steps normal, silent, vibrate, normal.
		int[] ringer = { R.drawable.bell_off, R.drawable.vibrate, R.drawable.bell };
		for (int step = 0; step < 3; step++) {
			if (step > 0) {
				tap(RINGER);
				announce();
			}
			assertEquals(step, mAudio.getRingerMode());
			assertEquals(ringer[step], icon(RINGER));
		}
	}

	private void announce() {
		mApp.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
		mApp.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		mApp.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
		mApp.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
		// Mobile data is mirrored into the "mobile_data" global setting, so that anything
		// observing that setting sees the change the telephony shadow made.
		Settings.Global.putInt(mResolver, "mobile_data", mTelephony.isDataEnabled() ? 1 : 0);
		idle(0);
	}

	@Test
	public void brightnessStepsAndTheActivityAppliesTheLevel() {
		deviceOff();
		// Automatic mode is on, so the first icon shown is brightness_auto.
		Settings.System.putInt(mResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
		start();
		assertEquals(R.drawable.brightness_auto, icon(BRIGHTNESS));
		// Each tap moves to the next step: low (30), medium (128), full (255), then automatic.
		// Automatic keeps the level at 255 and sets the mode to 1.
		int[] icons = { R.drawable.brightness_low, R.drawable.brightness, R.drawable.brightness_all,
				R.drawable.brightness_auto };
		int[] levels = { 30, 128, 255, 255 };
		for (int step = 0; step < 4; step++) {
			tap(BRIGHTNESS);
			assertEquals(icons[step], icon(BRIGHTNESS));
			assertEquals(step == 3 ? 1 : 0, Settings.System.getInt(mResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
			assertEquals(levels[step], Settings.System.getInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, 0));
			// Each tap starts BrightnessSettingActivity with FLAG_ACTIVITY_NEW_TASK from the
			// application context.
			Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(BrightnessSettingActivity.class.getName(), shown.getComponent().getClassName());
			assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			if (step == 1) {
				BrightnessSettingActivity activity = Robolectric.buildActivity(BrightnessSettingActivity.class, shown)
						.setup().get();
				// The activity sets its window brightness to 128/255, about 0.502, and finishes
				// within 20 ms.
				assertEquals(128 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
				idle(20);
				assertTrue(activity.isFinishing());
			}
		}
	}

	@Test
	public void flashlightTogglesTheTorchAndResumeTurnsItOff() {
		deviceOff();
		start();
		tap(FLASH);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode());
		assertEquals(R.drawable.flashlight_sel, icon(FLASH));
		tap(FLASH);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
		assertEquals(R.drawable.flashlight, icon(FLASH));
		tap(FLASH);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode());
		// Pausing and resuming the locker must turn the torch off and reset its icon.
		mLocker.pause().resume();
		idle(0);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
		assertEquals(R.drawable.flashlight, icon(FLASH));
	}

	@Test
	@Config(shadows = RefusingAudioManager.class)
	public void refusalsUnlockIntoSettingsOrShowTheTip() {
		deviceOff();
		// Wi-Fi refuses changes and Bluetooth reports no adapter; RefusingAudioManager refuses
		// silent mode, which is the ringer's first step from normal.
		shadowOf(mWifi).setWifiModifiable(false);
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		start();
		// A refused Wi-Fi or ringer change finishes the locker and starts an activity in the
		// com.android.settings package.
		for (int refused : new int[] { WIFI, RINGER }) {
			tap(refused);
			assertTrue(mLocker.get().isFinishing());
			assertEquals("com.android.settings", shadowOf(mLocker.get()).getNextStartedActivity().getPackage());
		}
		tap(BLUETOOTH);
		Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The Bluetooth tap starts ToastActivity; when built, it shows the bluetooth_no_adapter
		// text and finishes, and the icon stays off.
		ToastActivity toast = Robolectric.buildActivity(ToastActivity.class, tip).setup().get();
		assertEquals(mApp.getString(R.string.bluetooth_no_adapter), ShadowToast.getTextOfLatestToast());
		assertTrue(toast.isFinishing());
		assertEquals(R.drawable.blue_teeth_off, icon(BLUETOOTH));

		// With the Wi-Fi settings screen there, Wi-Fi opens it; a ringer refusal after it opens the
		// settings app alone.
		String wifiSettings = "com.android.settings.wifi.WifiSettings";
		// Once this component exists in the package manager, the Wi-Fi tap targets it directly.
		shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings", wifiSettings));
		tap(WIFI);
		assertEquals(wifiSettings, shadowOf(mLocker.get()).getNextStartedActivity().getComponent().getClassName());
		tap(RINGER);
		// The ringer's intent names only the package, so its component is null.
		assertNull(shadowOf(mLocker.get()).getNextStartedActivity().getComponent());
	}

	/** Android refusing silent mode to an app without Do Not Disturb access. */
	@Implements(AudioManager.class)
	public static class RefusingAudioManager extends ShadowAudioManager {
		/**
		 * Only RINGER_MODE_SILENT throws SecurityException; every other mode passes to the base
		 * shadow, which records it.
		 */
		@Implementation
		protected void setRingerMode(int ringerMode) {
			if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
				throw new SecurityException("Not allowed to change Do Not Disturb state");
			}
			super.setRingerMode(ringerMode);
		}
	}
}
