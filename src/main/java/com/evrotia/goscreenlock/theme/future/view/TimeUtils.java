package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Time texts that the system provides.
 */
public class TimeUtils {

	/**
	 * The next alarm as the system formats it, or null when no alarm is set.
	 */
	public static String getAlarm(Context context) {
		String alarm = Settings.System.getString(context.getContentResolver(),
				Settings.System.NEXT_ALARM_FORMATTED);
		return TextUtils.isEmpty(alarm) ? null : alarm;
	}
}
