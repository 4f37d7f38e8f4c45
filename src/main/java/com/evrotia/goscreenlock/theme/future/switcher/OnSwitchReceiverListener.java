/*
 * Callback through which received broadcast intents are passed on with their context.
 */
package com.evrotia.goscreenlock.theme.future.switcher;

import android.content.Context;
import android.content.Intent;

public interface OnSwitchReceiverListener {

	/**
	 * 注册广播接收者的监听接口
	 */
	public void onReceive(Context context, Intent intent);
}
