package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

/**
 * Ringer switch: each tap steps silent, vibrate, normal; rebroadcasts the mode on every ringer
 * change until cleanUp unregisters the receiver.
 */
class RingerHandler implements ISwitcherable {
	private Context mContext;
	private AudioManager mAudioManager;
	private RingerReceiver mReceiver;

	public RingerHandler(Context context) {
		mContext = context;
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		mReceiver = new RingerReceiver();
		context.registerReceiver(mReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
	}

	@Override
	public void switchState() {
		// RINGER_MODE_SILENT, _VIBRATE and _NORMAL are 0, 1 and 2: the next mode after normal is
		// silent.
		int next = (mAudioManager.getRingerMode() + 1) % 3;
		try {
			mAudioManager.setRingerMode(next);
		} catch (SecurityException e) {
			// Do Not Disturb access not granted: the page opens the settings instead.
			mContext.sendBroadcast(new Intent(BroadcastBean.FAILED_RING));
		}
	}

	@Override
	public void broadCastState() {
		Intent intents = new Intent(BroadcastBean.RINGER_CHANGE);
		// STATUS is 0 silent, 1 vibrate, 2 normal.
		intents.putExtra(BroadcastBean.STATUS, mAudioManager.getRingerMode());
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
		return 5;
	}

	private class RingerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			broadCastState();
		}
	}
}
