/*
 * Builds the top panel of the center page from three parts: an alarm bar at the top, a time view
 * in the middle and a battery gauge at the right. All sizes go through ViewUtils scaling. Start,
 * resume, destroy and monitor calls are passed to the time and battery views; pause and stop do
 * nothing.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.future.R;

public class CenterTopView extends FrameLayout implements ILocker.LiveListener,
		ILocker.OnMonitorListener {

	TimeView mTimeView;
	private BatteryView mBatteryView;
	private FrameLayout mClockLayout;

	public CenterTopView(Context context) {
		super(context);
		setBackgroundResource(R.drawable.time_bg);
		addClockView(context);
		addTimeView(context);
		addBatteryView(context);
	}

	private void addClockView(Context context) {

		mClockLayout = new FrameLayout(context);
		// The alarm bar is 319 by 49 scaled units, centred horizontally, 15 units below the top.
		LayoutParams clockParams = new FrameLayout.LayoutParams(
				ViewUtils.getPXByWidth(319), ViewUtils.getPXByHeight(49),
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		clockParams.topMargin = ViewUtils.getPXByHeight(15);
		addView(mClockLayout, clockParams);

		ImageView alarmImage = new ImageView(context);
		alarmImage.setImageResource(R.drawable.alarm);
		LayoutParams imgParams = new LayoutParams(
				ViewUtils.getPXByHeight(30), ViewUtils.getPXByHeight(27),
				Gravity.CENTER_VERTICAL | Gravity.LEFT);
		imgParams.topMargin = ViewUtils.getPXByHeight(5);
		imgParams.leftMargin = ViewUtils.getPXByWidth(60);
		mClockLayout.addView(alarmImage, imgParams);

		TextView alarmTextView = new TextView(context);
		alarmTextView.setTextColor(0xff95ffff);
		// getAlarm is read here for the text and again below for the null check that hides the
		// bar's contents.
		alarmTextView.setText(TimeUtils.getAlarm(context));
		alarmTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ViewUtils.getPXByHeight(28));
		alarmTextView.setTypeface(CircleContainer.sDateTypeface);
		LayoutParams textParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
						| Gravity.LEFT);
		textParams.topMargin = ViewUtils.getPXByHeight(8);
		textParams.leftMargin = ViewUtils.getPXByWidth(110);
		mClockLayout.addView(alarmTextView, textParams);

		// With no alarm, the bar switches to the no-alarm background. The icon and text are set to
		// GONE, so they take no layout space.
		if (TimeUtils.getAlarm(context) == null) {
			mClockLayout.setBackgroundResource(R.drawable.no_alarm_bg);
			alarmTextView.setVisibility(View.GONE);
			alarmImage.setVisibility(View.GONE);
		} else {
			mClockLayout.setBackgroundResource(R.drawable.alarm_bg);
		}
	}

	private void addTimeView(Context context) {
		mTimeView = new TimeView(context);
		LayoutParams timeParams = new LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(mTimeView, timeParams);
	}

	private void addBatteryView(Context context) {
		mBatteryView = new BatteryView(context);
		// Both width and height scale by screen height, so the gauge keeps its proportions on any
		// aspect ratio.
		LayoutParams batteryParams = new LayoutParams(
				ViewUtils.getPXByHeight(24), ViewUtils.getPXByHeight(140),
				Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		batteryParams.rightMargin = ViewUtils.getPXByWidth(32);
		batteryParams.bottomMargin = ViewUtils.getPXByHeight(2);
		addView(mBatteryView, batteryParams);
	}

	@Override
	public void onStart() {
		if (mTimeView != null) {
			mTimeView.onStart();
		}

	}

	@Override
	public void onResume() {
		// Resuming recomputes the battery fill from the current shared level.
		if (mBatteryView != null) {
			mBatteryView.onResume();
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	public void onDestroy() {
		if (mTimeView != null) {
			mTimeView.onDestroy();
		}
		if (mBatteryView != null) {
			mBatteryView.onDestroy();
		}
	}

	@Override
	public void onMonitor(Bundle data) {
		// Only the battery view receives monitor data; it reacts to the battery-state and
		// battery-level event types.
		if (mBatteryView != null) {
			mBatteryView.onMonitor(data);
		}
	}
}
