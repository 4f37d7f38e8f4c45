/*
 * Reads, flips and reports the system accelerometer rotation setting. The constructor registers a
 * content observer on it, so every change, including one made by switchState, reaches onChange and
 * then broadCastState, which broadcasts status 1 or 0. cleanUp unregisters that observer.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

class AutoRotateHandler implements ISwitcherable {
	private Context mContext;
	private Handler mHandler;
	private AutoRotateObserver mObserver;

	public AutoRotateHandler(Context context) {
		mContext = context;
		// A no-argument Handler binds to the constructing thread's Looper, so that thread must
		// have one; observer callbacks are delivered on it.
		mHandler = new Handler();
		mObserver = new AutoRotateObserver(mHandler);
		Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
		context.getContentResolver().registerContentObserver(uri, true, mObserver);
	}

	/**
	 * Only the exact string "1" counts as on; a missing setting (null) or any other value reads as
	 * off.
	 */
	private boolean isOn() {
		String str = Settings.System.getString(mContext.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION);
		if (str != null && str.equals("1")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void switchState() {
		if (isOn()) {
			Settings.System.putString(mContext.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, "0");
		} else {
			Settings.System.putString(mContext.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, "1");
		}
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.AUTO_ROTATE_CHANGE);
		if (isOn()) {
			intents.putExtra(BroadcastBean.STATUS, 1);
		} else {
			intents.putExtra(BroadcastBean.STATUS, 0);
		}
		mContext.sendBroadcast(intents);
	}

	@Override
	public void cleanUp() {
		// Nulling the observer makes a repeated cleanUp do nothing instead of unregistering twice.
		if (mObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(mObserver);
			mObserver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 18;
	}

	private class AutoRotateObserver extends ContentObserver {
		public AutoRotateObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			broadCastState();
		}
	}
}
