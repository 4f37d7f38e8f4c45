/*
 * Popup with three stacked buttons that apply this theme to the launcher, the lock screen or both.
 * The constructor builds the buttons in init before adding them. Each click sends the matching
 * apply broadcasts through GoBigThemeUtils and then finishes the host activity.
 */
package com.elrilia.nextlauncher.theme.future;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.future.util.DrawUtils;

public class GoBigThemeView extends FrameLayout implements View.OnClickListener {
	ImageView mBg;
	Button mButtonOne, mButtonTwo, mButtonThree;
	LayoutParams mBgLP, mButtonOneLP, mButtonTwoLP, mButtonThreeLP;

	public GoBigThemeView(Context context) {
		super(context);
		init();
		addView(mButtonOne);
		addView(mButtonTwo);
		addView(mButtonThree);
		setBackgroundResource(R.drawable.popup_bg);
	}

	private void init() {
		mButtonThree = new Button(getContext());
		mButtonThree
				.setBackgroundResource(R.drawable.download_lock_for_old_seletor);
		mButtonThree.setText("Apply as launcher theme only");
		mButtonThree.setTextColor(Color.WHITE);
		// Button three sets the shared width of 450 scaled units. The other two copy
		// mButtonThreeLP.width, so changing it resizes all three.
		mButtonThreeLP = new LayoutParams(DrawUtils.toPix(450),
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		mButtonThreeLP.bottomMargin = DrawUtils.toPix(40);
		mButtonThree.setLayoutParams(mButtonThreeLP);

		mButtonTwo = new Button(getContext());
		mButtonTwo
				.setBackgroundResource(R.drawable.download_lock_for_old_seletor);
		mButtonTwo.setText("Apply as locker theme only");
		mButtonTwo.setTextColor(Color.WHITE);
		mButtonTwoLP = new LayoutParams(mButtonThreeLP.width,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		// Margins stack upward from the bottom: 40 for button three, 108 + 40 = 148 for button
		// two, and 108 + 148 = 256 for button one, all passed through toPix.
		mButtonTwoLP.bottomMargin = DrawUtils.toPix(108)
				+ mButtonThreeLP.bottomMargin;
		mButtonTwo.setLayoutParams(mButtonTwoLP);

		mButtonOne = new Button(getContext());
		mButtonOne
				.setBackgroundResource(R.drawable.download_lock_for_old_seletor);
		mButtonOne.setText("Apply as 2 in 1 theme");
		mButtonOne.setTextColor(Color.WHITE);
		mButtonOneLP = new LayoutParams(mButtonThreeLP.width,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		mButtonOneLP.bottomMargin = DrawUtils.toPix(108)
				+ mButtonTwoLP.bottomMargin;
		mButtonOne.setLayoutParams(mButtonOneLP);

		mButtonOne.setOnClickListener(this);
		mButtonTwo.setOnClickListener(this);
		mButtonThree.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Button one applies the theme to both targets, launcher first and locker second.
		if (v == mButtonOne) {
			// 两者
			GoBigThemeUtils.applyNextLauncher(getContext());
			GoBigThemeUtils.applyLocker(getContext(), "com.elrilia.nextlauncher.theme.future");
		} else if(v == mButtonTwo){
			//锁屏
			GoBigThemeUtils.applyLocker(getContext(), "com.elrilia.nextlauncher.theme.future");
		} else if(v == mButtonThree){
			// 桌面
			GoBigThemeUtils.applyNextLauncher(getContext());
		}
		// Runs after any click. When the context is not an Activity the cast fails and the
		// exception is swallowed, so the popup stays open.
		try {
			((Activity) getContext()).finish();
		} catch (Exception e) {
		}
	}
}
