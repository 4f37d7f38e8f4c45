/*
 * Checks the store listing MainActivity opens from its download button and from the gotodownload
 * extra, by reading the next started intent from the shadow application.
 */
package com.elrilia.nextlauncher.theme.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The path and query shared by every expected URL; each case appends its own suffix.
	 */
	private static final String LISTING = "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3D";

	private final Application mApp = RuntimeEnvironment.getApplication();

	private Intent clickDownload() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.download_button).performClick();
		return shadowOf(mApp).getNextStartedActivity();
	}

	@Test
	public void downloadOpensListingByStoredFlag() {
		// With no stored flag and no store app, the https listing ends in futureGOTo and carries
		// no package, so any handler can open it.
		Intent browser = clickDownload();
		assertEquals("https://play.google.com/store/apps/" + LISTING + "futureGOTo",
				browser.getDataString());
		assertNull(browser.getPackage());

		// The preferences file named after the package is cleared, then holds only
		// isBothNotInstalled set to true.
		mApp.getSharedPreferences(mApp.getPackageName(), 0).edit().clear()
				.putBoolean("isBothNotInstalled", true).commit();
		PackageInfo store = new PackageInfo();
		store.packageName = GoBigThemeUtils.GOOGLEPLAY_PACKAGENAME;
		shadowOf(mApp.getPackageManager()).installPackage(store);
		Intent market = clickDownload();
		assertEquals("market://" + LISTING + "futureFirRec", market.getDataString());
		assertEquals(GoBigThemeUtils.GOOGLEPLAY_PACKAGENAME, market.getPackage());
	}

	@Test
	public void goToDownloadTwoOpensFixedListingAndFinishes() {
		Intent intent = new Intent(mApp, MainActivity.class).putExtra("gotodownload", 2);
		Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals("https://play.google.com/store/apps/" + LISTING + "futureSecRec",
				shadowOf(mApp).getNextStartedActivity().getDataString());
		// With gotodownload 2, the futureSecRec listing opens during creation, no download button
		// is found and the activity finishes.
		assertNull(activity.findViewById(R.id.download_button));
		assertTrue(activity.isFinishing());
	}
}
