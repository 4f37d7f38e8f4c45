/*
 * Caches bitmaps decoded from resources, by id, in one process-wide instance; getBitmap decodes on
 * a miss and recycleAllBitmap empties the cache.
 */
package com.evrotia.goscreenlock.theme.future.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

/**
 * One per process: decoded resource bitmaps, kept by resource id until recycleAllBitmap.
 */
public class BitmapManager {
	private static BitmapManager sInstance;
	private final Context mContext;
	private final SparseArray<Bitmap> mBitmaps = new SparseArray<Bitmap>();

	private BitmapManager(Context context) {
		mContext = context;
	}

	public static synchronized BitmapManager getInstance(Context context) {
		if (sInstance == null) {
			// Keeps the application context, so the singleton holds no activity.
			sInstance = new BitmapManager(context.getApplicationContext());
		}
		return sInstance;
	}

	public Bitmap getBitmap(int id) {
		Bitmap bitmap = mBitmaps.get(id);
		// A recycled entry is decoded again and replaces the old one; a null decode is stored and
		// retried on the next call.
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
			mBitmaps.put(id, bitmap);
		}
		return bitmap;
	}

	public void recycleAllBitmap() {
		for (int i = 0; i < mBitmaps.size(); i++) {
			Bitmap bitmap = mBitmaps.valueAt(i);
			if (bitmap != null && !bitmap.isRecycled()) {
				// Bitmaps already handed out are recycled as well.
				bitmap.recycle();
			}
		}
		mBitmaps.clear();
	}
}
