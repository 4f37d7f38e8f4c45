/*
 * Download prompt for the launcher theme, or a direct jump to the store. An intent extra of 2
 * opens the store link at once and finishes. Otherwise a DownloadShowView fills the screen, and
 * its download button opens the store through GoBigThemeUtils.goToDownload. checkAvailable
 * compares this app's own version code with a minimum for each package.
 */
package com.elrilia.nextlauncher.theme.future;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class MainActivity extends Activity {
	public static final int MIN_VERSION_NEXTLAUNCHER_LITE = 21;
	public static final int MIN_VERSION_NEXTLAUNCHER = 66;
	public static final String NEXTLAUNCHER_PACKAGE_NAME = "com.elrilia.nextlauncher";
	public static final String NEXTLAUNCHER_TRIAL_PACKAGE_NAME = "com.elrilia.nextlauncher.trial";
	private Button mDownLoadButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 when the extra is missing, which takes the view branch.
		int downloadType = getIntent().getIntExtra("gotodownload", -1);
		if(downloadType == 2){
			GoBigThemeUtils.goToDownload(2, getApplicationContext(), false);
			finish();
		} else {
			DownloadShowView view = new DownloadShowView(this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			setContentView(view);
			mDownLoadButton = view.findViewById(R.id.download_button);
			mDownLoadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// mType 0 with isLock false selects the trial launcher link. Its referrer then
					// depends on the stored both-not-installed flag.
					GoBigThemeUtils.goToDownload(0, MainActivity.this.getApplicationContext(), false);
				}
			});
		} 
	}

	/**
	 * Only the two launcher package names can pass. Example: running as the trial package with
	 * version 20 gives false, since 20 < 21. Any other package name gives false.
	 */
	public boolean checkAvailable(Context context) {
		boolean isAvailable = false;
		String packageNameString = context.getPackageName();
		int versionCode = getVersionCode(context);
		if (packageNameString.equals(NEXTLAUNCHER_PACKAGE_NAME)) {
			if (versionCode >= MIN_VERSION_NEXTLAUNCHER) {
				isAvailable = true;
			}
		} else if (packageNameString.equals(NEXTLAUNCHER_TRIAL_PACKAGE_NAME)) {
			if (versionCode >= MIN_VERSION_NEXTLAUNCHER_LITE) {
				isAvailable = true;
			}
		}
		return isAvailable;
	}

	/**
	 * 获取当前应用版本号
	 * 
	 * @return 当前应用版本号
	 */
	public static int getVersionCode(Context context) {
		// Stays 0 if the lookup throws, which fails both minimums.
		int versionCode = 0;
		String packageName = context.getPackageName();
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
}
