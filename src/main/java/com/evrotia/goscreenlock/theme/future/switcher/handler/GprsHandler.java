package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

/**
 * Mobile data switch; rebroadcasts the state each time the system's mobile data setting changes,
 * until cleanUp unregisters the observer.
 */
class GprsHandler implements ISwitcherable {
	// The setting that the system keeps the mobile data switch in (Secure before API 17, then Global).
	private static final String MOBILE_DATA = "mobile_data";
	private Context mContext;
	private ConnectivityManager mConnectivityManager;
	private TelephonyManager mTelephonyManager;
	private GprsObserver mObserver;

	public GprsHandler(Context context) {
		mContext = context;
		mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		mObserver = new GprsObserver(new Handler());
		Uri uri = Build.VERSION.SDK_INT >= 17 ? Settings.Global.getUriFor(MOBILE_DATA)
				: Settings.Secure.getUriFor(MOBILE_DATA);
		context.getContentResolver().registerContentObserver(uri, true, mObserver);
	}

	private boolean isOn() {
		if (Build.VERSION.SDK_INT >= 26) {
			return mTelephonyManager.isDataEnabled();
		}
		return mConnectivityManager.getMobileDataEnabled();
	}

	@Override
	public void switchState() {
		boolean on = !isOn();
		if (Build.VERSION.SDK_INT >= 21) {
			mTelephonyManager.setDataEnabled(on);
		} else {
			// Before API 21 the switch is ConnectivityManager's, a method that later SDKs no longer
			// hold.
			try {
				ConnectivityManager.class.getMethod("setMobileDataEnabled", boolean.class)
						.invoke(mConnectivityManager, on);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.GPRS_CHANGE);
		intents.putExtra(BroadcastBean.STATUS, isOn() ? 1 : 0);
		mContext.sendBroadcast(intents);
	}

	@Override
	public void cleanUp() {
		if (mObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(mObserver);
			mObserver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 20;
	}

	private class GprsObserver extends ContentObserver {
		public GprsObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			broadCastState();
		}
	}
}
