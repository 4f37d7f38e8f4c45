/*
 * Hosts the lock screen content: a host calls onStart with a settings bundle, then onShow,
 * onResume, onPause, onStop and onDestroy, and forwards events through onMonitor. onStart copies
 * settings into Constant statics, sets the background, adds one CircleContainer sized to
 * Constant.sRealWidth by sRealHeight and loads weather; later lifecycle calls are relayed to that
 * container. Weather arrives by three paths (the cached database row, the locker bundle and
 * WeatherService broadcasts), and each applies the same Fahrenheit-to-Celsius rule before
 * updateWeatherInfo. The weather receiver is registered at construction and in onShow, guarded by
 * mIsReceiverRegistered, and unregistered in onStop.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.util.BitmapManager;
import com.evrotia.goscreenlock.theme.future.util.DrawUtils;
import com.evrotia.goscreenlock.theme.future.weather.bean.CityBean;
import com.evrotia.goscreenlock.theme.future.weather.common.UnitTransformUtil;
import com.evrotia.goscreenlock.theme.future.weather.util.DataBaseHandler;
import com.evrotia.goscreenlock.theme.future.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.theme.future.weather.util.WeatherService;
import com.evrotia.goscreenlock.theme.future.weather.util.WeatherSettingUtil;

import java.util.Locale;

/**
 * 
 * <br>
 * 类描述: 整个主界面为他的子control <br>
 * 功能详细描述:为第一个真正存在view<br>
 * 
 */
public class RootView extends FrameLayout {
	private CircleContainer mUnlockView; // 主要界面view

	/**
	 * Read from the same "translucentSysBar" key as Constant.sIstranslucentSysBar; it decides
	 * whether the container is pushed below the status bar.
	 */
	public static boolean sIsHideMxNarbar = false;
	private BroadcastReceiver mReceiver; // 数据接收
	/**
	 * Prevents registering mReceiver twice, since init and onShow both call registerReceiver.
	 */
	private boolean mIsReceiverRegistered;
	/**
	 * Set from the onStart bundle. When false, weather comes from the database and onShow starts
	 * WeatherService; when true, weather comes from the locker bundle.
	 */
	private boolean mIsWeatherServiceOpened;
	/**
	 * Background setting from the onStart bundle; 0 selects the bundled bg drawable.
	 */
	int mLockBG = 0;

	public RootView(Context context) {
		super(context);
		init(context);
	}

	public RootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		DrawUtils.resetDensity(context);
		initReceiver();
		registerReceiver();

	}

	/**
	 * Only the value 0 sets a background; any other value leaves it unchanged.
	 */
	public void setBG() {
		if (mLockBG == 0) {
			setBackgroundDrawable(new BitmapDrawable(ViewUtils.getBitmapWidthId(getContext(), R.drawable.bg)));
		} 
	}

	/**
	 * Constant.TYPE must be present, since equals is called on it. Call, SMS and battery events
	 * store their PARAM in Constant statics, and weather events go through getWeatherFromLocker;
	 * every bundle is then passed on to the container if it exists.
	 */
	public void onMonitor(Bundle bundle) {
		String eventType = bundle.getString(Constant.TYPE);
		if (eventType.equals(Constant.CALL)) {
			int param = bundle.getInt(Constant.PARAM);
			Constant.sCall = param;
		} else if (eventType.equals(Constant.SMS)) {
			int param = bundle.getInt(Constant.PARAM);
			Constant.sSMS = param;
		} else if (eventType.equals(Constant.WEATHER)) {
			getWeatherFromLocker(bundle);
		} else if (eventType.equals(Constant.BATTERYSTATE)) {
			int param = bundle.getInt(Constant.PARAM);
			Constant.sBatteryState = param;
		} else if (eventType.equals(Constant.BATTERYLEVEL)) {
			int param = bundle.getInt(Constant.PARAM);
			Constant.sBatteryLevel = param;
		}

		if (mUnlockView != null) {
			mUnlockView.onMonitor(bundle);
		}
	}

	public void onStart(Bundle bundle) {
		if (bundle != null) {
			// Missing booleans and ints in the bundle read as false and 0.
			sIsHideMxNarbar = bundle.getBoolean("translucentSysBar");
			Constant.sIsDisplayDate = bundle.getBoolean(Constant.ISDISPLAYDATE);
			Constant.sDateFormat = bundle.getString(Constant.DATEFORMAT);
			Constant.sIslocksound = bundle.getBoolean(Constant.ISLOCKSOUND);
			Constant.sIsunlocksound = bundle.getBoolean(Constant.ISUNLOCKSOUND);
			Constant.sIsquake = bundle.getBoolean(Constant.ISQUAKE);
			Constant.sIsTime24 = bundle.getInt(Constant.ISTIME24);
			Constant.sCall = bundle.getInt(Constant.CALL);
			Constant.sSMS = bundle.getInt(Constant.SMS);
			mLockBG = bundle.getInt(Constant.LOCKBG);
			Constant.sIsfullscreen = bundle.getBoolean(Constant.ISFULLSCREEN);
			Constant.sIstranslucentSysBar = bundle.getBoolean("translucentSysBar");
			Constant.sBatteryState = bundle.getInt(Constant.BATTERYSTATE);
			Constant.sBatteryLevel = bundle.getInt(Constant.BATTERYLEVEL);
			// initMetrics runs before the container is built because the container's size comes
			// from Constant.sRealWidth and sRealHeight.
			Constant.initMetrics(getContext());
			setBG();

			// The null check keeps repeated onStart calls from adding a second container, while
			// the settings above are still refreshed each time.
			if (mUnlockView == null) {
				mUnlockView = new CircleContainer(getContext());

				LayoutParams lp = new LayoutParams(Constant.sRealWidth, Constant.sRealHeight, Gravity.LEFT | Gravity.TOP);
				// The status bar height is reserved only when not full screen and sIsHideMxNarbar
				// is set.
				if (!Constant.sIsfullscreen && sIsHideMxNarbar) {
					lp.topMargin = DrawUtils.sTopStatusHeight;
				} else {
					lp.topMargin = 0;
				}
				mUnlockView.setLayoutParams(lp);
				addView(mUnlockView, lp);
				mUnlockView.onStart();
			}
			mIsWeatherServiceOpened = bundle.getBoolean(Constant.ISWEATHEROPENED);
			if (!mIsWeatherServiceOpened) {
				// If query returns null, no cached weather is pushed here.
				DataBaseHandler mDbHandler = new DataBaseHandler(getContext());
				WeatherDataBean mWeatherDataBean = mDbHandler.query();
				if (mWeatherDataBean != null) {

					// Cached data is always treated as a success with an empty message.
					boolean isSucced = true;
					String msg = "";
					String city = mWeatherDataBean.getmCityName();
					int type = mWeatherDataBean.getmWeatherType();
					float curr = mWeatherDataBean.getmWeatherCurrT();
					float high = mWeatherDataBean.getmWeatherHighT();
					float low = mWeatherDataBean.getmWeatherLowT();
					String unit = "°F";
					int mTemperateScale = WeatherSettingUtil.getTemperateScale(getContext());
					// && binds tighter than ||, so Celsius is used for scale 2, or for scale 0 in
					// a non-English locale. For example, scale 0 with language "de" gives Celsius,
					// while scale 0 with "en", or scale 1, keeps Fahrenheit.
					if (mTemperateScale == 2
							|| mTemperateScale == 0
							&& !Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
						curr = UnitTransformUtil.getTempValueInCelsius(curr, 1);
						high = UnitTransformUtil.getTempValueInCelsius(high, 1);
						low = UnitTransformUtil.getTempValueInCelsius(low, 1);
						unit = "°C";
					}
					Bundle weatherBundle = new Bundle();
					weatherBundle.putBoolean(Constant.WEATHER_ISSUCCED, isSucced);
					weatherBundle.putString(Constant.WEATHER_MSG, msg);
					weatherBundle.putString(Constant.WEATHER_CITYNAME, city);
					weatherBundle.putInt(Constant.WEATHER_TYPE, type);
					weatherBundle.putFloat(Constant.WEATHER_CURR, curr);
					weatherBundle.putFloat(Constant.WEATHER_HIGH, high);
					weatherBundle.putFloat(Constant.WEATHER_LOW, low);
					weatherBundle.putString(Constant.WEATHER_UNIT, unit);
					byte[] bytes = mWeatherDataBean.getWeatherPreByteArray();
					if (bytes != null) {
						weatherBundle.putByteArray(Constant.WEATHER_PREVIEW, bytes);
					}

					boolean isAutoLocation;
					// Location way 1 counts as automatic location; any other value counts as
					// manual.
					if (WeatherSettingUtil.getLocationWay(getContext()) == 1) {
						isAutoLocation = true;
					} else {
						isAutoLocation = false;
					}

					boolean isManToAuto;

					if (WeatherSettingUtil.getIsManToAuto(getContext()) > 0) {
						isManToAuto = true;
					} else {
						isManToAuto = false;
					}

					if (isSucced) {
						// With manual location, the cached row is shown only when its city id
						// matches the saved city, ignoring case. With automatic location, it is
						// shown only when getIsManToAuto is 0 or less.
						if (!isAutoLocation) {
							CityBean cityBean = WeatherSettingUtil.getCity(getContext());
							if (cityBean.getCityId().equalsIgnoreCase(mWeatherDataBean.getmCityId())) {
								updateWeatherInfo(weatherBundle);
							}
						} else {
							if (!isManToAuto) {
								updateWeatherInfo(weatherBundle);
							}
						}
					}
				}
			} else {
				getWeatherFromLocker(bundle);
			}
			// A missing "useCache" reads as false, so onShow runs by default.
			if (!bundle.getBoolean("useCache")) {
				onShow();
			}

		}

	}

	/**
	 * registerReceiver does nothing if the receiver is already registered, so onShow can run after
	 * onStart and again after onStop.
	 */
	public void onShow() {
		registerReceiver();
		if (!mIsWeatherServiceOpened) {

			Intent intent = new Intent();
			intent.setClass(getContext(), WeatherService.class);
			getContext().startService(intent);
		}

		if (mUnlockView != null) {
			mUnlockView.onShow();
		}
	}

	/**
	 * mUnlockView is used without a check, so onStart with a non-null bundle must have run first;
	 * the same holds for onStop.
	 */
	public void onResume() {
		Constant.sIsScreenOn = true;
		mUnlockView.onResume();
	}

	public void onPause() {
		Constant.sIsScreenOn = false;
		// Requests a non-forced weather refresh by broadcast each time the screen goes off.
		reflushWeatherInfo(false);
		if (mUnlockView != null) {
			mUnlockView.onPause();
		}
	}

	public void onStop() {
		mUnlockView.onStop();
		Constant.sIsScreenOn = false;
		// Unregisters the weather receiver and stops WeatherService; onShow registers the receiver
		// and starts the service again.
		cleanWeather();

	}

	public void onDestroy() {
		Constant.sIsScreenOn = false;
		if (mUnlockView != null) {
			mUnlockView.onDestroy();
			mUnlockView = null;
		}
		removeAllViews();
		// Recycling happens last, after the container is destroyed and all child views are
		// removed.
		BitmapManager.getInstance(getContext()).recycleAllBitmap();
	}

	private void initReceiver() {
		// Handles only WEATHERBROADCASTFILTER, and the extras must be present since getExtras is
		// dereferenced. Temperatures use the same Celsius rule as onStart, and the rebuilt bundle
		// is forwarded only when the broadcast reports success.
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				//数据更新
				if (Constant.WEATHERBROADCASTFILTER.equals(intent.getAction())) {
					boolean isSucced = intent.getExtras().getBoolean(Constant.WEATHER_ISSUCCED);
					String msg = intent.getExtras().getString(Constant.WEATHER_MSG);
					String city = intent.getExtras().getString(Constant.WEATHER_CITYNAME);
					int type = intent.getExtras().getInt(Constant.WEATHER_TYPE);
					float curr = intent.getExtras().getFloat(Constant.WEATHER_CURR);
					float high = intent.getExtras().getFloat(Constant.WEATHER_HIGH);
					float low = intent.getExtras().getFloat(Constant.WEATHER_LOW);

					String unit = "°F";
					
					int mTemperateScale = WeatherSettingUtil.getTemperateScale(getContext());
					
					if (mTemperateScale == 2
							|| mTemperateScale == 0
								&& !Locale.getDefault().getLanguage()
										.equalsIgnoreCase("en")) {
						curr = UnitTransformUtil.getTempValueInCelsius(curr,
								1);
						high = UnitTransformUtil.getTempValueInCelsius(high,
								1);
						low = UnitTransformUtil
								.getTempValueInCelsius(low, 1);
						unit = "°C";
					}
					
					Bundle bundle = new Bundle();
					bundle.putBoolean(Constant.WEATHER_ISSUCCED, isSucced);
					bundle.putString(Constant.WEATHER_MSG, msg);
					bundle.putString(Constant.WEATHER_CITYNAME, city);
					bundle.putInt(Constant.WEATHER_TYPE, type);
					bundle.putFloat(Constant.WEATHER_CURR, curr);
					bundle.putFloat(Constant.WEATHER_HIGH, high);
					bundle.putFloat(Constant.WEATHER_LOW, low);
					bundle.putString(Constant.WEATHER_UNIT, unit);
					byte[] bytes = intent.getExtras().getByteArray(
							Constant.WEATHER_PREVIEW);
					if (bytes != null) {
						bundle.putByteArray(Constant.WEATHER_PREVIEW,
								bytes);
					}
					if (isSucced) {
						updateWeatherInfo(bundle);
					}

				}

			}
		};
	}

	/**
	 * Reads weather from the locker's own keys (CITYNAME, WEATHERTYPE and the three temperatures)
	 * and rebuilds it under the WEATHER_ keys used by the other paths. Unlike those paths, it adds
	 * no success flag, message or preview bytes, and it always forwards.
	 */
	private void getWeatherFromLocker(Bundle bundle) {
		String cityName = bundle.getString(Constant.CITYNAME);
		int weatherType = bundle.getInt(Constant.WEATHERTYPE);
		float currTemperature = bundle.getFloat(Constant.CURRTEMPERATURE);
		float highTemperature = bundle.getFloat(Constant.HIGHTEMPERATURE);
		float lowTemperature = bundle.getFloat(Constant.LOWTEMPERATURE);
		String unit = "°F";

		int mTemperateScale = WeatherSettingUtil.getTemperateScale(getContext());
		
		if (mTemperateScale == 2
				|| mTemperateScale == 0
					&& !Locale.getDefault().getLanguage()
							.equalsIgnoreCase("en")) {
			currTemperature = UnitTransformUtil.getTempValueInCelsius(
					currTemperature, 1);
			highTemperature = UnitTransformUtil.getTempValueInCelsius(
					highTemperature, 1);
			lowTemperature = UnitTransformUtil.getTempValueInCelsius(
					lowTemperature, 1);
			unit = "°C";
		}

		Bundle weatherBundle = new Bundle();
		weatherBundle.putString(Constant.WEATHER_CITYNAME, cityName);
		weatherBundle.putInt(Constant.WEATHER_TYPE, weatherType);
		weatherBundle.putFloat(Constant.WEATHER_CURR, currTemperature);
		weatherBundle.putFloat(Constant.WEATHER_HIGH, highTemperature);
		weatherBundle.putFloat(Constant.WEATHER_LOW, lowTemperature);
		weatherBundle.putString(Constant.WEATHER_UNIT, unit);

		updateWeatherInfo(weatherBundle);

	}

	/**
	 * Does nothing before onStart creates the container or after onDestroy clears it.
	 */
	private void updateWeatherInfo(Bundle bundle) {
		if (mUnlockView != null) {
			mUnlockView.updateWeather(bundle);
		}
	}

	/**
	 * Broadcasts WEATHEREFLUSH with WEATHER_FLUSH_FORCE set to the argument.
	 */
	public void reflushWeatherInfo(boolean mIsForce) {
		Intent intent = new Intent(Constant.WEATHEREFLUSH);
		Bundle b = new Bundle();
		b.putBoolean(Constant.WEATHER_FLUSH_FORCE, mIsForce);
		intent.putExtras(b);
		getContext().sendBroadcast(intent);
	}

	private void cleanWeather() {
		unregisterReceiver();
		Intent intent = new Intent();
		intent.setClass(getContext(), WeatherService.class);
		getContext().stopService(intent);
	}

	/**
	 * The filter is rebuilt on each call but is only used when the receiver is not yet registered.
	 */
	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Constant.WEATHERBROADCASTFILTER);
		if (!mIsReceiverRegistered) {
			getContext().registerReceiver(mReceiver, filter);
			mIsReceiverRegistered = true;
		}
	}

	private void unregisterReceiver() {
		if (mIsReceiverRegistered) {
			getContext().unregisterReceiver(mReceiver);
			mIsReceiverRegistered = false;
		}
	}

}
