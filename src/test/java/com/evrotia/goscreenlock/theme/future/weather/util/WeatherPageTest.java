/*
 * Tests the weather page of the lock screen in three ways. Weather can arrive in the locker's
 * intent and in monitor events. A row stored by DataBaseHandler can be shown at start.
 * WeatherService can fetch from a local HTTP server, store the result and broadcast it. The server
 * runs as a separate Java process started once for the class on a free port and destroyed after
 * it; its address goes into the weather settings file. texts() reads the page's TextViews in tree
 * order: city, temperature, weather type, then the three forecast days.
 */
package com.evrotia.goscreenlock.theme.future.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.LockerActivity;
import com.evrotia.goscreenlock.theme.future.ThemeSetProvider;
import com.evrotia.goscreenlock.theme.future.util.BitmapManager;
import com.evrotia.goscreenlock.theme.future.view.Constant;
import com.evrotia.goscreenlock.theme.future.view.LeftWetherView;
import com.evrotia.goscreenlock.theme.future.view.RootView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The weather page of the lock screen fed by the locker, by the stored row and by WeatherService
 * asking the stand-in weather server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageTest {

	private static Process sServer;

	private static String sAddress;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Binding port 0 lets the OS pick a free port. The socket is closed so that the server
		// process can bind the same number.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Uses the java binary of the running JRE to launch WeatherServer.java as a single source
		// file, passing the port and the cities file; its output is discarded.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		sServer = new ProcessBuilder(java, "stubs/weather/WeatherServer.java", "" + port, "stubs/weather/cities.txt")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		sAddress = "http://localhost:" + port + "/weather";
		// Polls every 100 ms until any HTTP response comes back. It rethrows the last IOException
		// once more than 300 retries (about 30 s) have failed, or as soon as the process has
		// exited.
		for (int i = 0; ; i++) {
			try {
				((HttpURLConnection) new URL(sAddress).openConnection()).getResponseCode();
				return;
			} catch (IOException e) {
				if (i > 300 || !sServer.isAlive()) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopServer() {
		sServer.destroy();
	}

	@Test
	public void lockerWeatherShowsInTheStoredUnit() {
		// The test changes the default locale, so the original is restored in finally.
		Locale locale = Locale.getDefault();
		try {
			Bundle weather = new Bundle();
			weather.putString(Constant.CITYNAME, "Paris");
			weather.putInt(Constant.WEATHERTYPE, 4);
			weather.putFloat(Constant.CURRTEMPERATURE, 50f);
			LockerActivity locker = startLocker(true, weather);
			// Without forecast data in the extras, all three forecast days show "Wed"; 50 is shown
			// unconverted as °F.
			assertEquals(Arrays.asList("Paris", "50°F", "Overcast", "Wed", "Wed", "Wed"), texts(locker));
			// Each case gives a locale, the stored temperature type and the text expected for 23.
			// With 23 °F equal to (23 − 32) × 5/9 = −5 °C, the cases show type 0 following the
			// locale, 1 giving °F in France and 2 giving °C in the US.
			Object[][] cases = { { Locale.US, "2", "-5°C" }, { Locale.US, "0", "23°F" }, { Locale.FRANCE, "0", "-5°C" },
					{ Locale.FRANCE, "1", "23°F" } };
			for (Object[] c : cases) {
				Locale.setDefault((Locale) c[0]);
				ContentValues values = new ContentValues();
				values.put(ThemeSetProvider.TEMPERATURE_TYPE, (String) c[1]);
				// The type is written through ThemeSetProvider before each event, so every
				// onMonitor call reads the new value.
				locker.getContentResolver().insert(ThemeSetProvider.CONTENT_URI, values);
				Bundle event = new Bundle();
				event.putString(Constant.TYPE, Constant.WEATHER);
				event.putString(Constant.CITYNAME, "Oslo");
				event.putInt(Constant.WEATHERTYPE, 5);
				event.putFloat(Constant.CURRTEMPERATURE, 23f);
				((RootView) locker.getRootView()).onMonitor(event);
				assertEquals(Arrays.asList("Oslo", c[2], "Snowy"), texts(locker).subList(0, 3));
			}
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void ownServiceFetchesStoresAndBroadcasts() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Location way 1 together with the last known GPS fix below makes the service fetch by
		// position from the local server.
		settings().putString(WeatherSettingUtil.KEY_ADDRESS, sAddress).putInt(WeatherSettingUtil.KEY_LOCATION_WAY, 1)
				.commit();
		Location paris = new Location(LocationManager.GPS_PROVIDER);
		paris.setLatitude(48.85);
		paris.setLongitude(2.35);
		paris.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);
		final List<Intent> results = new ArrayList<Intent>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				results.add(intent);
			}
		}, new IntentFilter(Constant.WEATHERBROADCASTFILTER));
		// The locker starts with ISWEATHEROPENED false; it starts WeatherService along with
		// possibly other services, so the loop skips until it finds WeatherService.
		LockerActivity locker = startLocker(false, new Bundle());
		Intent started = shadowOf(app).getNextStartedService();
		while (!WeatherService.class.getName().equals(started.getComponent().getClassName())) {
			started = shadowOf(app).getNextStartedService();
		}
		// The service is built from the intent the locker sent and handed one start command.
		ServiceController<WeatherService> service = Robolectric.buildService(WeatherService.class, started).create()
				.startCommand(0, 0);
		await(results, 1);
		LocalDate today = LocalDate.now();
		// The expected forecast days are the next three days after today, in short English names,
		// for example "Wed".
		List<String> shown = Arrays.asList("London", "54°F", "Rainy", week(today.plusDays(1)), week(today.plusDays(2)),
				week(today.plusDays(3)));
		assertEquals(shown, texts(locker));
		assertForecastIcons(locker, R.drawable.go_weather_ex_forecast_item_cloudy,
				R.drawable.go_weather_ex_forecast_item_darkcloudy, R.drawable.go_weather_ex_forecast_item_sun);
		assertEquals("2643743", new DataBaseHandler(app).query().getmCityId());

		// A recent fetch lets an unforced flush pass; an unknown city and no address fail.
		settings().putInt(WeatherSettingUtil.KEY_LOCATION_WAY, 0).putString(WeatherSettingUtil.KEY_CITY_ID, "1")
				.putString(WeatherSettingUtil.KEY_CITY_NAME, "Atlantis").commit();
		app.sendBroadcast(new Intent(Constant.WEATHEREFLUSH));
		app.sendBroadcast(new Intent(Constant.WEATHEREFLUSH).putExtra(Constant.WEATHER_FLUSH_FORCE, true));
		await(results, 2);
		// With an empty address, a forced flush fails with a message mentioning "address".
		settings().putString(WeatherSettingUtil.KEY_ADDRESS, "").commit();
		app.sendBroadcast(new Intent(Constant.WEATHEREFLUSH).putExtra(Constant.WEATHER_FLUSH_FORCE, true));
		await(results, 3);
		assertTrue(results.get(1).getStringExtra(Constant.WEATHER_MSG).contains("Atlantis"));
		assertTrue(results.get(2).getStringExtra(Constant.WEATHER_MSG).contains("address"));
		assertFalse(results.get(1).getBooleanExtra(Constant.WEATHER_ISSUCCED, true));
		assertFalse(results.get(2).getBooleanExtra(Constant.WEATHER_ISSUCCED, true));
		// Failed fetches leave the page showing the last good weather.
		assertEquals(shown, texts(locker));
		service.destroy();

		// Stopped, even twice, and shown again, the page takes the service's weather again.
		RootView root = (RootView) locker.getRootView();
		// Two stops in a row followed by onShow must leave the page listening again, so the
		// success broadcast updates city and temperature.
		root.onStop();
		root.onStop();
		root.onShow();
		app.sendBroadcast(new Intent(Constant.WEATHERBROADCASTFILTER).putExtra(Constant.WEATHER_ISSUCCED, true)
				.putExtra(Constant.WEATHER_CITYNAME, "Oslo").putExtra(Constant.WEATHER_CURR, 23f));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Oslo", "23°F"), texts(locker).subList(0, 2));
	}

	@Test
	public void storedWeatherShowsAtStartOnlyForItsCity() {
		// One stored row for city id "1850147"; whether it shows depends only on the settings
		// changed below.
		WeatherDataBean bean = new WeatherDataBean();
		bean.mCityId = "1850147";
		bean.mCityName = "Tokyo";
		bean.mWeatherType = 3;
		bean.mWeatherCurrT = 68;
		new DataBaseHandler(RuntimeEnvironment.getApplication()).insert(bean);
		List<String> stored = Arrays.asList("Tokyo", "68°F", "Cloudy");
		List<String> none = Arrays.asList("Location", "N/A", "N/A");
		// With location way 0, the stored row shows only when KEY_CITY_ID matches it; otherwise
		// the placeholders show.
		settings().putInt(WeatherSettingUtil.KEY_LOCATION_WAY, 0).putString(WeatherSettingUtil.KEY_CITY_ID, "1850147")
				.commit();
		assertEquals(stored, texts(startLocker(false, new Bundle())).subList(0, 3));
		settings().putString(WeatherSettingUtil.KEY_CITY_ID, "524901").commit();
		assertEquals(none, texts(startLocker(false, new Bundle())).subList(0, 3));
		// With location way 1, KEY_MAN_TO_AUTO = 1 hides the stored row, and 0 shows it again.
		settings().putInt(WeatherSettingUtil.KEY_LOCATION_WAY, 1).putInt(WeatherSettingUtil.KEY_MAN_TO_AUTO, 1).commit();
		assertEquals(none, texts(startLocker(false, new Bundle())).subList(0, 3));
		settings().putInt(WeatherSettingUtil.KEY_MAN_TO_AUTO, 0).commit();
		assertEquals(stored, texts(startLocker(false, new Bundle())).subList(0, 3));
	}

	private static SharedPreferences.Editor settings() {
		// Callers commit, which writes synchronously, so the next locker reads the new values.
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(WeatherSettingUtil.SETTING_FILE, Context.MODE_PRIVATE).edit();
	}

	private static LockerActivity startLocker(boolean serviceOpened, Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockerActivity.class);
		// ISWEATHEROPENED is put after the caller's extras, so it overrides any value they carry.
		intent.putExtras(extras).putExtra(Constant.ISWEATHEROPENED, serviceOpened);
		return Robolectric.buildActivity(LockerActivity.class, intent).setup().get();
	}

	private static void await(List<Intent> results, int count) throws InterruptedException {
		// Polls up to 300 times at 50 ms, about 15 s, draining the main looper each time so that
		// broadcasts from the service reach the receiver. It then asserts exactly count results,
		// which also fails if too many arrived.
		for (int i = 0; i < 300 && results.size() < count; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, results.size());
	}

	private static String week(LocalDate day) {
		return day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
	}

	/** The weather page's texts: city, temperature, type, then the three forecast week days. */
	private static List<String> texts(LockerActivity locker) {
		List<View> views = new ArrayList<View>();
		collect(find(locker.getRootView(), LeftWetherView.class), TextView.class, views);
		List<String> texts = new ArrayList<String>();
		for (View view : views) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}

	private static void assertForecastIcons(LockerActivity locker, int... ids) {
		List<View> cells = new ArrayList<View>();
		// Forecast cells are instances of the first nested class LeftWetherView declares; the icon
		// is each cell's second child.
		collect(find(locker.getRootView(), LeftWetherView.class), LeftWetherView.class.getDeclaredClasses()[0], cells);
		BitmapManager bitmaps = BitmapManager.getInstance(locker);
		for (int i = 0; i < ids.length; i++) {
			View icon = ((ViewGroup) cells.get(i)).getChildAt(1);
			// assertSame checks that the icon uses the same bitmap instance that BitmapManager
			// caches for that resource, not just an equal image.
			assertSame(bitmaps.getBitmap(ids[i]), ((BitmapDrawable) icon.getBackground()).getBitmap());
		}
	}

	private static View find(View view, Class<?> type) {
		List<View> found = new ArrayList<View>();
		collect(view, type, found);
		return found.get(0);
	}

	private static void collect(View view, Class<?> type, List<View> found) {
		// Depth-first with the parent before its children, so find() returns the first match in
		// layout order and throws when there is none.
		if (type.isInstance(view)) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}
}
