/*
 * Checks that the locker preview's download button starts an activity whose data is the locker's
 * store listing URL with a fixed referrer, read from the next activity the shadow application
 * recorded.
 */
package com.elrilia.nextlauncher.theme.future;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoBigThemeLockerPreviewActivityTest {

	@Test
	public void downloadOpensLockerListing() {
		Activity activity = Robolectric.buildActivity(GoBigThemeLockerPreviewActivity.class).setup().get();
		activity.findViewById(R.id.download_button).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.evrotia.goscreenlock&referrer="
				+ "utm_source%3DNextLau2inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureNextTo",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}
}
