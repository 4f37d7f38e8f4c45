/*
 * Cycles screen brightness through four steps by writing the system brightness mode and level
 * settings, then starts BrightnessSettingActivity. getState maps the settings back to a step:
 * automatic mode comes first, else the level is bucketed against LEVELS. One ContentObserver on
 * both settings calls broadCastState on each change until cleanUp.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

/**
 * Brightness switch: each tap steps automatic, low, middle, full; rebroadcasts the step each time
 * the brightness mode or level setting changes, until cleanUp unregisters the observer.
 */
class BrightnessHandler implements ISwitcherable {
	private static final int AUTO = 0;
	private static final int LOW = 1;
	private static final int MIDDLE = 2;
	private static final int FULL = 3;
	// The setting's level (0-255) of each manual step, indexed by step.
	private static final int[] LEVELS = new int[] { 0, 30, 128, 255 };

	private Context mContext;
	private BrightnessObserver mObserver;

	public BrightnessHandler(Context context) {
		mContext = context;
		// new Handler() ties the observer's callbacks to the looper of the thread that builds this
		// handler.
		mObserver = new BrightnessObserver(new Handler());
		ContentResolver resolver = context.getContentResolver();
		resolver.registerContentObserver(
				Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), true, mObserver);
		resolver.registerContentObserver(
				Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mObserver);
	}

	private int getState() {
		ContentResolver resolver = mContext.getContentResolver();
		if (Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			return AUTO;
		}
		int level = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0);
		// The thresholds are the step levels, so each level that switchState writes reads back as
		// its own step: 30 is low, 128 middle, 255 full; a level of 100 set elsewhere reads as
		// low, 200 as middle.
		if (level < LEVELS[MIDDLE]) {
			return LOW;
		} else if (level < LEVELS[FULL]) {
			return MIDDLE;
		}
		return FULL;
	}

	@Override
	public void switchState() {
		// Steps wrap: full (3) gives (3 + 1) % 4 = 0, automatic; automatic gives 1, low, at level
		// 30.
		int next = (getState() + 1) % 4;
		ContentResolver resolver = mContext.getContentResolver();
		if (next == AUTO) {
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		} else {
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, LEVELS[next]);
			// A manual step changes two settings, so the observer may rebroadcast more than once
			// for one tap.
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		}
		// The screen keeps its brightness until a window applies the new level.
		Intent intent = new Intent(mContext, BrightnessSettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.BRIGHTNESS_CHANGE);
		// STATUS is 0 automatic, 1 low, 2 middle, 3 full.
		intents.putExtra(BroadcastBean.STATUS, getState());
		mContext.sendBroadcast(intents);
	}

	@Override
	public void cleanUp() {
		if (mObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(mObserver);
			// After cleanUp the null check makes later calls do nothing.
			mObserver = null;
		}
	}

	@Override
	public int getSwitchType() {
		// Matches the case of SwitchHandlerFactory that creates this handler.
		return 14;
	}

	private class BrightnessObserver extends ContentObserver {
		public BrightnessObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			broadCastState();
		}
	}
}
