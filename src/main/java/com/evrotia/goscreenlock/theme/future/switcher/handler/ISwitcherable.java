package com.evrotia.goscreenlock.theme.future.switcher.handler;

/**
 * One lock-screen switch: toggles its system state and broadcasts it.
 */
public interface ISwitcherable {
	int getSwitchType();

	void switchState();

	void broadCastState();

	void cleanUp();
}
