/*
 * Callback run by ThemeSetProvider after a theme setting changes.
 */
package com.evrotia.goscreenlock.theme.future;

public interface ThemeSetChangeListener {
	
	public void onThemeSetChange();
}
