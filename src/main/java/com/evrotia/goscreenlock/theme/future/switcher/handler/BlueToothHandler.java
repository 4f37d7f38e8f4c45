/*
 * Reports and toggles Bluetooth through the default adapter. The constructor registers a receiver
 * for adapter state and airplane mode changes, and each change calls broadCastState. That method
 * maps the state to status 1 (on), 0 (off) or 2 (no adapter, or airplane mode on SDK below 11).
 * switchState first broadcasts a click notice, then uses isOn to disable, enable, or show a tip
 * through ToastActivity. cleanUp unregisters the receiver.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

class BlueToothHandler implements ISwitcherable {
	private Context mContext;
	private BluetoothAdapter mAdapter;
	private static final String TAG = "BlueToothHandler";
	/**
	 * ON, OFF, DISABLE and AIR_DISABLE are this class's own codes, returned by isOn; DISABLE and
	 * AIR_DISABLE are negative, so they cannot collide with the adapter's state constants in the
	 * switch statements.
	 */
	private static final int ON = 1;
	private static final int OFF = 0;
	private static final int DISABLE = -1;
	private static final int AIR_DISABLE = -2;
	private BlueToothReceiver mReceiver;

	public BlueToothHandler(Context context) {
		mContext = context;
		mAdapter = BluetoothAdapter.getDefaultAdapter();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mReceiver = new BlueToothReceiver();
		context.registerReceiver(mReceiver, filter);
	}

	/**
	 * Checks run in order: no adapter gives DISABLE, then airplane mode on SDK below 11 gives
	 * AIR_DISABLE, and only then is the adapter queried; STATE_TURNING_ON counts as ON, while
	 * STATE_TURNING_OFF and any other state give OFF.
	 */
	public int isOn() {
		int isBluetoothOn = OFF;
		if (mAdapter == null) {
			isBluetoothOn = DISABLE;
		} else if (Build.VERSION.SDK_INT < 11
				&& Settings.System.getInt(mContext.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, OFF) == ON) {
			isBluetoothOn = AIR_DISABLE;
		} else {
			int state = mAdapter.getState();
			if (state == BluetoothAdapter.STATE_ON
							|| state == BluetoothAdapter.STATE_TURNING_ON) {
				isBluetoothOn = ON;
			}
		}
		return isBluetoothOn;
	}

	public void sendBroadcast() {
		Intent intents = new Intent(
						BroadcastBean.BLUE_TOOTH_CHANGE);
		boolean isAirPlane = Settings.System.getInt(
				mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,
				OFF) == ON
				&& Build.VERSION.SDK_INT < 11;
		// Airplane mode is tested before the adapter, so on SDK below 11 it yields AIR_DISABLE
		// even when no adapter exists.
		int state = isAirPlane ? AIR_DISABLE
				: (mAdapter != null) ? mAdapter.getState()
						: DISABLE;
		// Example: STATE_TURNING_OFF matches no case, so no intent is sent until the adapter
		// reaches STATE_OFF and the receiver fires again.
		switch (state) {
			case BluetoothAdapter.STATE_ON :
				intents.putExtra(BroadcastBean.STATUS, 1);
				mContext.sendBroadcast(intents);
				break;
			case BluetoothAdapter.STATE_OFF :
				intents.putExtra(BroadcastBean.STATUS, 0);
				mContext.sendBroadcast(intents);
				break;
			case AIR_DISABLE :
				intents.putExtra(BroadcastBean.STATUS, 2);
				mContext.sendBroadcast(intents);
				break;
			case DISABLE :
				intents.putExtra(BroadcastBean.STATUS, 2);
				mContext.sendBroadcast(intents);
				break;
		}
	}

	@Override
	public void switchState() {
			// Sent on every tap, before the current state is checked.
			Intent i = new Intent(BroadcastBean.CLICKABLE_BLUTH);
			mContext.sendBroadcast(i);
			int state = isOn();
			if (state == ON) {
				try {
					// When disable throws SecurityException, the handler broadcasts a toast
					// request carrying the bluetooth_internal_error text and then the FAILED_BLUTH
					// intent.
					mAdapter.disable();
				} catch (SecurityException e) {
					Intent intent0 = new Intent("com.gau.go.launcherex.gowidget.framework.ACTION_GO_WIDGET_TOAST_SWITCH");
					intent0.putExtra("extra_toast_string", mContext
							.getResources().getString(R.string.bluetooth_internal_error));
					mContext.sendBroadcast(intent0);

					try {
						Intent intent = new Intent(BroadcastBean.FAILED_BLUTH);
						mContext.sendBroadcast(intent);
					} catch (ActivityNotFoundException anfe) {
					}
				}
			} else if (state == OFF) {
				mAdapter.enable();
			} else if (state == AIR_DISABLE) {
				// Rebroadcasting the current status lets listeners redraw the switch even though
				// nothing is toggled.
				sendBroadcast();
				Intent intent = new Intent(mContext, ToastActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Context
				// that need not be an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("stringId", R.string.bluetooth_airplane_on_tips);
				mContext.startActivity(intent);
			} else {
				sendBroadcast();
				Intent intent = new Intent(mContext, ToastActivity.class);
				intent.putExtra("stringId", R.string.bluetooth_no_adapter);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(
						BroadcastBean.BLUE_TOOTH_CHANGE);
		boolean isAirPlane = Settings.System.getInt(
				mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,
				OFF) == ON
				&& Build.VERSION.SDK_INT < 11;
		int state = isAirPlane ? AIR_DISABLE
				: (mAdapter != null) ? mAdapter.getState()
						: DISABLE;
		// Same mapping as sendBroadcast: 1 on, 0 off, 2 unavailable, nothing for transitional
		// states.
		switch (state) {
			case BluetoothAdapter.STATE_ON :
				intents.putExtra(BroadcastBean.STATUS, 1);
				mContext.sendBroadcast(intents);
				break;
			case BluetoothAdapter.STATE_OFF :
				intents.putExtra(BroadcastBean.STATUS, 0);
				mContext.sendBroadcast(intents);
				break;
			case AIR_DISABLE :
				intents.putExtra(BroadcastBean.STATUS, 2);
				mContext.sendBroadcast(intents);
				break;
			case DISABLE :
				intents.putExtra(BroadcastBean.STATUS, 2);
				mContext.sendBroadcast(intents);
				break;
		}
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
		return 15;
	}

	class BlueToothReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			broadCastState();
		}

	}
}
