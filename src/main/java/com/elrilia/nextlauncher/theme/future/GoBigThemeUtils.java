package com.elrilia.nextlauncher.theme.future;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GoBigThemeUtils {
	public static final String GOOGLEPLAY_PACKAGENAME = "com.android.vending";
	public static final String BIG_THEME_APPLY = "com.gau.go.launcherex_action_send_to_golock";
	private static final String ACTION_THEME_PURCHASE_SUCCESS = "com.elrilia.nextlauncher.theme.ACTION_THEME_PURCHASE_SUCCESS";
	private static final String EXTRA_PURCHASE_THEME_PACKAGE_NAME = "extra_purchase_theme_package_name";
	private static final String EXTRA_PURCHASE_THEME_RELOAD = "extra_purchase_theme_package_name_reload";
	public static final String KEY_PACKAGE = "com.elrilia.nextlauncher.intentaction.package";

	public static final String KEY_TYPE = "com.elrilia.nextlauncher.intentaction.action";

	/**
	 * Delegates to isNextLauncherExist, so either the full package or the trial package counts.
	 */
	public static boolean isOtherExist(Context context) {
		return  isNextLauncherExist(context);
	}

	public static boolean isNextLauncherExist(Context context) {
		return hasInstallByPackageName(context, "com.elrilia.nextlauncher")
				|| hasInstallByPackageName(context,
						"com.elrilia.nextlauncher.trial");
	}

	/**
	 * Checks the trial package alone, whereas isNextLauncherExist accepts either package.
	 */
	public static boolean isGoLauncherExist(Context context) {
		return hasInstallByPackageName(context, "com.elrilia.nextlauncher.trial");
	}

	public static boolean isGoSmsExist(Context context) {
		return hasInstallByPackageName(context, "com.jb.gosms");
	}

	public static boolean isGoLockExist(Context context) {
		return hasInstallByPackageName(context, "com.evrotia.goscreenlock");
	}

	/**
	 * mType 2 picks one link pair by isLock alone. Any other mType also reads the stored
	 * both-not-installed flag to choose between two referrer variants. isLock true selects the
	 * lock screen package id and false selects the trial launcher id. In every branch, market and
	 * url carry the same details query and differ only in their scheme prefix.
	 */
	public static void goToDownload(int mType, Context mCtx, boolean isLock) {
		String mDownloadURL = "https://play.google.com/store/apps/";
		String mMarketURL = "market://";
		String url;
		String market;
		// Read from preferences rather than recomputed, so it reflects the state saved on first
		// launch. It is false when nothing was ever saved.
		boolean bol = isBothNotInstalled(mCtx);
		if (mType == 2) {
			if (isLock) {
				market = mMarketURL
						+ "details?id=com.evrotia.goscreenlock&referrer=utm_source%3DNextLau4inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureSecRec";
			} else {
				market = mMarketURL
						+ "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureSecRec";
			}
			if (isLock) {
				url = mDownloadURL
						+ "details?id=com.evrotia.goscreenlock&referrer=utm_source%3DNextLau4inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureSecRec";
			} else {
				url = mDownloadURL
						+ "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureSecRec";
			}
		} else {
			if (isLock) {
				if (bol) {
					market = mMarketURL
							+ "details?id=com.evrotia.goscreenlock&referrer=utm_source%3DNextLau3inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureFriRec";
				} else {
					market = mMarketURL
							+ "details?id=com.evrotia.goscreenlock&referrer=utm_source%3DNextLau2inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureNextTo";
				}
			} else {
				if (bol) {
					market = mMarketURL
							+ "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureFirRec";
				} else {
					market = mMarketURL
							+ "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureGOTo";
				}
			}
			if (isLock) {
				if (bol) {
					url = mDownloadURL
							+ "details?id=com.evrotia.goscreenlock&referrer=utm_source%3DNextLau3inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureFriRec";
				} else {
					url = mDownloadURL
							+ "details?id=com.evrotia.goscreenlock&referrer=utm_source%3DNextLau2inone%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureNextTo";
				}
			} else {
				if (bol) {
					url = mDownloadURL
							+ "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureFirRec";
				} else {
					url = mDownloadURL
							+ "details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DGOLocker%26utm_medium%3Dhyperlink%26utm_campaign%3DfutureGOTo";
				}
			}
		}

		gotoGooglePlay(mCtx, market, url);
	}

	public static void gotoGooglePlay(Context context,
			String marketString,
			String webString) {
		if (hasInstallByPackageName(context, GOOGLEPLAY_PACKAGENAME)) {
			gotoMarket(context, marketString);
		} else {
			gotoBrowser(context, webString);
		}
	}

	public static boolean gotoMarket(Context context, String uriString) {
		boolean ret = false;
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(uriString));
		marketIntent.setPackage(GOOGLEPLAY_PACKAGENAME);
		// Needed when the context is not an Activity, as with the application context MainActivity
		// passes in. Starting an activity from such a context requires a new task.
		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(marketIntent);
			ret = true;
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True only when startActivity returned normally. Any exception is printed and yields
		// false.
		return ret;
	}

	/**
	 * 打开网页
	 * 
	 * @param uriString
	 *            地址
	 * @return 是否成功
	 */
	public static boolean gotoBrowser(Context context, String uriString) {
		boolean ret = false;
		Uri browserUri = Uri.parse(uriString);
		// A null parse result skips the launch and returns false.
		if (browserUri != null) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
			browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(browserIntent);
				ret = true;
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * 根据包名判断是否安装了应用程序
	 * 
	 * @param context
	 * @param packageName
	 * @return true:安装，false:没安装
	 */
	public static boolean hasInstallByPackageName(Context context,
			String packageName) {
		// A null context reports not installed rather than throwing.
		if (context == null) {
			return false;
		}
		boolean hasInstalled = false;
		try {
			// getPackageInfo throws when the package is absent. Any exception, not only that one,
			// counts as not installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			hasInstalled = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasInstalled;
	}

	public static Date stringToDate(String date) {
		// A fresh formatter is made per call, so none is shared between threads. Parsing uses the
		// device's default time zone, and the result is null when the text does not match the
		// pattern.
		final SimpleDateFormat formatDate = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		Date time = null;
		try {
			time = formatDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	@TargetApi(9)
	public static boolean isNewUser(Context mCtx) {
		boolean isNew = true;
		// firstInstallTime exists only from API 9, so older devices, and a failed self-lookup,
		// fall back to true.
		if (Build.VERSION.SDK_INT >= 9) {
			try {
				PackageInfo mInfo = mCtx.getPackageManager().getPackageInfo(
						mCtx.getPackageName(), 0);
				String mDateStr = "2014-12-17 21:00";
				Date mNewUserDate = stringToDate(mDateStr);
				Date mInstallDate = new Date(mInfo.firstInstallTime);
				// Only an install strictly after the fixed cutoff counts as new; an install at
				// exactly the cutoff does not.
				isNew = mNewUserDate.before(mInstallDate);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return isNew;
	}

	// 判断是否两个都未安装
	public static boolean isBothNotInstalled(Context mCtx) {
		SharedPreferences sharedPrefs = mCtx.getSharedPreferences(
				mCtx.getPackageName(), Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("isBothNotInstalled", false);
	}

	public static void setIsBothNotInstalled(Context mCtx, boolean bol) {
		SharedPreferences sharedPrefs = mCtx.getSharedPreferences(
				mCtx.getPackageName(), Context.MODE_PRIVATE);
		// Write-once: after the key exists, later calls do nothing, so the first recorded value
		// stays for the life of the preferences file.
		if (!sharedPrefs.contains("isBothNotInstalled")) {
			sharedPrefs.edit().putBoolean("isBothNotInstalled", bol).commit();
		}
	}

	public static void setIsPurchased(Context mCtx, boolean bol) {
		// The purchase flags use a fixed file name rather than getPackageName(), which the
		// both-not-installed flag uses.
		SharedPreferences sharedPrefs = mCtx.getSharedPreferences(
				"com.elrilia.nextlauncher.theme.future", Context.MODE_PRIVATE);
		sharedPrefs.edit().putBoolean("purchased", bol).commit();
	}

	public static boolean isPurchased(Context mCtx) {
		SharedPreferences sharedPrefs = mCtx.getSharedPreferences(
				"com.elrilia.nextlauncher.theme.future", Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("purchased", false);
	}

	public static void setIsNextPurchased(Context mCtx, boolean bol) {
		SharedPreferences sharedPrefs = mCtx.getSharedPreferences(
				"com.elrilia.nextlauncher.theme.future", Context.MODE_PRIVATE);
		sharedPrefs.edit().putBoolean("nextpurchased", bol).commit();
	}

	public static boolean isNextPurchased(Context mCtx) {
		SharedPreferences sharedPrefs = mCtx.getSharedPreferences(
				"com.elrilia.nextlauncher.theme.future", Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("nextpurchased", false);
	}

	/**
	 * Broadcasts a success state on the lock screen's jar-response action. It carries no theme
	 * package.
	 */
	public static void applyLocker(Context mCtx) {
		Intent intent = new Intent("com.evrotia.goscreenlock.action.getJarResponse");
		intent.putExtra("state", "success");
		mCtx.sendBroadcast(intent);
	}
	
	/**
	 * A null pkgName sends nothing. Otherwise pkgName goes out as the newtheme extra, with the
	 * send-to-lock flag set.
	 */
	public static void applyLocker(Context mContext, String pkgName) {
		if (pkgName != null) {
			Intent it = new Intent(GoBigThemeUtils.BIG_THEME_APPLY);
			it.putExtra("newtheme", pkgName);
			it.putExtra("com.elrilia.nextlauncher.extra_send_to_golock", true);
			mContext.sendBroadcast(it);			
		}
	}
	
	/**
	 * Broadcasts the purchase-success action naming this theme package, with reload set to true.
	 */
	public static void applyNextLauncher(Context mCtx) {
		Intent intent = new Intent(ACTION_THEME_PURCHASE_SUCCESS);
		intent.putExtra(EXTRA_PURCHASE_THEME_PACKAGE_NAME, "com.elrilia.nextlauncher.theme.future");
		intent.putExtra(EXTRA_PURCHASE_THEME_RELOAD, true);
		mCtx.sendBroadcast(intent);
	}
	
	/**
	 * pkgName only gates the send; the pkgname extra is always the fixed theme package.
	 */
	public static void applyNextLauncher(Context mContext, String pkgName) {
		if (pkgName != null) {
			Intent it = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
			it.putExtra("type", 1);
			it.putExtra("launcher_pkgname", "com.elrilia.nextlauncher");
			it.putExtra("pkgname", "com.elrilia.nextlauncher.theme.future");
			mContext.sendBroadcast(it);	
			// The same intent goes out again with launcher_pkgname replaced, so the full and the
			// trial launcher packages each get one broadcast.
			it.putExtra("launcher_pkgname", "com.elrilia.nextlauncher.trial");
			mContext.sendBroadcast(it);	
		}
	}
}
