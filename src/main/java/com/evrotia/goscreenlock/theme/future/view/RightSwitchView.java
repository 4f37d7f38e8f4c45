/*
 * Shows a 3x3 grid of toggle icons inside a centred panel and keeps each icon in step with switch
 * state reported by broadcasts. The constructor builds the panel and its items, starts
 * FlashlightOpenService and registers two receivers; 200 ms later it broadcasts code 0 on the
 * switch action, and clicks broadcast codes 1 to 9. A state broadcast is mapped to a type code,
 * then to the grid position holding that code in mSwitcherType, and that item's icon is swapped.
 * Failure broadcasts open a system settings screen through Global.sendUnlockWithIntent. onDestroy
 * stops the service, unregisters both receivers and drops the item arrays.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;
import com.evrotia.goscreenlock.theme.future.switcher.handler.FlashlightOpenService;
import com.evrotia.goscreenlock.theme.future.util.Global;

public class RightSwitchView extends FrameLayout implements View.OnClickListener, ILocker.OnResumeListener,
		ILocker.OnPauseListener, ILocker.OnDestroyListener {
	private Context mContext;
	private BroadcastReceiver mStateChangeReceiver;
	private BroadcastReceiver mFailedChangeReceiver;
	private FrameLayout mSwitchLayout;
	/**
	 * The views, type codes, on and off drawables and mSwitchesParams are parallel arrays indexed
	 * by grid position 0 to 8, so they must keep the same length and order.
	 */
	private SwitcherItemLayout[] mSwitcherViews = new SwitcherItemLayout[9];
	private static final String SYSTEM_SETTING_PKG = "com.android.settings";
	private static final String SYSTEM_WIFI_PKG = "com.android.settings.wifi.WifiSettings";
	public boolean mIsShow = false;
	private Intent mIntent = new Intent(Intent.ACTION_MAIN);
	/**
	 * Type code per grid position; doStateChange produces these same codes from actions, and
	 * addSwitcherView stores each one as its item's tag.
	 */
	private int[] mSwitcherType = new int[] { 19, 11, 18, 5, 14, 15, 21, 20, 13 };
	private int[] mSwitcherResIdsOn = new int[] { R.drawable.flight, R.drawable.gps, R.drawable.rotate_on, R.drawable.bell,
			R.drawable.brightness_auto, R.drawable.blue_teeth, R.drawable.wifi_ap_sel, R.drawable.apn_sel, R.drawable.flashlight_sel };
	private int[] mSwitcherResIdsOff = new int[] { R.drawable.flight_off, R.drawable.gps_off, R.drawable.rotate_off,
			R.drawable.bell_off, R.drawable.brightness_low, R.drawable.blue_teeth_off, R.drawable.wifi_ap, R.drawable.apn,
			R.drawable.flashlight };
	private static final String STATUS = "STATUS";

	private static final int BRI_OFF_TO_AUTO = 0;
	private static final int BRI_AUTO_TO_OFF = 1;
	private static final int BRI_OFF_TO_ON = 2;
	private static final int RINGER_SILENT = 0;
	private static final int RINGER_VIBRATE = 1;
	private static final int RINGER_ALL = 2;
	FrameLayout.LayoutParams[] mSwitchesParams = new FrameLayout.LayoutParams[9];
	int mBriClickCnt = 0;

	public RightSwitchView(Context context) {
		super(context);
		mContext = context;
		addSwitchLayoutView(context);
		addSwitcherView();
		startSwitcherService();
		registerNormalReceiver();
		registerFailReceiver();
		// The initial code 0 broadcast is sent after a short delay, and any failure is only
		// logged.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					switchSwitch(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 200);
	}

	private void addSwitchLayoutView(Context context) {
		mSwitchLayout = new FrameLayout(context);
		mSwitchLayout.setBackgroundResource(R.drawable.switches_bg);
		// The panel is a square of 483 height-scaled units, top-centred with a 250-unit top
		// margin.
		FrameLayout.LayoutParams switchParams = new FrameLayout.LayoutParams(
				ViewUtils.getPXByHeight(483), ViewUtils.getPXByHeight(483),
				Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		switchParams.topMargin = ViewUtils.getPXByHeight(250);
		addView(mSwitchLayout, switchParams);
	}

	private void registerNormalReceiver() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(BroadcastBean.AIRPLANE_CHANGE);
		mFilter.addAction(BroadcastBean.GPS_CHANGE);
		mFilter.addAction(BroadcastBean.AUTO_ROTATE_CHANGE);
		mFilter.addAction(BroadcastBean.RINGER_CHANGE);
		mFilter.addAction(BroadcastBean.BRIGHTNESS_CHANGE);
		mFilter.addAction(BroadcastBean.BLUE_TOOTH_CHANGE);
		mFilter.addAction(BroadcastBean.WIFI_CHANGE);
		mFilter.addAction(BroadcastBean.GPRS_CHANGE);
		mFilter.addAction(BroadcastBean.FLASH_LIGHT);
		mStateChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.e("dly", "onReceive:");
				doStateChange(intent);
			}
		};
		mContext.registerReceiver(mStateChangeReceiver, mFilter);

	}

	private void registerFailReceiver() {
		IntentFilter mFilter2 = new IntentFilter();
		mFilter2.addAction(BroadcastBean.FAILED_WIFI);
		mFilter2.addAction(BroadcastBean.FAILED_BLUTH);
		mFilter2.addAction(BroadcastBean.FAILED_RING);
		mFailedChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				final Intent settingsIntent = new Intent();
				try {
					if (intent.getAction().equals(BroadcastBean.FAILED_WIFI)) {
						// A name other than "none" from Global.getAppName makes the intent target
						// the settings class directly; otherwise only the settings package is set.
						if (!Global.getAppName(getContext(), SYSTEM_SETTING_PKG, SYSTEM_WIFI_PKG).equalsIgnoreCase("none")) {
							settingsIntent.setClassName(SYSTEM_SETTING_PKG, SYSTEM_WIFI_PKG);
						} else {
							settingsIntent.setPackage(SYSTEM_SETTING_PKG);
						}
						settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					} else if (intent.getAction().equals(BroadcastBean.FAILED_BLUTH)) {
						if (!Global.getAppName(getContext(), SYSTEM_SETTING_PKG, "com.android.settings.bluetooth.BluetoothSettings")
								.equalsIgnoreCase("none")) {
							settingsIntent.setClassName(SYSTEM_SETTING_PKG,
									"com.android.settings.bluetooth.BluetoothSettings");
						} else {
							settingsIntent.setPackage(SYSTEM_SETTING_PKG);
						}
					} else if (intent.getAction().equals(BroadcastBean.FAILED_RING)) {
						settingsIntent.setPackage(SYSTEM_SETTING_PKG);
						settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					// An action matching no branch still reaches here with an empty intent; any
					// exception in this handler is swallowed.
					Global.sendUnlockWithIntent(getContext(), null, null, null, settingsIntent);
				} catch (Exception e) {
				}
			}
		};
		// Registered with FlashlightOpenService.PERMISSION_SWITCH, so only broadcasters holding
		// that permission reach this receiver.
		mContext.registerReceiver(mFailedChangeReceiver, mFilter2, FlashlightOpenService.PERMISSION_SWITCH, null);

	}

	private void doStateChange(Intent intent) {
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		if (bundle == null || action == null) {
			return;
		}
		// A missing STATUS extra reads as 0.
		int status = bundle.getInt(STATUS);
		try {
			// An action not in the list leaves type at -1, which matches no entry in
			// mSwitcherType, so updateSwitcherState changes nothing.
			int type = -1;
			if (action.equals(BroadcastBean.AIRPLANE_CHANGE)) {
				type = 19;
			} else if (action.equals(BroadcastBean.GPS_CHANGE)) {
				type = 11;
			} else if (action.equals(BroadcastBean.AUTO_ROTATE_CHANGE)) {
				type = 18;
			} else if (action.equals(BroadcastBean.RINGER_CHANGE)) {
				type = 5;
			} else if (action.equals(BroadcastBean.BRIGHTNESS_CHANGE)) {
				type = 14;
			} else if (action.equals(BroadcastBean.BLUE_TOOTH_CHANGE)) {
				type = 15;
			} else if (action.equals(BroadcastBean.WIFI_CHANGE)) {
				type = 21;
			} else if (action.equals(BroadcastBean.GPRS_CHANGE)) {
				type = 20;
			} else if (action.equals(BroadcastBean.FLASH_LIGHT)) {
				type = 13;
			}
			updateSwitcherState(type, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addSwitcherView() {
		for (int i = 0; i < mSwitcherViews.length; i++) {
			mSwitchesParams[i] = new FrameLayout.LayoutParams((int) (58.0F * Constant.sYRate),
					(int) (58.0F * Constant.sYRate), Gravity.LEFT | Gravity.TOP);
			// Row is i / 3 and column i % 3; each step adds 125 units (80 + 45 down, 100 + 25
			// across) after a first offset of 80 and 100. For i = 4 that gives top = 160 + 45 =
			// 205 and left = 200 + 25 = 225, both times Constant.sYRate; horizontal spacing also
			// uses the Y rate.
			mSwitchesParams[i].topMargin = (int) (((80 * (i / 3 + 1) + 45 * (i / 3))) * Constant.sYRate);
			mSwitchesParams[i].leftMargin = (int) (((100 * (i % 3 + 1) + 25 * (i % 3))) * Constant.sYRate);
			mSwitcherViews[i] = new SwitcherItemLayout(getContext());
			mSwitcherViews[i].setOnClickListener(this);
			// Every item starts with its off drawable until a state broadcast arrives.
			mSwitcherViews[i].setImageResource(mSwitcherResIdsOff[i]);
			mSwitcherViews[i].setTag(mSwitcherType[i]);
			mSwitchLayout.addView(mSwitcherViews[i], mSwitchesParams[i]);
		}
	}

	/**
	 * Type 5 maps 0 to off, 1 to the vibrate drawable and 2 to on, and ignores other values; type
	 * 14 maps 0 to on, 1 to off, and 2 and 3 to two extra drawables; every other type shows on
	 * only for 1 and off for any other value, so status 2 shows off.
	 */
	private void updateSwitcherState(int type, int state) {
		for (int i = 0; i < mSwitcherType.length; i++) {
			if (type == mSwitcherType[i]) {
				if (type == 5) {
					if (state >= RINGER_SILENT && state < 3) {
						if (state == RINGER_SILENT) {
							mSwitcherViews[i].setImageResource(mSwitcherResIdsOff[i]);
						} else if (state == RINGER_VIBRATE) {
							mSwitcherViews[i].setImageResource(R.drawable.vibrate);
						} else if (state == RINGER_ALL) {
							mSwitcherViews[i].setImageResource(mSwitcherResIdsOn[i]);
						}
					}
				} else if (type == 14) {
					if (state == BRI_OFF_TO_AUTO) {
						mSwitcherViews[i].setImageResource(mSwitcherResIdsOn[i]);
					} else if (state == BRI_AUTO_TO_OFF) {
						mSwitcherViews[i].setImageResource(mSwitcherResIdsOff[i]);
					} else if (state == BRI_OFF_TO_ON) {
						mSwitcherViews[i].setImageResource(R.drawable.brightness);
					} else if (state == 3) {
						mSwitcherViews[i].setImageResource(R.drawable.brightness_all);
					}
				} else {
					if (1 == state) {
						mSwitcherViews[i].setImageResource(mSwitcherResIdsOn[i]);
					} else {
						mSwitcherViews[i].setImageResource(mSwitcherResIdsOff[i]);
					}
				}
			}
		}
	}

	/**
	 * Position 8 is the only item flipped locally, toggling mSwitcherStatus and its icon right
	 * after broadcasting; the other items wait for a state broadcast.
	 */
	@Override
	public void onClick(View v) {
		int index = getViewIndex(v);
		if (index >= 0 && index < mSwitcherType.length) {
			switchSwitch(index + 1);
			if (index == 8) {
				mSwitcherViews[index].mSwitcherStatus = !mSwitcherViews[index].mSwitcherStatus;
				mSwitcherViews[index].setImageResource(mSwitcherViews[index].mSwitcherStatus ? mSwitcherResIdsOn[index] : mSwitcherResIdsOff[index]);
			}
		}

	}

	/**
	 * Child order in mSwitchLayout equals array index because addSwitcherView is the only code
	 * adding children, in index order; a view not in the panel gives -1.
	 */
	private int getViewIndex(View v) {
		int count = mSwitchLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = mSwitchLayout.getChildAt(i);
			if (view == v) {
				return i;
			}
		}
		return -1;
	}

	private void startSwitcherService() {
		Intent intent = new Intent();
		intent.setClass(getContext(), FlashlightOpenService.class);
		getContext().startService(intent);
	}

	private void stopSwitcherService() {
		Intent intent = new Intent();
		intent.setClass(getContext(), FlashlightOpenService.class);
		getContext().stopService(intent);
	}

	/**
	 * Unregistering is wrapped because unregisterReceiver throws IllegalArgumentException for a
	 * receiver that is not registered. Afterwards the item arrays are null, so onClick and
	 * onResume must not run again.
	 */
	@Override
	public void onDestroy() {
		stopSwitcherService();
		if(mStateChangeReceiver!=null) {
			try {
				getContext().unregisterReceiver(mStateChangeReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(mFailedChangeReceiver!=null) {
			try {
				getContext().unregisterReceiver(mFailedChangeReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mSwitcherViews != null) {
			for (int i = 0; i < mSwitcherViews.length; i++) {
				mSwitcherViews[i] = null;
			}
		}
		mSwitcherViews = null;
		
		if(mSwitchesParams!=null) {
			for(int i = 0;i<mSwitchesParams.length;i++) {
				mSwitchesParams[i] = null;
			}
		}
		mSwitchesParams = null;
		
		
	}

	/**
	 * Sends the code as int extra "switch_state" on the switch action: 0 from the constructor,
	 * index + 1 from clicks, and 9 from onResume.
	 */
	private void switchSwitch(int code) {
		Intent intent = new Intent("com.evrotia.goscreenlock.theme.future.switch");
		Bundle b = new Bundle();
		b.putInt("switch_state", code);
		intent.putExtras(b);
		getContext().sendBroadcast(intent);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		// If position 8 is still marked on at resume, it is turned off locally and code 9 is sent,
		// the same code a click on that item sends.
		if (mSwitcherViews[8].mSwitcherStatus) {
			mSwitcherViews[8].mSwitcherStatus = !mSwitcherViews[8].mSwitcherStatus;
			mSwitcherViews[8]
					.setImageResource(mSwitcherViews[8].mSwitcherStatus ? mSwitcherResIdsOn[8] : mSwitcherResIdsOff[8]);
			switchSwitch(9);
		}

	}
	
}
