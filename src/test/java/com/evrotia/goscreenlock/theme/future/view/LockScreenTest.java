/*
 * Drives LockerActivity under Robolectric on a fixed 360x640dp xhdpi screen and checks each part
 * of the lock screen through the views it builds: the three-page pager, the clock and alarm bar,
 * the camera and home sliders, the battery gauge, the theme preview button and the theme intent
 * filter. The helpers start the activity with typed extras, walk the view tree by class, send
 * single-finger touches and drain the main looper. Unlock results are read back from the
 * ACTION_UNLOCK broadcasts that the application's shadow records. Each test builds its own
 * activity and sets any settings it depends on before the activity starts, because the views read
 * them as they are built.
 */
package com.evrotia.goscreenlock.theme.future.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.LockerActivity;
import com.evrotia.goscreenlock.theme.future.ForSearch;
import com.evrotia.goscreenlock.theme.future.util.Global;
import com.evrotia.goscreenlock.theme.future.view.viewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The lock screen as the locker stand-in drives it: one test per part of the lock-screen views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LockScreenTest {
	/**
	 * The Robolectric application; its shadow records broadcasts, registered receivers and started
	 * activities.
	 */
	private final Application mApp = RuntimeEnvironment.getApplication();

	/**
	 * Extras come as alternating key and value, for example start(Constant.ISTIME24, 1,
	 * Constant.DATEFORMAT, "dd/MM/yyyy"). An odd count throws ArrayIndexOutOfBoundsException, and
	 * a value that is not an Integer, a Boolean or a String throws ClassCastException.
	 */
	private ActivityController<LockerActivity> start(Object... extras) {
		Intent intent = new Intent(mApp, LockerActivity.class);
		for (int i = 0; i < extras.length; i += 2) {
			// The value's runtime type picks the putExtra overload, so the receiver reads 1 back
			// as an int rather than as a String.
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else if (extras[i + 1] instanceof Boolean) {
				intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		// setup() runs create, start, postCreate, resume and visible, so the views are laid out
		// before the caller inspects them.
		return Robolectric.buildActivity(LockerActivity.class, intent).setup();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> List<T> findAll(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add((T) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findAll(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
		return found;
	}

	private static <T extends View> T find(LockerActivity activity, Class<T> type) {
		// Returns the first match in that order; with no match get(0) throws and the test fails.
		return findAll(activity.getRootView(), type, new ArrayList<T>()).get(0);
	}

	private static void touch(View view, int action, float x) {
		// The down time is 0 and y is fixed at 10, so only x varies between the events of one
		// gesture. The event is recycled after dispatch because obtain() takes it from a shared
		// pool.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void idle() {
		// Runs every task that is due now without advancing the clock, so delayed posts stay
		// queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The types of the unlock broadcasts sent so far. */
	private List<String> unlocks() {
		List<String> types = new ArrayList<String>();
		// Types are kept in send order; an unlock with no "type" extra adds null.
		for (Intent intent : shadowOf(mApp).getBroadcastIntents()) {
			if (Global.ACTION_UNLOCK.equals(intent.getAction())) {
				types.add(intent.getStringExtra("type"));
			}
		}
		return types;
	}

	@Test
	public void startBuildsTheScreenAndTheEndReleasesItsReceivers() {
		// The next-alarm text is written before start, because the alarm bar reads it while the
		// screen is being built.
		Settings.System.putString(mApp.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "Mon 7:30");
		// Later checks compare against this count, so receivers registered by other components do
		// not matter.
		int before = shadowOf(mApp).getRegisteredReceivers().size();
		ActivityController<LockerActivity> controller = start();
		LockerActivity activity = controller.get();
		RootView root = (RootView) activity.getRootView();

		assertNotNull(root.getBackground());
		assertEquals(1, findAll(root, CircleRotateView.class, new ArrayList<CircleRotateView>()).size());
		ViewPager pager = find(activity, JazzyViewPager.class);
		// Three pages, opened on the middle one (index 1), with all three already attached as
		// children.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(3, pager.getChildCount());
		assertNotNull(find(activity, LeftWetherView.class));
		assertNotNull(find(activity, RightSwitchView.class));
		assertNotNull(find(activity, BatteryView.class));
		assertTrue(texts(find(activity, TimeView.class)).get(0).getText().length() > 0);
		boolean alarmShown = false;
		for (TextView text : findAll(find(activity, CenterTopView.class), TextView.class, new ArrayList<TextView>())) {
			// The |= keeps the flag true once any TextView shows the alarm text while visible.
			alarmShown |= "Mon 7:30".equals(text.getText().toString()) && text.isShown();
		}
		assertTrue(alarmShown);
		assertTrue(shadowOf(mApp).getRegisteredReceivers().size() > before);

		// Pausing, stopping and destroying must unregister every receiver the screen added, which
		// brings the count back to its starting value.
		controller.pause().stop().destroy();
		assertEquals(before, shadowOf(mApp).getRegisteredReceivers().size());
	}

	@Test
	public void withoutAlarmTheBarShowsEmpty() {
		// With an empty alarm string, TimeUtils.getAlarm must return null, and the bar then hides
		// both of its children and takes the no_alarm_bg background.
		Settings.System.putString(mApp.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "");
		assertNull(TimeUtils.getAlarm(mApp));
		LockerActivity activity = start().get();
		ViewGroup bar = (ViewGroup) find(activity, CenterTopView.class).getChildAt(0);
		assertEquals(View.GONE, bar.getChildAt(0).getVisibility());
		assertEquals(View.GONE, bar.getChildAt(1).getVisibility());
		assertEquals(R.drawable.no_alarm_bg, shadowOf(bar.getBackground()).getCreatedFromResId());
	}

	private static List<TextView> texts(TimeView view) {
		// Tests read index 0 as the time, 1 as the AM/PM marker and 2 as the date.
		return findAll(view, TextView.class, new ArrayList<TextView>());
	}

	/** The camera icon's and the home icon's touch targets. */
	private static View iconBg(LockerActivity activity, int slider) {
		// Slider 1 is the camera and slider 2 is home; the second child of each slider receives
		// the touches.
		CenterView center = find(activity, CenterView.class);
		return ((ViewGroup) center.getChildAt(slider)).getChildAt(1);
	}

	@Test
	public void cameraDragPastTheThresholdVibratesOnceAndUnlocks() {
		LockerActivity activity = start().get();
		View camera = iconBg(activity, 1);
		Vibrator vibrator = (Vibrator) mApp.getSystemService(Context.VIBRATOR_SERVICE);

		// Dragging left from 500 to 250 moves 250 px, which crosses the threshold and vibrates.
		// Moving on to 200 must not vibrate again, and nothing unlocks until the finger lifts.
		touch(camera, MotionEvent.ACTION_DOWN, 500);
		touch(camera, MotionEvent.ACTION_MOVE, 250);
		assertTrue(shadowOf(vibrator).isVibrating());
		// Advances the clock one second so the first vibration has ended; the assertion after the
		// next move then shows that the move did not start a new one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(camera, MotionEvent.ACTION_MOVE, 200);
		assertFalse(shadowOf(vibrator).isVibrating());
		assertTrue(unlocks().isEmpty());
		touch(camera, MotionEvent.ACTION_UP, 200);

		assertEquals("[camera]", unlocks().toString());
		// The activity finishes only after the looper runs, so the finish is posted rather than
		// immediate.
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeDragRightUnlocksAndAShortDragDoesNot() {
		// ISQUAKE is false, which matches the later check that the home unlock does not vibrate.
		LockerActivity activity = start(Constant.ISQUAKE, false).get();
		View home = iconBg(activity, 2);
		Vibrator vibrator = (Vibrator) mApp.getSystemService(Context.VIBRATOR_SERVICE);

		// A 100 px drag to the right is below the threshold. The next gesture moves 300 px but
		// ends in ACTION_CANCEL, so neither gesture unlocks.
		touch(home, MotionEvent.ACTION_DOWN, 50);
		touch(home, MotionEvent.ACTION_MOVE, 150);
		touch(home, MotionEvent.ACTION_UP, 150);
		assertTrue(unlocks().isEmpty());
		// A drag past the threshold that the system cancels does not unlock.
		touch(home, MotionEvent.ACTION_DOWN, 50);
		touch(home, MotionEvent.ACTION_MOVE, 350);
		touch(home, MotionEvent.ACTION_CANCEL, 350);
		assertTrue(unlocks().isEmpty());

		touch(home, MotionEvent.ACTION_DOWN, 50);
		touch(home, MotionEvent.ACTION_MOVE, 350);
		touch(home, MotionEvent.ACTION_UP, 350);
		assertFalse(shadowOf(vibrator).isVibrating());
		// The home unlock sends exactly one broadcast, whose type is an empty string rather than
		// null.
		assertEquals(Arrays.asList(""), unlocks());
		// A later tap with no slide does not unlock again.
		touch(home, MotionEvent.ACTION_DOWN, 50);
		touch(home, MotionEvent.ACTION_UP, 50);
		assertEquals(Arrays.asList(""), unlocks());
	}

	private static String now(String pattern) {
		// Uses the default locale and time zone, the same ones the screen uses. A minute rollover
		// between drawing the screen and this call would make the comparison fail.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** The screen x of the middle of the text's first line. */
	private static float middle(TextView text) {
		int[] location = new int[2];
		text.getLocationOnScreen(location);
		// Adds the centre of the first line inside the layout to the view's screen x. This needs a
		// laid-out TextView, because getLayout() returns null before layout.
		return location[0] + (text.getLayout().getLineLeft(0) + text.getLayout().getLineRight(0)) / 2;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void timeFollowsTheSettingsOnTheTick() {
		// ISTIME24 = 1 selects the 24-hour form, and the date uses the format passed in.
		LockerActivity activity = start(Constant.ISTIME24, 1, Constant.DATEFORMAT, "dd/MM/yyyy").get();
		List<TextView> texts = texts(find(activity, TimeView.class));
		assertEquals(now("HH:mm"), texts.get(0).getText().toString());
		assertFalse(texts.get(1).isShown());
		assertEquals(now("dd/MM/yyyy"), texts.get(2).getText().toString());
		// One line of time, the date centred under it.
		assertEquals(1, texts.get(0).getLineCount());
		// The centres of the time and the date may differ by at most 1 px.
		assertEquals(middle(texts.get(0)), middle(texts.get(2)), 1);

		// The locker hands in new settings; the next tick shows them.
		Bundle settings = new Bundle();
		// 0 switches the clock to the 12-hour form; the bundle reaches the view through
		// RootView.onStart.
		settings.putInt(Constant.ISTIME24, 0);
		settings.putBoolean("useCache", true);
		((RootView) activity.getRootView()).onStart(settings);
		// A monitor event is no date change: the 24-hour form stays, with no AM/PM.
		activity.monitor(Constant.BATTERYLEVEL, 60);
		assertFalse(texts.get(1).isShown());
		// The time-tick broadcast is delivered only when the looper idles. After it the time is in
		// h:mm, the AM/PM marker is shown and the date is hidden.
		mApp.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals(now("h:mm"), texts.get(0).getText().toString());
		assertEquals(now("a"), texts.get(1).getText().toString());
		assertTrue(texts.get(1).isShown());
		assertFalse(texts.get(2).isShown());
	}

	/** Rows of the gauge drawn in the level colour. */
	private static int drawnLevel(BatteryView battery) {
		// The reference colour is the top-left pixel of the battery_level drawable. Only rows in
		// the middle column that match it exactly are counted, so any blending at the edge of the
		// fill is left out.
		int color = BitmapFactory.decodeResource(battery.getResources(), R.drawable.battery_level).getPixel(0, 0);
		Bitmap bitmap = Bitmap.createBitmap(battery.getWidth(), battery.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws into an offscreen ARGB bitmap; the NATIVE graphics mode on the tests is what makes
		// these pixels real.
		battery.draw(new Canvas(bitmap));
		int rows = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			rows += bitmap.getPixel(battery.getWidth() / 2, y) == color ? 1 : 0;
		}
		return rows;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void batteryEventsChangeTheDrawnLevel() {
		LockerActivity activity = start(Constant.BATTERYLEVEL, 20).get();
		BatteryView battery = find(activity, BatteryView.class);
		int low = drawnLevel(battery);
		activity.monitor(Constant.BATTERYLEVEL, 80);
		int high = drawnLevel(battery);
		// At level 80 the fill must be more than twice as many rows as at level 20. The message
		// shows both counts if this fails.
		assertTrue(low + " < " + high, low > 0 && high > 2 * low);

		activity.monitor(Constant.BATTERYSTATE, 1);
		// After the charging state arrives, the first draw still matches the level-80 fill, and
		// the next draw fills more rows.
		assertEquals(high, drawnLevel(battery));
		assertTrue(drawnLevel(battery) > high);
	}

	@Test
	public void themePreviewButtonShowsPulsesThenUnlocks() {
		LockerActivity activity = start().get();
		CircleContainer container = find(activity, CircleContainer.class);
		// The button is the last child of CircleContainer and is hidden until a "themepreview"
		// monitor event arrives.
		View button = container.getChildAt(container.getChildCount() - 1);
		assertFalse(button.isShown());

		activity.monitor("themepreview", 1);
		assertTrue(button.isShown());
		// Inside the window, where a finger reaches it.
		idle();
		int[] location = new int[2];
		button.getLocationOnScreen(location);
		// The button's bottom edge must lie within the decor view's height.
		assertTrue(location[1] + button.getHeight() <= activity.getWindow().getDecorView().getHeight());
		// The first click only starts an animation; the second click sends the unlock of type
		// themepreview.
		button.performClick();
		assertNotNull(button.getAnimation());
		assertTrue(unlocks().isEmpty());
		button.performClick();
		assertEquals("[themepreview]", unlocks().toString());
	}

	/** Swipes the pager by dx and lets it settle, frame by frame. */
	private static void swipe(ViewPager pager, float dx) {
		// The finger starts 10 px from the edge it moves away from, so a rightward swipe starts at
		// the left.
		float x = dx > 0 ? 10 : pager.getWidth() - 10;
		touch(pager, MotionEvent.ACTION_DOWN, x);
		// Ten moves of dx/10, 20 ms apart, cover dx in 200 ms. For dx = 0.8 × width, each move is
		// 0.08 × width.
		for (int i = 1; i <= 10; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			touch(pager, MotionEvent.ACTION_MOVE, x + dx * i / 10);
		}
		touch(pager, MotionEvent.ACTION_UP, x + dx);
		// One hundred 16 ms frames give the pager's scroller 1.6 s to settle on a page.
		for (int i = 0; i < 100; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			pager.computeScroll();
		}
	}

	@Test
	public void swipingBringsTheNextPageFlatIntoView() {
		LockerActivity activity = start().get();
		ViewPager pager = find(activity, JazzyViewPager.class);
		View weather = find(activity, LeftWetherView.class);
		View center = find(activity, CenterView.class);
		View switches = find(activity, RightSwitchView.class);
		// At rest the side pages are turned -105° and +105° about the y axis, while the current
		// page is flat.
		assertEquals(-105, weather.getRotationY(), 0.01);
		assertEquals(105, switches.getRotationY(), 0.01);

		// A rightward swipe goes to page 0. The weather page becomes flat, and the centre page
		// turns 105° about its left edge (pivot 0).
		swipe(pager, pager.getWidth() * 0.8f);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0, weather.getRotationY(), 0.01);
		assertEquals(105, center.getRotationY(), 0.01);
		assertEquals(0, center.getPivotX(), 0.01);

		swipe(pager, -pager.getWidth() * 0.8f);
		swipe(pager, -pager.getWidth() * 0.8f);
		// Two leftward swipes go to page 2. The centre page turns -105° (checked within 1°) about
		// its right edge.
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0, switches.getRotationY(), 0.01);
		assertEquals(-105, center.getRotationY(), 1);
		assertEquals(center.getWidth(), center.getPivotX(), 0.01);
	}

	@Test
	public void themeActionResolvesToForSearch() {
		Intent search = new Intent(LockerActivity.ACTION_THEME).addCategory(Intent.CATEGORY_DEFAULT);
		// ACTION_THEME with the default category must resolve to exactly one activity, ForSearch
		// in this package, as the manifest declares it.
		List<ResolveInfo> found = mApp.getPackageManager().queryIntentActivities(search, 0);
		assertEquals(1, found.size());
		assertEquals(mApp.getPackageName(), found.get(0).activityInfo.packageName);
		assertEquals(ForSearch.class.getName(), found.get(0).activityInfo.name);
	}
}
