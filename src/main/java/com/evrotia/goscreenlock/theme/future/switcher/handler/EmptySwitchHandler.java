/*
 * Implements the switch interface with no behavior: every action is empty and getSwitchType
 * returns -1.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

public class EmptySwitchHandler implements ISwitcherable {
	private static final String TAG = "EmptySwitchHandler";

	@Override
	public void switchState() {
	}

	@Override
	public void broadCastState() {
	}

	@Override
	public void cleanUp() {

	}

	@Override
	public int getSwitchType() {
		return -1;
	}

}
