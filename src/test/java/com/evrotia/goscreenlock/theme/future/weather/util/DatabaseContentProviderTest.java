/*
 * Checks that DataBaseHandler stores and reads back a weather bean with its forecast list, and
 * that DatabaseContentProvider acts on each operation only through the URI made for it. Two beans
 * are inserted, and the handler returns the later one. Resolver calls on the wrong URI return null
 * or 0 rows, and an insert into an unknown column returns null. Only the query URI returns a
 * cursor, with a single row, and only the delete URI removes that row.
 */
package com.evrotia.goscreenlock.theme.future.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseContentProviderTest {

	@Test
	public void insertsQueriesAndDeletesOnlyThroughTheirOwnPaths() {
		DataBaseHandler handler = new DataBaseHandler(RuntimeEnvironment.getApplication());
		// On an empty table the handler's query returns null rather than an empty bean.
		assertNull(handler.query());
		for (String city : new String[] { "Oslo", "Rome" }) {
			WeatherDataBean bean = new WeatherDataBean();
			bean.mCityId = city.toLowerCase();
			bean.mCityName = city;
			bean.mWeatherCurrT = 41.5f;
			WeatherDataBean day = new WeatherDataBean();
			day.mWeekDate = "Sun";
			day.mWeatherType = 8;
			bean.mPreList.add(day);
			handler.insert(bean);
		}
		// The handler returns the Rome bean, and the count of 1 checked further down shows that
		// the second insert left a single row.
		WeatherDataBean stored = handler.query();
		assertEquals("rome", stored.getmCityId());
		assertEquals(41.5f, stored.getmWeatherCurrT(), 0);
		assertEquals("Sun", stored.getWeatherThemePreList().get(0).getWeekDate());
		assertEquals(8, stored.getWeatherThemePreList().get(0).getmWeatherType());

		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues values = new ContentValues();
		values.put(DataBaseHelper.CITY_NAME, "Wrong");
		// Inserts through the query or delete URI are refused and return null.
		assertNull(resolver.insert(DatabaseContentProvider.URI_QUERY_INFO, values));
		assertNull(resolver.insert(DatabaseContentProvider.URI_DELETE_INFO, values));
		// A failed insert, here into a column the table lacks, reports no row either.
		ContentValues unknown = new ContentValues();
		unknown.put("city", "Oslo");
		assertNull(resolver.insert(DatabaseContentProvider.URI_INSERT_INFO, unknown));
		// Queries through the insert or delete URI return null instead of a cursor.
		assertNull(resolver.query(DatabaseContentProvider.URI_INSERT_INFO, null, null, null, null));
		assertNull(resolver.query(DatabaseContentProvider.URI_DELETE_INFO, null, null, null, null));
		// Deletes through the query or insert URI remove 0 rows.
		assertEquals(0, resolver.delete(DatabaseContentProvider.URI_QUERY_INFO, null, null));
		assertEquals(0, resolver.delete(DatabaseContentProvider.URI_INSERT_INFO, null, null));
		Cursor cursor = resolver.query(DatabaseContentProvider.URI_QUERY_INFO, null, null, null, null);
		assertEquals(1, cursor.getCount());
		cursor.close();

		// Only the delete URI removes the row; afterwards the handler's query returns null again.
		assertEquals(1, resolver.delete(DatabaseContentProvider.URI_DELETE_INFO, null, null));
		assertNull(handler.query());
	}
}
