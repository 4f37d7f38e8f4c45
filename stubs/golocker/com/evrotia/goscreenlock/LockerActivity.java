package com.evrotia.goscreenlock;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Stand-in for the locker app that hosts a lock-screen theme; it is not the real locker. It finds
 * the installed theme by the theme action, creates the theme's view.RootView and drives it as the
 * locker does: onStart with the settings bundle (this activity's extras over the defaults below),
 * onShow, the activity's resume, pause, stop and destroy, and battery changes as onMonitor events.
 * It finishes on the unlock broadcast, starting the intent that the broadcast carries.
 */
public class LockerActivity extends Activity {
	public static final String ACTION_THEME = "com.evrotia.goscreenlock.theme";
	public static final String ACTION_UNLOCK = "com.evrotia.goscreenlock.action.unlock";

	private FrameLayout mRootView;
	private BroadcastReceiver mReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locker shows the lock screen full screen, with no title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mRootView = createRootView();
		setContentView(mRootView);
		Bundle settings = new Bundle();
		settings.putBoolean("isdisplaydate", true);
		settings.putString("dateformat", "yyyy-MM-dd");
		settings.putBoolean("isquake", true);
		settings.putInt("istime24", 1);
		settings.putBoolean("isfullscreen", true);
		settings.putInt("batterylevel", 50);
		if (getIntent().getExtras() != null) {
			settings.putAll(getIntent().getExtras());
		}
		// This host calls onShow itself.
		settings.putBoolean("useCache", true);
		call("onStart", Bundle.class, settings);
		call("onShow", null, null);

		IntentFilter filter = new IntentFilter(ACTION_UNLOCK);
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (ACTION_UNLOCK.equals(intent.getAction())) {
					Intent next = intent.getParcelableExtra("intent");
					if (next != null) {
						startActivity(next);
					}
					finish();
				} else {
					int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
					int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
					int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
					monitor("batterylevel", level);
					monitor("batterystate", status == BatteryManager.BATTERY_STATUS_CHARGING ? 1 : 0);
				}
			}
		};
		registerReceiver(mReceiver, filter);
	}

	public FrameLayout getRootView() {
		return mRootView;
	}

	/**
	 * Sends one monitor event to the theme, as the locker does for calls, messages, battery and
	 * the theme-preview button.
	 */
	public void monitor(String type, int param) {
		Bundle event = new Bundle();
		event.putString("type", type);
		event.putInt("param", param);
		call("onMonitor", Bundle.class, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		call("onResume", null, null);
	}

	@Override
	protected void onPause() {
		call("onPause", null, null);
		super.onPause();
	}

	@Override
	protected void onStop() {
		call("onStop", null, null);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		call("onDestroy", null, null);
		super.onDestroy();
	}

	/**
	 * The theme's activity for the theme action names its package; RootView sits in its view
	 * package.
	 */
	private FrameLayout createRootView() {
		Intent search = new Intent(ACTION_THEME);
		search.addCategory(Intent.CATEGORY_DEFAULT);
		List<ResolveInfo> themes = getPackageManager().queryIntentActivities(search, 0);
		if (themes.isEmpty()) {
			throw new IllegalStateException("no lock-screen theme installed");
		}
		String name = themes.get(0).activityInfo.name;
		String rootClass = name.substring(0, name.lastIndexOf('.')) + ".view.RootView";
		try {
			return (FrameLayout) Class.forName(rootClass).getConstructor(Context.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void call(String method, Class<?> type, Object arg) {
		try {
			if (type == null) {
				mRootView.getClass().getMethod(method).invoke(mRootView);
			} else {
				mRootView.getClass().getMethod(method, type).invoke(mRootView, arg);
			}
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
