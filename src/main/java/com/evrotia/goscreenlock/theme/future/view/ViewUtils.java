package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrotia.goscreenlock.theme.future.util.BitmapManager;

/**
 * Design sizes (720x1280) scaled to the screen, and resource bitmaps.
 */
public class ViewUtils {

	public static int getPXByWidth(int value) {
		return (int) (value * Constant.sXRate);
	}

	public static int getPXByHeight(int value) {
		return (int) (value * Constant.sYRate);
	}

	public static Bitmap getBitmapWidthId(Context context, int id) {
		return BitmapManager.getInstance(context).getBitmap(id);
	}

	/**
	 * A new bitmap of the resource scaled by Constant.sXRate; the caller owns it.
	 */
	public static Bitmap getScaleBitmapWithIDByWidth(Context context, int id) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
		int width = Math.max(1, Math.round(bitmap.getWidth() * Constant.sXRate));
		int height = Math.max(1, Math.round(bitmap.getHeight() * Constant.sXRate));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
