/*
 * Static pass-throughs that set a view's X translation, X and Y pivot, and Y-axis rotation by
 * calling the View's own setter with the same value.
 */
package com.evrotia.goscreenlock.theme.future.viewHelper;

import android.view.View;

/**
 * Sets a view's transform properties.
 */
public class ViewHelper {

	public static void setTranslationX(View view, float value) {
		view.setTranslationX(value);
	}

	public static void setPivotX(View view, float value) {
		view.setPivotX(value);
	}

	public static void setPivotY(View view, float value) {
		view.setPivotY(value);
	}

	public static void setRotationY(View view, float value) {
		view.setRotationY(value);
	}
}
