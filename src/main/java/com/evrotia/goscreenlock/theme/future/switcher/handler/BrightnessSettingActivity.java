/*
 * Opens briefly to apply the stored system screen brightness to its own window, then finishes
 * itself about 10 ms later through a Handler message.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessSettingActivity extends Activity {
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int brightness = getScreenBrightness(this);
		// apply the current system brightness to this window, then close shortly after
		WindowManager.LayoutParams lp = getWindow()
				.getAttributes();
		// Converts the 0–255 setting value to the 0.0–1.0 window scale; for example, 128 gives 128
		// / 255f ≈ 0.50.
		lp.screenBrightness = brightness / 255f;
		getWindow().setAttributes(lp);

		initHandler();
		mHandler.sendEmptyMessageDelayed(1, 10);
	}

	private void initHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				finish();
			}
		};
	}

	public int getScreenBrightness(Context context) {
		int nowBrightnessValue = 0;
		ContentResolver contentResolver = context.getContentResolver();
		try {
			nowBrightnessValue = Settings.System.getInt(
					contentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}
}
