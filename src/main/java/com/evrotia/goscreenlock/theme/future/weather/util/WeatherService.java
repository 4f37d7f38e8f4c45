/*
 * Runs each refresh on one worker thread and hands the result back to the main thread. flush
 * queues a task that calls fetch. fetch gets a bean from request (HTTP, then JSON), stores it with
 * DataBaseHandler and turns it into a result intent, which the task posts to the main-thread
 * handler for sendBroadcast. mLastFetchTime is the state shared between the worker and the
 * receiver. onCreate must run before any flush, since it creates the executor and the handler.
 */
package com.evrotia.goscreenlock.theme.future.weather.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.evrotia.goscreenlock.theme.future.view.Constant;
import com.evrotia.goscreenlock.theme.future.weather.bean.CityBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The theme's own weather service, run when the locker's is off. On start, and on each
 * Constant.WEATHEREFLUSH broadcast that is forced or comes over 30 minutes after the last fetch, it
 * asks the weather server (WeatherSettingUtil's address) for the located or the chosen city off the
 * main thread, stores the answer and broadcasts it as Constant.WEATHERBROADCASTFILTER.
 */
public class WeatherService extends Service {

	/**
	 * 30 minutes in milliseconds, which is 1,800,000. An unforced refresh broadcast 20 minutes
	 * after the last success is ignored, while one at 31 minutes fetches.
	 */
	private static final long FLUSH_INTERVAL = 30 * 60 * 1000L;

	/**
	 * Applied to both connect and read, so a stalled server fails the fetch instead of holding the
	 * worker.
	 */
	private static final int TIMEOUT = 15000;

	private ExecutorService mExecutor;

	private Handler mHandler;

	private BroadcastReceiver mReceiver;

	/**
	 * Volatile because it is written on the worker after a successful store and read on the main
	 * thread. It starts at 0, so the first unforced broadcast fetches.
	 */
	private volatile long mLastFetchTime;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// A single thread, so queued flushes run one after another and never overlap.
		mExecutor = Executors.newSingleThreadExecutor();
		mHandler = new Handler(Looper.getMainLooper());
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Failures leave mLastFetchTime unchanged, so the time check still measures from
				// the last success.
				if (intent.getBooleanExtra(Constant.WEATHER_FLUSH_FORCE, false)
						|| System.currentTimeMillis() - mLastFetchTime > FLUSH_INTERVAL) {
					flush();
				}
			}
		};
		registerReceiver(mReceiver, new IntentFilter(Constant.WEATHEREFLUSH));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		flush();
		// Each start command queues a fetch; START_NOT_STICKY means the system does not recreate
		// the service after killing it.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		// shutdownNow drops queued fetches, interrupts a running one and makes the isShutdown
		// check in later posted runnables fail; removing the handler's callbacks drops results
		// already posted.
		mExecutor.shutdownNow();
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void flush() {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				final Intent result = fetch();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Nothing is sent once the service is destroyed.
						if (!mExecutor.isShutdown()) {
							sendBroadcast(result);
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches and stores the weather; the broadcast telling the result.
	 */
	private Intent fetch() {
		// On any exception only WEATHER_ISSUCCED false and the exception's message are put, so the
		// weather extras and the preview are absent.
		Intent intent = new Intent(Constant.WEATHERBROADCASTFILTER);
		try {
			WeatherDataBean bean = request();
			new DataBaseHandler(this).insert(bean);
			mLastFetchTime = System.currentTimeMillis();
			intent.putExtra(Constant.WEATHER_ISSUCCED, true);
			intent.putExtra(Constant.WEATHER_MSG, "");
			intent.putExtra(Constant.WEATHER_CITYNAME, bean.getmCityName());
			intent.putExtra(Constant.WEATHER_TYPE, bean.getmWeatherType());
			intent.putExtra(Constant.WEATHER_CURR, bean.getmWeatherCurrT());
			intent.putExtra(Constant.WEATHER_HIGH, bean.getmWeatherHighT());
			intent.putExtra(Constant.WEATHER_LOW, bean.getmWeatherLowT());
			intent.putExtra(Constant.WEATHER_PREVIEW, bean.getWeatherPreByteArray());
		} catch (Exception e) {
			intent.putExtra(Constant.WEATHER_ISSUCCED, false);
			intent.putExtra(Constant.WEATHER_MSG, e.getMessage());
		}
		return intent;
	}

	private WeatherDataBean request() throws Exception {
		String address = WeatherSettingUtil.getAddress(this);
		if (TextUtils.isEmpty(address)) {
			throw new IOException("No weather server address is set");
		}
		String query;
		String place;
		// getLocationWay gives 1 when unset, so automatic location is the default; any other value
		// uses the saved city, whose id defaults to empty.
		if (WeatherSettingUtil.getLocationWay(this) == 1) {
			Location location = getLastLocation();
			if (location == null) {
				throw new IOException("No location is known");
			}
			query = "?lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
			place = "this location";
		} else {
			CityBean city = WeatherSettingUtil.getCity(this);
			query = "?city=" + URLEncoder.encode(city.getCityId(), "UTF-8");
			place = city.getCityName();
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(address + query).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("No weather for " + place + " (HTTP " + code + ")");
			}
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				body.write(buffer, 0, n);
			}
			in.close();
		} finally {
			connection.disconnect();
		}
		// The six top-level fields are required: a missing one throws JSONException, which fetch
		// reports as a failure broadcast.
		JSONObject json = new JSONObject(body.toString("UTF-8"));
		WeatherDataBean bean = new WeatherDataBean();
		bean.mCityId = json.getString("cityId");
		bean.mCityName = json.getString("cityName");
		bean.mWeatherType = json.getInt("type");
		bean.mWeatherCurrT = (float) json.getDouble("curr");
		bean.mWeatherHighT = (float) json.getDouble("high");
		bean.mWeatherLowT = (float) json.getDouble("low");
		// The forecast is optional. Without it the loop does nothing, and the bean is stored and
		// broadcast with a null preview.
		JSONArray forecast = json.optJSONArray("forecast");
		for (int i = 0; forecast != null && i < forecast.length(); i++) {
			JSONObject item = forecast.getJSONObject(i);
			WeatherDataBean day = new WeatherDataBean();
			day.mWeekDate = item.getString("week");
			day.mWeatherType = item.getInt("type");
			day.mWeatherHighT = (float) item.getDouble("high");
			day.mWeatherLowT = (float) item.getDouble("low");
			bean.mPreList.add(day);
		}
		return bean;
	}

	/**
	 * The newest last known location of the enabled providers, or null.
	 */
	private Location getLastLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (best == null || location.getTime() > best.getTime())) {
				best = location;
			}
		}
		return best;
	}
}
