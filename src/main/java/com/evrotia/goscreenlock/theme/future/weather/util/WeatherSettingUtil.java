package com.evrotia.goscreenlock.theme.future.weather.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.evrotia.goscreenlock.theme.future.ThemeSetProvider;
import com.evrotia.goscreenlock.theme.future.weather.bean.CityBean;

/**
 * The theme's weather settings, kept in the SharedPreferences file SETTING_FILE: KEY_LOCATION_WAY
 * (int, 1 automatic location, else the manual city), KEY_MAN_TO_AUTO (int, above 0 after a switch
 * from the manual city to automatic location), KEY_CITY_ID and KEY_CITY_NAME (strings, the manual
 * city), KEY_ADDRESS (string, the weather server's base URL; empty means no fetch). The
 * temperature type comes from the locker through ThemeSetProvider.
 */
public class WeatherSettingUtil {

	public static final String SETTING_FILE = "weather_setting";

	public static final String KEY_LOCATION_WAY = "location_way";

	public static final String KEY_MAN_TO_AUTO = "man_to_auto";

	public static final String KEY_CITY_ID = "city_id";

	public static final String KEY_CITY_NAME = "city_name";

	public static final String KEY_ADDRESS = "address";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
	}

	/**
	 * 0 follow the language, 1 Fahrenheit, 2 Celsius.
	 */
	public static int getTemperateScale(Context context) {
		int scale = 0;
		Cursor cursor = context.getContentResolver().query(ThemeSetProvider.CONTENT_URI, null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				scale = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ThemeSetProvider.TEMPERATURE_TYPE)));
			}
			cursor.close();
		}
		return scale;
	}

	public static int getLocationWay(Context context) {
		return getPreferences(context).getInt(KEY_LOCATION_WAY, 1);
	}

	public static int getIsManToAuto(Context context) {
		return getPreferences(context).getInt(KEY_MAN_TO_AUTO, 0);
	}

	public static CityBean getCity(Context context) {
		SharedPreferences preferences = getPreferences(context);
		return new CityBean(preferences.getString(KEY_CITY_ID, ""), preferences.getString(KEY_CITY_NAME, ""));
	}

	public static String getAddress(Context context) {
		return getPreferences(context).getString(KEY_ADDRESS, "");
	}
}
