/*
 * Receives broadcasts and does nothing with them, since onReceive has an empty body.
 */
package com.elrilia.nextlauncher.theme.future;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
