/*
 * Checks ThemeSetProvider's setting defaults and that setters store new values, notifying
 * listeners only when the value changes. It also checks how setFirstIn moves the first-in and
 * second-in states.
 */
package com.evrotia.goscreenlock.theme.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeSetProviderTest {

	private int mChanges;

	@After
	public void tearDown() {
		// Listeners are registered through static methods, so they are cleared after each test to
		// keep this counter out of other tests.
		ThemeSetProvider.clearThemeSetChangeListener();
	}

	@Test
	public void settersStoreOnlyChangesAndNotify() {
		Context c = RuntimeEnvironment.getApplication();
		ThemeSetProvider.clearThemeSetChangeListener();
		ThemeSetProvider.addThemeSetChangeListener(new ThemeSetChangeListener() {
			@Override
			public void onThemeSetChange() {
				mChanges++;
			}
		});
		assertEquals(1, ThemeSetProvider.getBackground(c));
		assertEquals(0, ThemeSetProvider.getGesture(c));
		assertEquals(4, ThemeSetProvider.getLattice(c));
		assertEquals(0, ThemeSetProvider.getReset(c));
		assertTrue(ThemeSetProvider.isFirstIn(c));
		assertFalse(ThemeSetProvider.isSecondIn(c));

		// Setting the default values again notifies no listener.
		ThemeSetProvider.setBackground(c, 1);
		ThemeSetProvider.setLattice(c, 4);
		assertEquals(0, mChanges);
		// Four setters with new values give one notification each, 4 in all.
		ThemeSetProvider.setBackground(c, 3);
		ThemeSetProvider.setGesture(c, 1);
		ThemeSetProvider.setLattice(c, 9);
		ThemeSetProvider.setReset(c, 1);
		assertEquals(4, mChanges);
		assertEquals(3, ThemeSetProvider.getBackground(c));
		assertEquals(1, ThemeSetProvider.getGesture(c));
		assertEquals(9, ThemeSetProvider.getLattice(c));
		assertEquals(1, ThemeSetProvider.getReset(c));

		// setFirstIn 2 makes only isSecondIn true, and 3 makes both false; neither call notifies,
		// so the count stays at 4.
		ThemeSetProvider.setFirstIn(c, 2);
		assertFalse(ThemeSetProvider.isFirstIn(c));
		assertTrue(ThemeSetProvider.isSecondIn(c));
		ThemeSetProvider.setFirstIn(c, 3);
		assertFalse(ThemeSetProvider.isFirstIn(c));
		assertFalse(ThemeSetProvider.isSecondIn(c));
		assertEquals(4, mChanges);
	}
}
