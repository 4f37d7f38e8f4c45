/*
 * Shared constant values: intent actions and categories used to find GO locker and launcher apps
 * or to talk to them, extra and preference keys, the preview asset folder, the marker file name
 * and time spans in milliseconds.
 */
package com.evrotia.goscreenlock.theme.future;

public class Constants {

    /**
     * Extra value paired with TYPE_DOWNLOAD_LAUNCHER in the notification intent.
     */
    public static final int DOWNLOAD_LAUNCHER = 1;
    public static final String ACTION_HIDE_THEME_ICON = "com.evrotia.goscreenlock.action.hide_theme_icon";
    public static final String THEME_PREVIEW_FOLDER = "preview";
    public static final String ACTION_LAUNCHER_START = "com.evrotia.intent.action.LAUNCHER_START";
    /**
     * These are relative suffixes; scheduleNextCheck prefixes them with the app's package name to
     * form the full broadcast action.
     */
    public static final String ACTION_LAUNCHER_AD_FIRST = ".action.launcher_ad_first";
    public static final String ACTION_LAUNCHER_AD_SECOND = ".action.launcher_ad_second";
    public static final String ACTION_TYPE_STRING = "type";
    public static final String ACTION_MYTHEME = "com.gau.go.launcherex.MyThemes.mythemeaction";
    public static final String LAUNCHER_AD_START_TIME = "launcher_ad_start_time";
    public static final String TYPE_DOWNLOAD_LAUNCHER = "type_download_launcher";
    public static final String DOWNLOAD_URL_KEY = "downloadUrl";
    public static final String DOWNLOAD_FILENAME_KEY = "downloadFileName";
    public static final String PACKAGE_THEME = "com.evrotia.goscreenlock.theme";
    public static final String PACKAGE_LAUNCHER = "com.evrotia.goscreenlock";
    public static final String GO_LAUNCHER_INTENT = "com.gau.go.launcherex.MAIN";
    /**
     * Equal to Intent.CATEGORY_DEFAULT; each activity query in ComponentUtils adds it.
     */
    public static final String LAUNCHER_CATEGORY = "android.intent.category.DEFAULT";
    /**
     * 86,400,000 ms per day times 10 gives 864,000,000 ms.
     */
    public static final long TEN_DAYS = 86400000l * 10;
    /**
     * 20 × 60 × 1000 gives 1,200,000 ms.
     */
    public static final long TWENTY_MINUTES = 20 * 60 * 1000;
    /**
     * Marker file written by writeNotificationData and checked by isNeedBroadcast.
     */
    public static final String LAUNCHER_FILE_NAME = "NotificationInfo.txt";
    /**
     * isExistLauncherByPackage uses this as a package-name substring, not as an intent action.
     */
    public static final String ACTION_GOLAUNCHEREX = "com.gau.go.launcherex";
    public static final String ACTION_APPLY_THEME = "com.gau.go.launcherex.action.applyTheme";
    public static final int CHANGE_THEME = 1;
    public static final String GO_LOCKER_PKG_NAME = "com.evrotia.goscreenlock";
    public static final String GO_LOCKER_LAUNCHER_PKG_NAME = "com.gau.go.launker";
    public static final String GO_LOCKER_FOR_THEME_FILTER = "com.evrotia.goscreenlock.theme.filter";
    public static final String ACTION_START_MY_THEMES = "com.gau.go.launcherex.action.start_my_themes";
    public static final String PKGNAME_STRING = "pkgname";
    public static final String ACTION_INACTIVE_APPLY_THEME_FLAG = "com.gau.go.launcherex.action.inactive_apply_theme_flag";
    public static final String APP_KEY = "YOUR_APP_KEY";

}
