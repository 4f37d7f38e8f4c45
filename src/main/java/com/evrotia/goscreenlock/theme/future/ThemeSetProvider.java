/*
 * Keeps theme settings in a private SharedPreferences file named AUTHORITY + ".themedate" and
 * exposes them as a content provider returning a single-row cursor. The static helpers read by
 * querying CONTENT_URI and parsing the column at a fixed index, and they write by inserting
 * ContentValues. The background, gesture, lattice and reset setters first read the current value
 * and write only when it differs, then call every listener in a static list shared across the
 * process. Values are stored as strings and parsed back with Integer.parseInt.
 */
package com.evrotia.goscreenlock.theme.future;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.evrotia.goscreenlock.theme.future.view.Constant;

import java.util.ArrayList;
import java.util.List;

public class ThemeSetProvider extends ContentProvider {

	private static final int THEMECODE = 0;

	/**
	 * The list is static and unsynchronized. Listeners stay registered until
	 * clearThemeSetChangeListener runs, and a listener added twice is notified twice.
	 */
	private static List<ThemeSetChangeListener> sListeners = new ArrayList<ThemeSetChangeListener>();
	
	public static void addThemeSetChangeListener(ThemeSetChangeListener l) {
		sListeners.add(l);
	}
	
	public static void addThemeSetChangeListener(ThemeSetChangeListener l, int index) {
		// index must lie between 0 and the current size, or ArrayList throws
		// IndexOutOfBoundsException. Index 0 makes the listener run before earlier ones.
		sListeners.add(index, l);
	}
	
	public static void clearThemeSetChangeListener() {
		sListeners.clear();
	}

	public static final String AUTHORITY = "com.evrotia.goscreenlock.theme.future.extdata";
	public static final String FOLDER_PATH = "f_folderpath";
	public static final String TEMPERATURE_TYPE = "f_currpicpath";
	public static final String SHOW_WEATHER = "show_weather";
	public static final String FIRST_IN = "first_in";
	/**
	 * Each *_INDEX is its key's position in COLUMNS: folder path 0, temperature type 1, show
	 * weather 2, then first_in 3 through reset 7. Reordering COLUMNS breaks these reads.
	 */
	public static final int FIRST_IN_INDEX = 3;
	public static final String BG = "background";
	public static final int BG_INDEX = 4;
	public static final String GESTURE = "gesture";
	public static final int GESTURE_INDEX = 5;
	public static final String LATTICE = "Lattice";
	public static final int LATTICE_INDEX = 6;
	public static final String RESET = "reset";
	public static final int RESET_INDEX = 7;

	private static final UriMatcher MURIMATCHER = new UriMatcher(
			UriMatcher.NO_MATCH);
	static {
		MURIMATCHER.addURI(AUTHORITY, "t_pic", THEMECODE);
	}

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

	private static final String[] COLUMNS = new String[] { FOLDER_PATH,
			TEMPERATURE_TYPE, SHOW_WEATHER, FIRST_IN, BG, GESTURE, LATTICE, RESET };

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The uri, projection and selection are ignored; the cursor always has every column and
		// exactly one row. Missing keys get defaults: background "1", lattice "4", show_weather
		// "true", folder path empty and the rest "0".
		SharedPreferences sharedPreferences = getContext()
				.getApplicationContext().getSharedPreferences(
						AUTHORITY + ".themedate", Context.MODE_PRIVATE);
		String folder_path = sharedPreferences.getString(FOLDER_PATH, "");
		String temperature_type = sharedPreferences
				.getString(TEMPERATURE_TYPE, "0");
		String show_weather = sharedPreferences.getString(SHOW_WEATHER,
				"true");
		String first_in = sharedPreferences.getString(FIRST_IN, "0");
		String bg = sharedPreferences.getString(BG, "1");
		String gesture = sharedPreferences.getString(GESTURE, "0");
		String lattice = sharedPreferences.getString(LATTICE, "4");
		String reset = sharedPreferences.getString(RESET, "0");

		return combineCursor(new Object[] { folder_path, temperature_type,
				show_weather, first_in, bg, gesture, lattice, reset });
	}

	/**
	 * addRow maps values by position, so they must come in COLUMNS order.
	 */
	private MatrixCursor combineCursor(Object[] themeName) {
		MatrixCursor ret = new MatrixCursor(COLUMNS);
		ret.addRow(themeName);
		return ret;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SharedPreferences sharedPreferences = getContext()
				.getApplicationContext().getSharedPreferences(
						AUTHORITY + ".themedate", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Only non-null, non-empty values are written, so omitted keys keep their stored value and
		// an empty string cannot clear one. The cast expects String values; any other type throws
		// ClassCastException.
		String folder_path = (String) values.get(FOLDER_PATH);
		if (null != folder_path && !folder_path.equals("")
				&& folder_path != "")
			editor.putString(FOLDER_PATH, folder_path);
		String temperature_type = (String) values.get(TEMPERATURE_TYPE);
		if (null != temperature_type && !temperature_type.equals("")
				&& temperature_type != "")
			editor.putString(TEMPERATURE_TYPE, temperature_type);
		String show_weather = (String) values.get(SHOW_WEATHER);
		if (null != show_weather && !show_weather.equals("")
				&& show_weather != "")
			editor.putString(SHOW_WEATHER, show_weather);
		String first_in = (String) values.get(FIRST_IN);
		if (null != first_in && !first_in.equals("") && first_in != "")
			editor.putString(FIRST_IN, first_in);
		String bg = (String) values.get(BG);
		if (null != bg && !bg.equals("") && bg != "")
			editor.putString(BG, bg);
		String gesture = (String) values.get(GESTURE);
		if (null != gesture && !gesture.equals("") && gesture != "")
			editor.putString(GESTURE, gesture);
		String lattice = (String) values.get(LATTICE);
		if (null != lattice && !lattice.equals("") && lattice != "")
			editor.putString(LATTICE, lattice);
		String reset = (String) values.get(RESET);
		if (null != reset && !reset.equals("") && reset != "")
			editor.putString(RESET, reset);
		// commit writes synchronously before returning, so a following query sees the new values.
		// No Uri is returned.
		editor.commit();
		return null;
	}

	/**
	 * delete and update change nothing and report 0 rows; only insert modifies the settings.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	// ///////////////////////first_in
	private static void insertValue(Context c, ContentValues value) {
		// The insert commits first, then listeners run in list order on the calling thread, so a
		// listener that reads the settings sees the new value.
		c.getContentResolver().insert(CONTENT_URI, value);
		for (ThemeSetChangeListener l : sListeners) {
			l.onThemeSetChange();
		}
	}
	
	public static void setFirstIn(Context c, int count) {
		ContentValues value = new ContentValues();
		value.put(FIRST_IN, "" + count);
		// Unlike the other setters, this one writes without comparing and without notifying
		// listeners.
		c.getContentResolver().insert(CONTENT_URI, value);
	}

	public static boolean isSecondIn(Context c) {
		Cursor cursor = c.getContentResolver().query(CONTENT_URI, null, null,
				null, null);
		int result = 0;
		if (cursor != null) {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// isSecondIn is true only when first_in is exactly 2; the default "0" gives false.
				String firstINStr = cursor.getString(FIRST_IN_INDEX);
				result = Integer.parseInt(firstINStr);
				cursor.close();
			}
		}
		if (result == 2) {
			return true;
		}
		return false;
	}

	public static boolean isFirstIn(Context c) {
		Cursor cursor = c.getContentResolver().query(CONTENT_URI, null, null,
				null, null);
		int result = 0;
		if (cursor != null) {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				String firstINStr = cursor.getString(FIRST_IN_INDEX);
				result = Integer.parseInt(firstINStr);
				cursor.close();
				// True for stored values below 2, including the default 0. False at 2 or above, or
				// when no row comes back.
				if (result < 2) {
					return true;
				}
			}
		}
		return false;
	}

	// ///////////////////////background
	public static void setBackground(Context c, int index) {
		// Read, compare, then write. With background stored as "1", setBackground(c, 1) does
		// nothing, while setBackground(c, 2) stores "2" and notifies listeners.
		int currentBGIndex = getBackground(c);
		if (index != currentBGIndex) {
			ContentValues value = new ContentValues();
			value.put(BG, String.valueOf(index));
			insertValue(c, value);
		}
	}

	public static int getBackground(Context c) {
		Cursor cursor = c.getContentResolver().query(CONTENT_URI, null, null,
				null, null);
		// Constant.sBgIndex_1 applies only when no cursor or no row comes back; otherwise the
		// stored value or the query default "1" is parsed.
		int result = Constant.sBgIndex_1;
		if (cursor != null) {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				String bgStr = cursor.getString(BG_INDEX);
				result = Integer.parseInt(bgStr);
				cursor.close();
			}
		}
		return result;
	}

	// ///////////////////////gesture
	public static void setGesture(Context c, int gesture) {
		int currentGesture = getGesture(c);
		if (gesture != currentGesture) {
			ContentValues value = new ContentValues();
			value.put(GESTURE, "" + gesture);
			insertValue(c, value);
		}
	}

	public static int getGesture(Context c) {
		Cursor cursor = c.getContentResolver().query(CONTENT_URI, null, null,
				null, null);
		int result = 0;
		if (cursor != null) {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				String gestureStr = cursor.getString(GESTURE_INDEX);
				// A non-numeric stored string makes parseInt throw NumberFormatException out of
				// this getter.
				result = Integer.parseInt(gestureStr);
				cursor.close();
			}
		}
		return result;
	}

	// ///////////////////////lattice
	public static void setLattice(Context c, int lattice) {
		int currentLattice = getLattice(c);
		if (lattice != currentLattice) {
			ContentValues value = new ContentValues();
			value.put(LATTICE, "" + lattice);
			insertValue(c, value);
		}
	}

	public static int getLattice(Context c) {
		Cursor cursor = c.getContentResolver().query(CONTENT_URI, null, null,
				null, null);
		// This 0 is used only when no row comes back; with a row, an unset lattice reads as 4 from
		// the query default.
		int result = 0;
		if (cursor != null) {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				String latticeStr = cursor.getString(LATTICE_INDEX);
				result = Integer.parseInt(latticeStr);
				cursor.close();
			}
		}
		return result;
	}

	// ///////////////////////reset
	public static void setReset(Context c, int reset) {
		// Same read-compare-write as setBackground; reset is stored as its decimal string and
		// listeners run only on a change.
		int currentReset = getReset(c);
		if (reset != currentReset) {
			ContentValues value = new ContentValues();
			value.put(RESET, "" + reset);
			insertValue(c, value);
		}
	}

	public static int getReset(Context c) {
		Cursor cursor = c.getContentResolver().query(CONTENT_URI, null, null,
				null, null);
		int result = 0;
		if (cursor != null) {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				String resetStr = cursor.getString(RESET_INDEX);
				result = Integer.parseInt(resetStr);
				cursor.close();
			}
		}
		return result;
	}
}
