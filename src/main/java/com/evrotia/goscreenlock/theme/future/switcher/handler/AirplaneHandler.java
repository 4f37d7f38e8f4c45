/*
 * Toggles airplane mode by writing the system setting, Global from API 17 and System before, then
 * announcing the change with the airplane-mode broadcast. The constructor registers a receiver for
 * that broadcast, so each change, including the one switchState sends, leads to broadCastState
 * until cleanUp.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

/**
 * Airplane-mode switch; rebroadcasts the state on every airplane-mode change until cleanUp
 * unregisters the receiver.
 */
class AirplaneHandler implements ISwitcherable {
	private Context mContext;
	private AirplaneReceiver mReceiver;

	public AirplaneHandler(Context context) {
		mContext = context;
		mReceiver = new AirplaneReceiver();
		context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
	}

	private boolean isOn() {
		// The setting moved from System to Global in API 17.
		if (Build.VERSION.SDK_INT >= 17) {
			// An absent setting reads as 0, that is off.
			return Settings.Global.getInt(mContext.getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
		}
		return Settings.System.getInt(mContext.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	@Override
	public void switchState() {
		boolean on = !isOn();
		if (Build.VERSION.SDK_INT >= 17) {
			Settings.Global.putInt(mContext.getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
		} else {
			Settings.System.putInt(mContext.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, on ? 1 : 0);
		}
		// The radios follow the new setting when this broadcast announces it.
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// The "state" extra carries the new value, true when airplane mode turns on.
		intent.putExtra("state", on);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.AIRPLANE_CHANGE);
		// STATUS is 1 on, 0 off.
		intents.putExtra(BroadcastBean.STATUS, isOn() ? 1 : 0);
		mContext.sendBroadcast(intents);
	}

	@Override
	public void cleanUp() {
		// The null check makes a second cleanUp do nothing; unregistering the same receiver twice
		// would throw IllegalArgumentException.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public int getSwitchType() {
		// Matches the case of SwitchHandlerFactory that creates this handler.
		return 19;
	}

	private class AirplaneReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			broadCastState();
		}
	}
}
