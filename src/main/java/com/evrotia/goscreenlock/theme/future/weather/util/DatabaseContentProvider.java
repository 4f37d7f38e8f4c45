/*
 * Exposes one SQLite table through a content provider, choosing the operation from the URI path:
 * the bare table path allows query, "/0" insert and "/1" delete. onCreate opens the database once
 * and keeps the handle that all three operations share. If opening fails the handle stays null, so
 * query returns null, insert returns null and delete returns zero. Update and getType do nothing.
 */
package com.evrotia.goscreenlock.theme.future.weather.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 内容提供者
 */
public class DatabaseContentProvider extends ContentProvider {

	public static final String AUTHORITY = "com.elrilia.nextlauncher.theme.future.weather.util.provider"; 
	
	private static final UriMatcher SURIMATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	public static final String SCHEME = "content://";
	
	/**
	 * 天气信息表的URI
	 */
	private static final String TABLE_WEATHERINFO_AUTHORITY = SCHEME + AUTHORITY + "/tb_weather_info";
	
	/**
	 * 查询
	 */
	private static final int CODE_QUERY_INFO = 100;
	/**
	 * 插入
	 */
	private static final int CODE_INSERT_INFO = 101;
	
	/**
	 * 删除
	 */
	private static final int CODE_DELETE_INFO = 102;
	
	static {
		SURIMATCHER.addURI(AUTHORITY, "tb_weather_info", CODE_QUERY_INFO);
		SURIMATCHER.addURI(AUTHORITY, "tb_weather_info/0", CODE_INSERT_INFO);
		SURIMATCHER.addURI(AUTHORITY, "tb_weather_info/1", CODE_DELETE_INFO);
	}
	
	
	/**
	 * Built from the same authority and paths registered above, so each of these URIs matches its
	 * own code.
	 */
	public static final Uri URI_QUERY_INFO = Uri.parse(TABLE_WEATHERINFO_AUTHORITY);
	public static final Uri URI_INSERT_INFO = Uri.parse(TABLE_WEATHERINFO_AUTHORITY + "/0");
	public static final Uri URI_DELETE_INFO = Uri.parse(TABLE_WEATHERINFO_AUTHORITY + "/1");
	
	private DataBaseHelper mDbHelper = null;
	
	private SQLiteDatabase mDB = null;
	
	@Override
	public boolean onCreate() {
		mDbHelper = new DataBaseHelper(getContext());
		
		try {
			// A failure here is caught so that onCreate still returns true; the provider then runs
			// with a null database.
			mDB = mDbHelper.getReadableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		// Only the bare table path is queried; passing URI_INSERT_INFO here matches the insert
		// code and returns null.
		switch (SURIMATCHER.match(uri)) {
			case CODE_QUERY_INFO :
				if (mDB != null) {
					cursor = mDB.query(DataBaseHelper.TABLE_WEATHER_INFO, projection, selection, selectionArgs, null, null, sortOrder);
				}
				break;
			default :
				break;
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (uri == null || values == null) {
			return null;
		}
		
		switch (SURIMATCHER.match(uri)) {
			case CODE_INSERT_INFO :
				if (mDB != null) {
					// SQLiteDatabase.insert returns -1 on failure. On success the request URI
					// itself is returned, not a URI for the new row.
					if (mDB.insert(DataBaseHelper.TABLE_WEATHER_INFO, null, values) == -1) {
						uri = null;
					}
				} else {
					// Null tells the caller nothing was written: no database is open, the insert
					// failed or the URI is not the insert path.
					uri = null;
				}
				break;
			default :
				uri = null;
				break;
		}
		
		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		
		switch (SURIMATCHER.match(uri)) {
			case CODE_DELETE_INFO :
				if (mDB != null) {
					// A null selection makes SQLiteDatabase.delete remove every row and report how
					// many rows it removed.
					result = mDB.delete(DataBaseHelper.TABLE_WEATHER_INFO, selection, selectionArgs);
				}
				break;
			default :
				break;
		}
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
