package com.evrotia.goscreenlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.future.GoBigThemePreviewActivity;
import com.evrotia.goscreenlock.theme.future.switcher.handler.FlashlightOpenService;
import com.evrotia.goscreenlock.theme.future.view.CenterView;
import com.evrotia.goscreenlock.theme.future.view.LeftWetherView;
import com.evrotia.goscreenlock.theme.future.view.RightSwitchView;
import com.evrotia.goscreenlock.theme.future.weather.util.WeatherService;
import com.evrotia.goscreenlock.theme.future.weather.util.WeatherSettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs, in Robolectric, the launcher entry screen and the lock
 * screen in the locker stand-in, with the weather stand-in server started and the theme's weather
 * address pointed at it, and prints what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreens {

	@Test
	public void show() throws Exception {
		Application app = RuntimeEnvironment.getApplication();

		System.out.println("== Launcher entry: GoBigThemePreviewActivity (no companion app installed)");
		Activity entry = Robolectric.buildActivity(GoBigThemePreviewActivity.class).setup().get();
		Intent next = shadowOf(entry).getNextStartedActivity();
		System.out.println("forwards to " + next.getComponent().getShortClassName() + ", which shows:");
		Activity download = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		System.out.println("  " + describe(download.getWindow().getDecorView()));

		Process server = startWeatherServer(app);
		try {
			Location london = new Location(LocationManager.GPS_PROVIDER);
			london.setLatitude(51.5);
			london.setLongitude(-0.12);
			london.setTime(System.currentTimeMillis());
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
					.setLastKnownLocation(LocationManager.GPS_PROVIDER, london);

			System.out.println("== Lock screen: RootView in the locker stand-in, weather from the theme's own service");
			// The switches page starts this service and asks it for every state 200 ms later.
			Robolectric.buildService(FlashlightOpenService.class).create().startCommand(0, 0);
			LockerActivity locker = Robolectric.buildActivity(LockerActivity.class).setup().get();
			Robolectric.buildService(WeatherService.class).create().startCommand(0, 0);
			View weatherPage = find(locker.getRootView(), LeftWetherView.class);
			for (int i = 0; i < 200 && describe(weatherPage).contains("| Location |"); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("weather page:  " + describe(weatherPage));
			System.out.println("center page:   " + describe(find(locker.getRootView(), CenterView.class)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			System.out.println("switches page: " + describe(find(locker.getRootView(), RightSwitchView.class)));
		} finally {
			server.destroy();
		}
	}

	private static Process startWeatherServer(Application app) throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process server = new ProcessBuilder(java, "stubs/weather/WeatherServer.java", "" + port,
				"stubs/weather/cities.txt").inheritIO().start();
		String address = "http://localhost:" + port + "/weather";
		for (int i = 0; ; i++) {
			try {
				((HttpURLConnection) new URL(address).openConnection()).getResponseCode();
				break;
			} catch (IOException e) {
				if (i > 300 || !server.isAlive()) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		app.getSharedPreferences(WeatherSettingUtil.SETTING_FILE, Context.MODE_PRIVATE).edit()
				.putString(WeatherSettingUtil.KEY_ADDRESS, address).commit();
		return server;
	}

	/** The visible texts and images under the view, in drawing order. */
	private static String describe(View view) {
		List<String> items = new ArrayList<String>();
		collect(view, items);
		return String.join(" | ", items);
	}

	private static void collect(View view, List<String> items) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			items.add(((TextView) view).getText().toString());
		} else if (view instanceof ImageView) {
			Drawable image = ((ImageView) view).getDrawable();
			String name = name(view, image != null ? image : view.getBackground());
			if (name != null) {
				items.add("[" + name + "]");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), items);
			}
		}
	}

	private static String name(View view, Drawable drawable) {
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id == 0 ? null : view.getResources().getResourceEntryName(id);
	}

	private static View find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
