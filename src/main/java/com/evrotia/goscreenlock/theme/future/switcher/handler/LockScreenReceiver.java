/*
 * A device admin receiver with no overrides, so the base class handles every callback.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.app.admin.DeviceAdminReceiver;

public class LockScreenReceiver extends DeviceAdminReceiver {
}
