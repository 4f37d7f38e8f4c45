/*
 * Holds the theme's process-wide state as static fields: screen metrics, scale rates, display and
 * sound flags, colours and battery values. It also holds the fixed key strings used to read
 * weather Bundles, such as the keys LeftWetherView reads. initMetrics reads the display size,
 * subtracts the status bar unless sIsfullscreen is set, and derives sXRate and sYRate against a
 * 720x1280 design size. sIsfullscreen must therefore be set before initMetrics runs, because only
 * its value at that moment decides the real height.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.util.DisplayMetrics;

import com.evrotia.goscreenlock.theme.future.util.Global;
import com.evrotia.goscreenlock.theme.future.util.LogUtils;

public class Constant {

    /**
     * These start at the design size, so both rates stay 1.0 until initMetrics replaces them with
     * the device's values.
     */
    public static int sRealWidth = 720;
    public static int sRealHeight = 1280;
    /**
     * Zero means the height has not been found yet; getStatusBarHeight treats any positive value
     * as a cached result.
     */
    public static int sStatusBarHeight = 0;

    public static boolean sIsDisplayDate = true;

    public static String sDateFormat = "yyyy-MM-dd";

    public static boolean sIslocksound = false;

    public static boolean sIsunlocksound = true;

    public static boolean sIsquake = true;

    public static int sIsTime24 = 1;

    public static int sCall = 0;

    public static int sSMS = 0;

    public static boolean sIsfullscreen = false;

    public static boolean sIstranslucentSysBar = false;

    public static int sBatteryState = 0;

    public static int sBatteryLevel = 50;

    public static boolean sIsScreenOn = false;

    public static int sBgIndex = 0;

    public static int sBgIndex_1 = 1;

    public static int sBgIndex_2 = 2;

    public static int sBgIndex_3 = 3;

    public static int sBlackColor = 0xff161616;

    public static int sRedColor = 0xfff11e1e;

    /**
     * Nine ARGB colour values, each with a full-alpha top byte.
     */
    public static int[] sColor = new int[] {
            0xffe63e21, 0xfffe7708, 0xfff7b533, 0xfff01d54, 0xfff04582, 0xfff7aa7b, 0xff3244d0,
            0xff1382ff, 0xff3dc4f6
    };

    public static final int LOCKER_MESSAGES = 30;

    public static final int LOCKER_MESSAGES_OTHER = 14;

    /**
     * These are the design dimensions that every scaled size is measured against; initMetrics
     * divides the real width and height by them.
     */
    public static final int S_DEFAULT_WIDTH = 720;

    public static final int S_DEFAULT_HEIGHT = 1280;

    // 天气
    public static final String WEATHER_PREVIEW = "preivew";
    /**
     * These are Bundle keys. LeftWetherView reads WEATHER_CURR as a float, WEATHER_UNIT as a
     * String, WEATHER_TYPE as an int and WEATHER_PREVIEW as a byte array.
     */
    public static final String WEATHER_CURR = "curr";
    public static final String WEATHER_HIGH = "high";
    public static final String WEATHER_LOW = "low";
    public static final String WEATHER_TYPE = "type";
    public static final String WEATHER_UNIT = "unit";
    public static final String WEATHER_MSG = "msg";
    public static final String WEATHER_ISSUCCED = "issucced";
    public static final String WEATHER_CITYNAME = "cityname";
    public static final String WEATHER_FLUSH_FORCE = "weather_isforce_reflush";
    public static final String WEATHER_AUTHORITY = "com.elrilia.nextlauncher.theme.future.weather.util.provider";
    public static final String WEATHER_MY_PROVIDER_AUTHORITY = "com.elrilia.nextlauncher.theme.future.util.myprovider";

    public static final String WEATHERTYPE = "weathertype";
    public static final String CURRTEMPERATURE = "currtemperature";
    public static final String ISDISPLAYDATE = "isdisplaydate";
    public static final String DATEFORMAT = "dateformat";
    /**
     * This has the same value as WEATHER_CITYNAME, so both constants address one Bundle entry;
     * LeftWetherView reads the city through this one.
     */
    public static final String CITYNAME = "cityname";
    public static final String BATTERYSTATE = "batterystate";
    public static final String BATTERYLEVEL = "batterylevel";
    public static final String LOCKBG = "lockbg";

    public static final String HIGHTEMPERATURE = "hightemperature";
    public static final String LOWTEMPERATURE = "lowtemperature";

    public static final String ISQUAKE = "isquake";
    public static final String ISLOCKSOUND = "islocksound";

    public static final String ISUNLOCKSOUND = "isunlocksound";

    public static final String ISFULLSCREEN = "isfullscreen";

    public static final String ISTIME24 = "istime24";

    public static final String CALL = "call";

    public static final String SMS = "sms";

    public static final String ISWEATHEROPENED = "isweatherserviceopened";

    /**
     * This has the same value as WEATHER_TYPE, so the two keys are interchangeable.
     */
    public static final String TYPE = "type";

    public static final String PARAM = "param";

    public static final String WEATHER = "weather";

    // 广播
    public static final String WEATHERBROADCASTFILTER = "com.elrilia.nextlauncher.theme.future.weatherdfilter";
    public static final String WEATHEREFLUSH = "com.elrilia.nextlauncher.theme.future.weatherreflush";

    // 字体大小
    public static final int TIME_SIZE = 60;
    public static final int TIME_AP_SIZE = 20;
    public static final int TIME_DATE_SIZE = 16;

    public static final int WEATHER_TYPE_SIZE = 16;
    public static final int WEATHER_HIGH_LOW_SIZE = 16;
    public static final int WEATHER_CURR_SIZE = 40;

    /**
     * These are multipliers from design pixels to device pixels; they stay at 1.0 until
     * initMetrics runs.
     */
    public static float sXRate = 1.0f;
    public static float sYRate = 1.0f;

    public static int sTextColor = 0xfffff6ea;

    public static final String THEME_NAME = "name";
    public static final String THEME_PACKAGE_NAME = "com.elrilia.nextlauncher.theme.future";
    public static final String THEME_PACKAGE_SHORT_NAME = "future";

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context c) {
        // A cached positive height skips the reflective lookup. A lookup that failed leaves 0, so
        // the lookup is tried again on the next call.
        if (sStatusBarHeight > 0) {
            return sStatusBarHeight;
        }
        try {
            // Looks up the platform's internal status-bar dimension resource id by reflection: it
            // instantiates the R$dimen class, reads the field's value and parses its string form
            // as an int.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenObject = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenObject)
                    .toString());
            // Converts the dimension to whole pixels for the current display, which also fills the
            // cache.
            sStatusBarHeight = c.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            // On any failure the height stays 0, so the non-fullscreen branch of initMetrics then
            // subtracts nothing.
            e.printStackTrace();
        }
        return sStatusBarHeight;
    }

    /**
     * 初始化屏幕宽高
     */
    public static void initMetrics(Context c) {
        // Clears the cache so the status bar height is read again for the current configuration.
        sStatusBarHeight = 0;
        DisplayMetrics mDm = c.getResources().getDisplayMetrics();
        Global.sScreenWidth = mDm.widthPixels;
        Global.sScreenHeight = mDm.heightPixels;
        sRealWidth = Global.sScreenWidth;
        // Example: a 1080x1920 screen with a 72 px status bar gives a real height of 1920 in
        // fullscreen and 1848 otherwise.
        if (Constant.sIsfullscreen) {
            sRealHeight = Global.sScreenHeight;
        } else {
            sRealHeight = Global.sScreenHeight - Constant.getStatusBarHeight(c);
        }
        // Continuing the example, sXRate = 1080/720 = 1.5 and, when not fullscreen, sYRate =
        // 1848/1280 = 1.44375.
        sXRate = (float) (sRealWidth) / (float) (S_DEFAULT_WIDTH);
        sYRate = (float) (sRealHeight) / (float) (S_DEFAULT_HEIGHT);
        LogUtils.log("ddd", "sYRate =" + sYRate + "Constant.sRealHeight =" + sRealHeight);
    }
}
