package com.evrotia.goscreenlock.theme.future.weather.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Temperature unit conversion.
 */
public class UnitTransformUtil {

	/**
	 * Degrees Fahrenheit to Celsius, rounded half up to scale decimal places.
	 */
	public static float getTempValueInCelsius(float fahrenheit, int scale) {
		return new BigDecimal((fahrenheit - 32) * 5 / 9.0).setScale(scale, RoundingMode.HALF_UP).floatValue();
	}
}
