/*
 * Checks that the flashlight service turns the torch on from a switch broadcast and registers its
 * receivers and settings observers. On destroy, the service must turn the torch off and release
 * all of them.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class FlashlightOpenServiceTest {

	@Test
	public void stoppingReleasesEveryWatcherAndTheTorch() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowContentResolver resolver = shadowOf(app.getContentResolver());
		// The system and global settings the service is expected to observe.
		Uri[] observed = { Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
				Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
				Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
				Settings.Global.getUriFor("mobile_data") };
		// The flag is static, so it is reset before the service is created.
		FlashlightOpenService.sIsFlashlightOpen = false;
		// Receivers registered before the service starts, so that only the service's own are
		// counted.
		int others = shadowOf(app).getRegisteredReceivers().size();
		ServiceController<FlashlightOpenService> service = Robolectric.buildService(FlashlightOpenService.class)
				.create();
		// After this switch broadcast with state 9 is delivered by idling the main looper, the
		// flag reads open.
		app.sendBroadcast(new Intent("com.evrotia.goscreenlock.theme.future.switch").putExtra("switch_state", 9));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(FlashlightOpenService.sIsFlashlightOpen);
		// The switch receiver and the airplane, GPS, ringer, Bluetooth and Wi-Fi receivers.
		assertEquals(others + 6, shadowOf(app).getRegisteredReceivers().size());
		for (Uri uri : observed) {
			assertFalse(uri.toString(), resolver.getContentObservers(uri).isEmpty());
		}

		// Destroying the service clears the flag, sets camera 0's flash mode to off, and returns
		// receivers and observers to their earlier state.
		service.destroy();
		assertFalse(FlashlightOpenService.sIsFlashlightOpen);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, Camera.open(0).getParameters().getFlashMode());
		assertEquals(others, shadowOf(app).getRegisteredReceivers().size());
		for (Uri uri : observed) {
			assertTrue(uri.toString(), resolver.getContentObservers(uri).isEmpty());
		}
	}
}
