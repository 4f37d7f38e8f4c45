/*
 * Decides what the theme preview shows, based on which companion apps are installed. onCreate
 * hands straight to init. init may first schedule a delayed check, then records on first run
 * whether neither app was present. It then either shows the centred confirmation popup, or starts
 * another screen and finishes itself.
 */
package com.elrilia.nextlauncher.theme.future;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.future.ComponentUtils;
import com.evrotia.goscreenlock.theme.future.Constants;
import com.evrotia.goscreenlock.theme.future.util.DrawUtils;

public class GoBigThemePreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
	}

	/**
	 * Routes by which companion packages are installed. Both present shows the confirmation popup
	 * here. Only one present forwards to the screen for the missing one and finishes.
	 * First, when ComponentUtils.isNeedBroadcast, it schedules the launcher-ad check 20 minutes on.
	 */
	protected void init(Bundle saveBundle) {
		if (ComponentUtils.isNeedBroadcast(this)) {
			ComponentUtils.scheduleNextCheck(this, Constants.TWENTY_MINUTES, Constants.ACTION_LAUNCHER_AD_FIRST);
		}
		boolean isOtherExist = GoBigThemeUtils.isOtherExist(this);
		boolean isLockExist = GoBigThemeUtils.isGoLockExist(this);
		// Recorded before any branch. setIsBothNotInstalled keeps only the first value ever
		// written, so later launches do not change it.
		GoBigThemeUtils.setIsBothNotInstalled(getApplicationContext(), !isLockExist && !isOtherExist);
		if (isLockExist && isOtherExist) {
			// Must run before setContentView, because the platform rejects window features once
			// content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			DrawUtils.resetDensity(getApplicationContext());
			View mView = new GoBigThemeViewOnly(this);
			FrameLayout.LayoutParams mLP = new FrameLayout.LayoutParams(DrawUtils.toPix(560), DrawUtils.toPix(660), Gravity.CENTER);
			setContentView(mView, mLP);
		} else if (isLockExist && (!isOtherExist)){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else if((!isLockExist) && isOtherExist){
			Intent intent = new Intent(this, GoBigThemeLockerPreviewActivity.class);
			startActivity(intent);
			finish();
		} else {
			// Math.random() * 100 truncates to 0..99 and only 51..99 pass, so MainActivity opens
			// about 49% of the time and the locker preview about 51%.
			if(((int)(Math.random() * 100)) > 50){
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, GoBigThemeLockerPreviewActivity.class);
				startActivity(intent);
			}
			finish();
		}
	}
	
}
