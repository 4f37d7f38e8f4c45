package com.evrotia.goscreenlock.theme.future.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

/**
 * Screen size and the requests that go to the locker app.
 */
public class Global {
	public static final String ACTION_UNLOCK = "com.evrotia.goscreenlock.action.unlock";

	public static int sScreenWidth;
	public static int sScreenHeight;

	/**
	 * The label of that activity, or "none" when it does not exist.
	 */
	public static String getAppName(Context context, String pkg, String cls) {
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getActivityInfo(new ComponentName(pkg, cls), 0).loadLabel(pm).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "none";
		}
	}

	public static void vibrate(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(50);
		}
	}

	public static void sendUnlockWithIntent(Context context, String type, String pkg, String cls) {
		sendUnlockWithIntent(context, type, pkg, cls, null);
	}

	/**
	 * Asks the locker to unlock; once unlocked it starts the given intent, if any.
	 */
	public static void sendUnlockWithIntent(Context context, String type, String pkg, String cls, Intent intent) {
		Intent unlock = new Intent(ACTION_UNLOCK);
		unlock.putExtra("type", type);
		unlock.putExtra("pkgname", pkg);
		unlock.putExtra("classname", cls);
		unlock.putExtra("intent", intent);
		context.sendBroadcast(unlock);
	}
}
