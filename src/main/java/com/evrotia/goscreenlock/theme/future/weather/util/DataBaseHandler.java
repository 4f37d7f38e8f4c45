/*
 * Moves a WeatherDataBean to and from the weather table through the content resolver and
 * DatabaseContentProvider's URIs. query builds a bean from the first row and rebuilds its forecast
 * from the preview blob. insert clears the stored weather, then writes the bean's fields and its
 * forecast bytes.
 */
package com.evrotia.goscreenlock.theme.future.weather.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Reads and replaces the weather row through DatabaseContentProvider.
 */
public class DataBaseHandler {

	private ContentResolver mResolver;

	public DataBaseHandler(Context context) {
		mResolver = context.getContentResolver();
	}

	/**
	 * The stored weather, or null when there is none.
	 */
	public WeatherDataBean query() {
		Cursor cursor = mResolver.query(DatabaseContentProvider.URI_QUERY_INFO, null, null, null, null);
		if (cursor == null) {
			return null;
		}
		WeatherDataBean bean = null;
		try {
			// Only the first row is read, and an empty cursor leaves bean null; the finally closes
			// the cursor even if a column read throws.
			if (cursor.moveToFirst()) {
				bean = new WeatherDataBean();
				bean.mCityId = cursor.getString(cursor.getColumnIndex(DataBaseHelper.CITY_ID));
				bean.mCityName = cursor.getString(cursor.getColumnIndex(DataBaseHelper.CITY_NAME));
				bean.mWeatherType = cursor.getInt(cursor.getColumnIndex(DataBaseHelper.TYPE));
				bean.mWeatherCurrT = cursor.getFloat(cursor.getColumnIndex(DataBaseHelper.CURR));
				bean.mWeatherHighT = cursor.getFloat(cursor.getColumnIndex(DataBaseHelper.HIGH));
				bean.mWeatherLowT = cursor.getFloat(cursor.getColumnIndex(DataBaseHelper.LOW));
				byte[] preview = cursor.getBlob(cursor.getColumnIndex(DataBaseHelper.PREVIEW));
				// A bean stored with no forecast has a null blob, because getWeatherPreByteArray
				// returns null for an empty list; the forecast list then stays empty.
				if (preview != null) {
					bean.setWeatherPreByByteArray(preview);
				}
			}
		} finally {
			cursor.close();
		}
		return bean;
	}

	/**
	 * Replaces the stored row with this weather.
	 */
	public void insert(WeatherDataBean bean) {
		// The delete runs first so that the new row replaces the one query reads.
		mResolver.delete(DatabaseContentProvider.URI_DELETE_INFO, null, null);
		ContentValues values = new ContentValues();
		values.put(DataBaseHelper.CITY_ID, bean.mCityId);
		values.put(DataBaseHelper.CITY_NAME, bean.mCityName);
		values.put(DataBaseHelper.TYPE, bean.mWeatherType);
		values.put(DataBaseHelper.CURR, bean.mWeatherCurrT);
		values.put(DataBaseHelper.HIGH, bean.mWeatherHighT);
		values.put(DataBaseHelper.LOW, bean.mWeatherLowT);
		values.put(DataBaseHelper.PREVIEW, bean.getWeatherPreByteArray());
		mResolver.insert(DatabaseContentProvider.URI_INSERT_INFO, values);
	}
}
