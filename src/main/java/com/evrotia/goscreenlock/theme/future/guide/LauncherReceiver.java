/*
 * Handles the first launcher-check broadcast, prefixed with this app's package name: if a file
 * path is available, both ComponentUtils install checks return false and no launcher file exists
 * yet, it posts a notification, records it, schedules the second-check action and ends its own
 * process.
 */
package com.evrotia.goscreenlock.theme.future.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.ComponentUtils;
import com.evrotia.goscreenlock.theme.future.Constants;

import java.io.File;

public class LauncherReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = context.getApplicationInfo().packageName;
		String action = intent.getAction();
		// Matching on the package-name prefix keeps the same action suffix sent for another
		// package from triggering this branch.
		if (action.equals(packageName + Constants.ACTION_LAUNCHER_AD_FIRST)) {
			String path = ComponentUtils.getFilePath(context);
			Log.d("zfh", "path : " + path);
			if (path != null && !ComponentUtils.isExistLocker(context)
					&& !ComponentUtils.isExistGOLauncher(context)) {
				File f = new File(path + Constants.LAUNCHER_FILE_NAME);
				if (!f.exists()) {
					ComponentUtils.sendNotification(
							context,
							R.drawable.icon,
							context.getResources().getString(R.string.app_name),
							1);
					ComponentUtils.writeNotificationData(path, context);
					// check again in 240 hours
					ComponentUtils.scheduleNextCheck(
							context,
							Constants.TEN_DAYS,
							Constants.ACTION_LAUNCHER_AD_SECOND);
					// This kills the whole app process, so it must stay the last step.
					Process.killProcess(Process.myPid());
				}
			}
		}
	}
}
