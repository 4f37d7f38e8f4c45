/*
 * Toggles Wi-Fi through WifiManager and reports whether it is enabled; a receiver for Wi-Fi state
 * changes calls broadCastState on each one until cleanUp. A refused toggle sends FAILED_WIFI and
 * changes nothing.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

/**
 * Wi-Fi switch; rebroadcasts the state on every Wi-Fi state change until cleanUp unregisters the
 * receiver.
 */
class WifiHandler implements ISwitcherable {
	private Context mContext;
	private WifiManager mWifiManager;
	private WifiReceiver mReceiver;

	public WifiHandler(Context context) {
		mContext = context;
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		mReceiver = new WifiReceiver();
		context.registerReceiver(mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
	}

	@Override
	public void switchState() {
		boolean changed;
		try {
			// setWifiEnabled returns false when the request is not taken, and a SecurityException
			// counts the same, so both end in the failure broadcast.
			changed = mWifiManager.setWifiEnabled(!mWifiManager.isWifiEnabled());
		} catch (SecurityException e) {
			changed = false;
		}
		if (!changed) {
			// The page opens the Wi-Fi settings instead.
			mContext.sendBroadcast(new Intent(BroadcastBean.FAILED_WIFI));
		}
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.WIFI_CHANGE);
		// isWifiEnabled is true only in the enabled state, so broadcasts for the enabling or
		// disabling states report 0.
		intents.putExtra(BroadcastBean.STATUS, mWifiManager.isWifiEnabled() ? 1 : 0);
		mContext.sendBroadcast(intents);
	}

	@Override
	public void cleanUp() {
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 21;
	}

	private class WifiReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			broadCastState();
		}
	}
}
