/*
 * Draws a battery gauge over its background. A level bitmap is clipped from the bottom up to a
 * height proportional to Constant.sBatteryLevel, then masked by a second bitmap through a DST_IN
 * paint. When the screen is on and Constant.sBatteryState is 1, the fill animates upward: an extra
 * offset grows each frame and another redraw is posted every 20 ms. updateBatteryLevel recomputes
 * the height, and both resume and monitor events call it.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.elrilia.nextlauncher.theme.future.R;

/**
 * 电池
 */
public class BatteryView extends FrameLayout implements ILocker.OnDestroyListener, ILocker.OnMonitorListener, ILocker.OnResumeListener {
	
	/**
	 * mLevel is the filled height in pixels. mLevelAdd is the extra animated height used only in
	 * the animating branch; updateBatteryLevel resets it to 0.
	 */
	private int mLevel = 0, mLevelAdd = 0;
	private Bitmap mBatteryBitmap;
	private Bitmap mBatteryMask;
	private RectF mBatteryRectF;
	private Paint mMaskPaint;
	
	
	public BatteryView(Context context) {
		super(context);
		
		setBackgroundResource(R.drawable.battery_bg);
		
		mMaskPaint = new Paint();
		mMaskPaint.setAntiAlias(true);
		mMaskPaint.setColor(Color.RED);
		mMaskPaint.setFilterBitmap(true);
		mMaskPaint.setStyle(Paint.Style.FILL);
		// DST_IN keeps already drawn pixels only where the mask is opaque, scaled by the mask's
		// alpha.
		mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mBatteryBitmap = ViewUtils.getScaleBitmapWithIDByWidth(context, R.drawable.battery_level);
		// Same rectangle as the layer and clip bounds in dispatchDraw, with every edge scaled by
		// Constant.sYRate.
		mBatteryRectF = new RectF(2 * Constant.sYRate, 1 * Constant.sYRate, 24 * Constant.sYRate, 138 * Constant.sYRate);
		mBatteryMask = ViewUtils.getScaleBitmapWithIDByWidth(context, R.drawable.battery_level_mask);
		 
	}

	
    @Override
    protected void dispatchDraw(Canvas canvas) {
    	super.dispatchDraw(canvas);
    	
    	canvas.save();
    	// The offscreen layer confines the final DST_IN mask to the level bitmap drawn inside it,
    	// so the background drawn by super is left untouched; restoreToCount(sc) composites the
    	// layer back.
    	int sc = canvas.saveLayer(2 * Constant.sYRate, 1 * Constant.sYRate, 24 * Constant.sYRate, 138 * Constant.sYRate,null, Canvas.MATRIX_SAVE_FLAG |
        		Canvas.CLIP_SAVE_FLAG |
        		Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
        		Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
        		Canvas.CLIP_TO_LAYER_SAVE_FLAG);
    	
    	if (Constant.sIsScreenOn && Constant.sBatteryState == 1)
        {
			// The clip top rises by mLevel + mLevelAdd from the bottom edge at 138 scaled units,
			// so only that slice of the level bitmap shows.
			canvas.clipRect(2 * Constant.sYRate, 138 * Constant.sYRate - mLevel-mLevelAdd, 24 * Constant.sYRate, 138 * Constant.sYRate);
        	canvas.drawBitmap(mBatteryBitmap, null, mBatteryRectF, null);
        	mLevelAdd += ViewUtils.getPXByHeight(2);
        	// Once the animated fill passes 145 scaled units, the offset wraps to 0 and the fill
        	// restarts from the real level.
        	if (mLevel + mLevelAdd > ViewUtils.getPXByHeight(145))
        	{
        		mLevelAdd = 0;
        	}
        	// Each animated frame schedules the next redraw, so the loop runs only while the
        	// condition above still holds at draw time.
        	postDelayed(new Runnable() {
				@Override
				public void run() {
					postInvalidate();
				}
			}, 20);
        }
    	else
    	{
			canvas.clipRect(2 * Constant.sYRate, 138 * Constant.sYRate-mLevel, 24 * Constant.sYRate, 138 * Constant.sYRate);
	    	canvas.drawBitmap(mBatteryBitmap, null, mBatteryRectF, null);
    	}
    	// Drawn last with the DST_IN paint, so it trims the clipped level image to the mask's
    	// shape.
    	canvas.drawBitmap(mBatteryMask, null, mBatteryRectF, mMaskPaint);
    	canvas.restoreToCount(sc);
    	canvas.restore();
    }

	@Override
	public void onResume() {
		updateBatteryLevel();
	}

	@Override
	public void onMonitor(Bundle bundle) {
		String eventType = bundle.getString(Constant.TYPE);
		if (eventType.equals(Constant.BATTERYSTATE))
		{
			updateBatteryLevel();
		}
		else if (eventType.equals(Constant.BATTERYLEVEL))
		{
			updateBatteryLevel();
		}
	}
	
	@Override
	public void onDestroy() {
		// After this, dispatchDraw must not run again, since the level bitmap is recycled and the
		// paint is null.
		ViewUtils.recycleBitmap(mBatteryBitmap);
		mMaskPaint = null;
	}
	
	public void updateBatteryLevel()
	{
		mLevelAdd = 0;
		// Multiplying before dividing keeps precision in integer math: with getPXByHeight(138) =
		// 276 and a level of 50, mLevel = 276*50/100 = 138.
		mLevel = (ViewUtils.getPXByHeight(138) * Constant.sBatteryLevel) / 100;
		invalidate();
	}
	
}
