package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.Context;

/**
 * Creates the handler of each lock-screen switch type; one factory per process.
 */
public class SwitchHandlerFactory {
	private static SwitchHandlerFactory sFactory;

	private SwitchHandlerFactory() {
	}

	public static synchronized SwitchHandlerFactory getFactory() {
		if (sFactory == null) {
			sFactory = new SwitchHandlerFactory();
		}
		return sFactory;
	}

	/**
	 * Returns a new handler for the type; the handlers register their watchers here, so each one
	 * needs cleanUp. An unknown type gets a handler that does nothing.
	 */
	public ISwitcherable getSwitcher(Context context, int type) {
		switch (type) {
			case 19 :
				return new AirplaneHandler(context);
			case 11 :
				return new GpsHandler(context);
			case 18 :
				return new AutoRotateHandler(context);
			case 5 :
				return new RingerHandler(context);
			case 14 :
				return new BrightnessHandler(context);
			case 15 :
				return new BlueToothHandler(context);
			case 21 :
				return new WifiHandler(context);
			case 20 :
				return new GprsHandler(context);
			default :
				return new EmptySwitchHandler();
		}
	}
}
