/*
 * Checks which apply broadcasts each of GoBigThemeView's first three buttons sends, and that every
 * click finishes the host activity.
 */
package com.elrilia.nextlauncher.theme.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoBigThemeViewTest {
	private static final String LAUNCHER_APPLY = "com.elrilia.nextlauncher.theme.ACTION_THEME_PURCHASE_SUCCESS";

	/** Clicks one popup button in a fresh host activity; returns the actions it broadcast. */
	private List<String> click(int button) {
		// A fresh host is built for each click, because each click finishes its host.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		GoBigThemeView popup = new GoBigThemeView(host);
		host.setContentView(popup);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The list size before the click marks where this click's broadcasts begin, so broadcasts
		// from earlier clicks are left out.
		int before = sent.size();
		popup.getChildAt(button).performClick();
		assertTrue(host.isFinishing());
		List<String> actions = new ArrayList<String>();
		for (Intent intent : sent.subList(before, sent.size())) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	@Test
	public void eachButtonAppliesAndCloses() {
		// Button 0 sends both actions with the launcher's first; button 1 sends only
		// BIG_THEME_APPLY, and button 2 only the launcher's.
		assertEquals(Arrays.asList(LAUNCHER_APPLY, GoBigThemeUtils.BIG_THEME_APPLY), click(0));
		assertEquals(Arrays.asList(GoBigThemeUtils.BIG_THEME_APPLY), click(1));
		assertEquals(Arrays.asList(LAUNCHER_APPLY), click(2));
	}
}
