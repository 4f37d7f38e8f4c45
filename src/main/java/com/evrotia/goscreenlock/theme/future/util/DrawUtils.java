package com.evrotia.goscreenlock.theme.future.util;

import android.content.Context;

import com.evrotia.goscreenlock.theme.future.view.Constant;

/**
 * Sizes given for the 720x1280 design at density 2.0, converted to this screen's pixels.
 */
public class DrawUtils {
	public static int sTopStatusHeight = 0;
	// The design density, so sizes pass through unchanged until resetDensity runs.
	private static float sDensity = 2.0f;

	public static void resetDensity(Context context) {
		sDensity = context.getResources().getDisplayMetrics().density;
		sTopStatusHeight = Constant.getStatusBarHeight(context);
	}

	public static int toPix(int value) {
		return Math.round(value * sDensity / 2);
	}
}
