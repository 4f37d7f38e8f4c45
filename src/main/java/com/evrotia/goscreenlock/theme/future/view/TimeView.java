/*
 * Lays out the time and an AM/PM text in a row above a date text, centered in the frame. It fills
 * them on onStart and on each onDateChanged from the current Date and the Constant settings. The
 * texts stay empty until one of those calls runs.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time of the center page: 24-hour, or 12-hour with AM/PM, by Constant.sIsTime24, and the date
 * below it in Constant.sDateFormat when Constant.sIsDisplayDate.
 */
public class TimeView extends FrameLayout implements ILocker.OnDateChangedListener {
	private TextView mTimeText;
	private TextView mAmPmText;
	private TextView mDateText;

	public TimeView(Context context) {
		super(context);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		LinearLayout row = new LinearLayout(context);
		column.addView(row, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mTimeText = newText(context, Constant.TIME_SIZE);
		row.addView(mTimeText);
		mAmPmText = newText(context, Constant.TIME_AP_SIZE);
		row.addView(mAmPmText);
		mDateText = newText(context, Constant.TIME_DATE_SIZE);
		column.addView(mDateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView newText(Context context, int size) {
		TextView text = new TextView(context);
		text.setTextColor(Constant.sTextColor);
		// The size is a design height scaled by Constant.sYRate and set in pixels, so the user's
		// font scale does not enlarge it.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(size));
		text.setTypeface(CircleContainer.sDateTypeface);
		return text;
	}

	public void onStart() {
		onDateChanged();
	}

	@Override
	public void onDateChanged() {
		Date now = new Date();
		boolean is24 = Constant.sIsTime24 == 1;
		// At 14:05 this gives "14:05" in 24-hour mode, else "2:05" with "PM" beside it.
		mTimeText.setText(new SimpleDateFormat(is24 ? "HH:mm" : "h:mm").format(now));
		// The AM/PM text is set in both modes and only hidden in 24-hour mode.
		mAmPmText.setText(new SimpleDateFormat("a").format(now));
		mAmPmText.setVisibility(is24 ? View.GONE : View.VISIBLE);
		if (Constant.sIsDisplayDate) {
			mDateText.setText(new SimpleDateFormat(Constant.sDateFormat).format(now));
			mDateText.setVisibility(View.VISIBLE);
		} else {
			// GONE takes the date out of the layout, so the time is centered alone.
			mDateText.setVisibility(View.GONE);
		}
	}

	public void onDestroy() {
		removeAllViews();
	}
}
