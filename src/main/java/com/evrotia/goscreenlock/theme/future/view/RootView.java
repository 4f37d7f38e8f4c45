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

	public static boolean sIsHideMxNarbar = false;
	private BroadcastReceiver mReceiver; // 数据接收
	private boolean mIsReceiverRegistered;
	private boolean mIsWeatherServiceOpened;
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

	public void setBG() {
		if (mLockBG == 0) {
			setBackgroundDrawable(new BitmapDrawable(ViewUtils.getBitmapWidthId(getContext(), R.drawable.bg)));
		} 
	}

	public void onMonitor(Bundle bundle) {
		String eventType = bundle.getString("type");
		if (eventType.equals("call")) {
			int param = bundle.getInt("param");
			Constant.sCall = param;
		} else if (eventType.equals("sms")) {
			int param = bundle.getInt("param");
			Constant.sSMS = param;
		} else if (eventType.equals("weather")) {
			getWeatherFromLocker(bundle);
		} else if (eventType.equals("batterystate")) {
			int param = bundle.getInt("param");
			Constant.sBatteryState = param;
		} else if (eventType.equals("batterylevel")) {
			int param = bundle.getInt("param");
			Constant.sBatteryLevel = param;
		}

		if (mUnlockView != null) {
			mUnlockView.onMonitor(bundle);
		}
	}

	public void onStart(Bundle bundle) {
		if (bundle != null) {
			sIsHideMxNarbar = bundle.getBoolean("translucentSysBar");
			Constant.sIsDisplayDate = bundle.getBoolean("isdisplaydate");
			Constant.sDateFormat = bundle.getString("dateformat");
			Constant.sIslocksound = bundle.getBoolean("islocksound");
			Constant.sIsunlocksound = bundle.getBoolean("isunlocksound");
			Constant.sIsquake = bundle.getBoolean("isquake");
			Constant.sIsTime24 = bundle.getInt("istime24");
			Constant.sCall = bundle.getInt("call");
			Constant.sSMS = bundle.getInt("sms");
			mLockBG = bundle.getInt("lockbg");
			Constant.sIsfullscreen = bundle.getBoolean("isfullscreen");
			Constant.sIstranslucentSysBar = bundle.getBoolean("translucentSysBar");
			Constant.sBatteryState = bundle.getInt("batterystate");
			Constant.sBatteryLevel = bundle.getInt("batterylevel");
			Constant.initMetrics(getContext());
			setBG();

			if (mUnlockView == null) {
				mUnlockView = new CircleContainer(getContext());

				LayoutParams lp = new LayoutParams(Constant.sRealWidth, Constant.sRealHeight, Gravity.LEFT | Gravity.TOP);
				if (!Constant.sIsfullscreen && sIsHideMxNarbar) {
					lp.topMargin = DrawUtils.sTopStatusHeight;
				} else {
					lp.topMargin = 0;
				}
				mUnlockView.setLayoutParams(lp);
				addView(mUnlockView, lp);
				mUnlockView.onStart();
			}
			mIsWeatherServiceOpened = bundle.getBoolean("isweatherserviceopened");
			if (!mIsWeatherServiceOpened) {
				DataBaseHandler mDbHandler = new DataBaseHandler(getContext());
				WeatherDataBean mWeatherDataBean = mDbHandler.query();
				if (mWeatherDataBean != null) {

					boolean isSucced = true;
					String msg = "";
					String city = mWeatherDataBean.getmCityName();
					int type = mWeatherDataBean.getmWeatherType();
					float curr = mWeatherDataBean.getmWeatherCurrT();
					float high = mWeatherDataBean.getmWeatherHighT();
					float low = mWeatherDataBean.getmWeatherLowT();
					String unit = "°F";
					int mTemperateScale = WeatherSettingUtil.getTemperateScale(getContext());
					if (mTemperateScale == 2
							|| mTemperateScale == 0
							&& !Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
						curr = UnitTransformUtil.getTempValueInCelsius(curr, 1);
						high = UnitTransformUtil.getTempValueInCelsius(high, 1);
						low = UnitTransformUtil.getTempValueInCelsius(low, 1);
						unit = "°C";
					}
					Bundle weatherBundle = new Bundle();
					weatherBundle.putBoolean("issucced", isSucced);
					weatherBundle.putString("msg", msg);
					weatherBundle.putString("cityname", city);
					weatherBundle.putInt("type", type);
					weatherBundle.putFloat("curr", curr);
					weatherBundle.putFloat("high", high);
					weatherBundle.putFloat("low", low);
					weatherBundle.putString("unit", unit);
					byte[] bytes = mWeatherDataBean.getWeatherPreByteArray();
					if (bytes != null) {
						weatherBundle.putByteArray("preivew", bytes);
					}

					boolean isAutoLocation;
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
			if (!bundle.getBoolean("useCache")) {
				onShow();
			}

		}

	}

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

	public void onResume() {
		Constant.sIsScreenOn = true;
		mUnlockView.onResume();
	}

	public void onPause() {
		Constant.sIsScreenOn = false;
		reflushWeatherInfo(false);
		if (mUnlockView != null) {
			mUnlockView.onPause();
		}
	}

	public void onStop() {
		mUnlockView.onStop();
		Constant.sIsScreenOn = false;
		cleanWeather();

	}

	public void onDestroy() {
		Constant.sIsScreenOn = false;
		if (mUnlockView != null) {
			mUnlockView.onDestroy();
			mUnlockView = null;
		}
		removeAllViews();
		BitmapManager.getInstance(getContext()).recyleAllBitmap();
	}

	private void initReceiver() {
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				//数据更新
				if ("com.elrilia.nextlauncher.theme.future.weatherdfilter".equals(intent.getAction())) {
					boolean isSucced = intent.getExtras().getBoolean("issucced");
					String msg = intent.getExtras().getString("msg");
					String city = intent.getExtras().getString("cityname");
					int type = intent.getExtras().getInt("type");
					float curr = intent.getExtras().getFloat("curr");
					float high = intent.getExtras().getFloat("high");
					float low = intent.getExtras().getFloat("low");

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
					bundle.putBoolean("issucced", isSucced);
					bundle.putString("msg", msg);
					bundle.putString("cityname", city);
					bundle.putInt("type", type);
					bundle.putFloat("curr", curr);
					bundle.putFloat("high", high);
					bundle.putFloat("low", low);
					bundle.putString("unit", unit);
					byte[] bytes = intent.getExtras().getByteArray(
							"preivew");
					if (bytes != null) {
						bundle.putByteArray("preivew",
								bytes);
					}
					if (isSucced) {
						updateWeatherInfo(bundle);
					}

				}

			}
		};
	}

	private void getWeatherFromLocker(Bundle bundle) {
		String cityName = bundle.getString("cityname");
		int weatherType = bundle.getInt("weathertype");
		float currTemperature = bundle.getFloat("currtemperature");
		float highTemperature = bundle.getFloat("hightemperature");
		float lowTemperature = bundle.getFloat("lowtemperature");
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
		weatherBundle.putString("cityname", cityName);
		weatherBundle.putInt("type", weatherType);
		weatherBundle.putFloat("curr", currTemperature);
		weatherBundle.putFloat("high", highTemperature);
		weatherBundle.putFloat("low", lowTemperature);
		weatherBundle.putString("unit", unit);

		updateWeatherInfo(weatherBundle);

	}

	private void updateWeatherInfo(Bundle bundle) {
		if (mUnlockView != null) {
			mUnlockView.updateWeather(bundle);
		}
	}

	public void reflushWeatherInfo(boolean mIsForce) {
		Intent intent = new Intent("com.elrilia.nextlauncher.theme.future.weatherreflush");
		Bundle b = new Bundle();
		b.putBoolean("weather_isforce_reflush", mIsForce);
		intent.putExtras(b);
		getContext().sendBroadcast(intent);
	}

	private void cleanWeather() {
		unregisterReceiver();
		Intent intent = new Intent();
		intent.setClass(getContext(), WeatherService.class);
		getContext().stopService(intent);
	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.elrilia.nextlauncher.theme.future.weatherdfilter");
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
