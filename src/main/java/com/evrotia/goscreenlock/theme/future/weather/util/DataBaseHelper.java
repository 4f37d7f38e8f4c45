/*
 * Opens weather.db and creates its single weather table with one column per stored field: text
 * city id and name, an integer type, real temperatures and a blob for the forecast bytes.
 */
package com.evrotia.goscreenlock.theme.future.weather.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The weather database: table tb_weather_info holds the last weather row (temperatures in degrees
 * Fahrenheit, the forecast as WeatherDataBean's bytes).
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "weather.db";

	private static final int DB_VERSION = 1;

	public static final String TABLE_WEATHER_INFO = "tb_weather_info";

	public static final String CITY_ID = "cityid";

	public static final String CITY_NAME = "cityname";

	public static final String TYPE = "type";

	public static final String CURR = "curr";

	public static final String HIGH = "high";

	public static final String LOW = "low";

	public static final String PREVIEW = "preview";

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_WEATHER_INFO + " (" + CITY_ID + " TEXT, " + CITY_NAME + " TEXT, "
				+ TYPE + " INTEGER, " + CURR + " REAL, " + HIGH + " REAL, " + LOW + " REAL, " + PREVIEW + " BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and its stored weather, then recreates it empty;
		// onUpgrade runs only when DB_VERSION is raised above the version on disk.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_WEATHER_INFO);
		onCreate(db);
	}
}
