/*
 * Toggles GPS through LocationManager from API 28 and through the Secure provider setting before
 * that, and reads the state as whether the GPS provider is enabled. A receiver for provider
 * changes calls broadCastState on each change until cleanUp, so a toggle is reported by the same
 * path as outside changes.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

/**
 * GPS switch; rebroadcasts the state on every location-provider change until cleanUp unregisters
 * the receiver.
 */
class GpsHandler implements ISwitcherable {
	private Context mContext;
	private LocationManager mLocationManager;
	private GpsReceiver mReceiver;

	public GpsHandler(Context context) {
		mContext = context;
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		mReceiver = new GpsReceiver();
		context.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
	}

	private boolean isOn() {
		return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@Override
	public void switchState() {
		boolean on = !isOn();
		if (Build.VERSION.SDK_INT >= 28) {
			// From API 28 the location switch covers GPS; later versions ignore the per-provider
			// setting.
			mLocationManager.setLocationEnabledForUser(on, Process.myUserHandle());
		} else {
			Settings.Secure.setLocationProviderEnabled(mContext.getContentResolver(),
					LocationManager.GPS_PROVIDER, on);
		}
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.GPS_CHANGE);
		// STATUS is 1 when the GPS provider is enabled, 0 otherwise.
		intents.putExtra(BroadcastBean.STATUS, isOn() ? 1 : 0);
		mContext.sendBroadcast(intents);
	}

	@Override
	public void cleanUp() {
		// A second cleanUp finds null and does nothing, where unregistering twice would throw.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public int getSwitchType() {
		// Matches the case of SwitchHandlerFactory that creates this handler.
		return 11;
	}

	private class GpsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			broadCastState();
		}
	}
}
