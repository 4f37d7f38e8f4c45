/*
 * Checks ViewPageActivity's three preview pages, the indicator dots that follow the current page,
 * and the dots' spacing. It also checks which listing the download view opens for the
 * TYPE_DOWNLOAD_LAUNCHER extra.
 */
package com.evrotia.goscreenlock.theme.future.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPageActivityTest {

	/**
	 * The layout root holds the pager at index 0, the dot row at 1 and the download view at 2.
	 */
	private ViewGroup show(Intent intent) {
		Activity activity = Robolectric.buildActivity(ViewPageActivity.class, intent).setup().get();
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private String downloadUrl(ViewGroup root) {
		root.getChildAt(2).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	/**
	 * The drawable resource id the i-th dot's image was created from, which tells a selected dot
	 * from an unselected one.
	 */
	private int dot(ViewGroup indicator, int i) {
		return shadowOf(((ImageView) indicator.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void pagesFollowPreviewsAndDownloadFollowsExtra() {
		Intent intent = new Intent().putExtra(Constants.TYPE_DOWNLOAD_LAUNCHER, Constants.DOWNLOAD_LAUNCHER);
		ViewGroup root = show(intent);
		ViewPager pager = (ViewPager) root.getChildAt(0);
		ViewGroup indicator = (ViewGroup) root.getChildAt(1);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, indicator.getChildCount());
		assertEquals(R.drawable.indicator_select, dot(indicator, 0));
		// Moving to the last page unselects the first dot and selects the third.
		pager.setCurrentItem(2);
		assertEquals(R.drawable.indicator, dot(indicator, 0));
		assertEquals(R.drawable.indicator_select, dot(indicator, 2));
		// Dots a dot width plus 20 px apart, the row centred.
		View first = indicator.getChildAt(0);
		assertEquals(first.getWidth() + 20, indicator.getChildAt(1).getLeft() - first.getLeft());
		assertEquals(first.getLeft(), indicator.getWidth() - indicator.getChildAt(2).getRight(), 1);

		// With the DOWNLOAD_LAUNCHER extra the URL carries the launcher trial id; with no extra it
		// carries the locker's id.
		assertTrue(downloadUrl(root).contains("?id=com.elrilia.nextlauncher.trial&"));
		assertTrue(downloadUrl(show(new Intent())).contains("?id=com.evrotia.goscreenlock&"));
	}
}
