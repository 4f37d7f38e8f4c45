package com.evrotia.goscreenlock.theme.future.switcher;

import android.content.Context;
import android.content.Intent;

/**
 * Implementations must override onReiceive with this exact spelling, not onReceive.
 */
public interface OnSwitchReceiverListener {

	/**
	 * 注册广播接收者的监听接口
	 */
	public void onReiceive(Context context, Intent intent);
}
