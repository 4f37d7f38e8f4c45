/*
 * Confirmation popup that the preview activity shows when both companion apps are installed. Its
 * OK button is the one added to the layout, on the popup_bg_2 background. A click on any button
 * with a listener finishes the host activity.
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

public class GoBigThemeViewOnly extends FrameLayout implements View.OnClickListener {
	ImageView mBg;
	Button mButtonOne, mButtonTwo, mButtonThree;
	LayoutParams mBgLP, mButtonOneLP, mButtonTwoLP, mButtonThreeLP;

	public GoBigThemeViewOnly(Context context) {
		super(context);
		// init must run first, because it creates mButtonThree, which is added next.
		init();
		addView(mButtonThree);
		setBackgroundResource(R.drawable.popup_bg_2);
	}

	private void init() {
		mButtonThree = new Button(getContext());
		mButtonThree
				.setBackgroundResource(R.drawable.download_lock_for_old_seletor);
		mButtonThree.setText("OK");
		mButtonThree.setTextColor(Color.WHITE);
		// Unlike GoBigThemeView, the width here is WRAP_CONTENT. Buttons one and two copy it, so
		// each button sizes to its own text.
		mButtonThreeLP = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		mButtonThreeLP.bottomMargin = DrawUtils.toPix(140);
		mButtonThree.setLayoutParams(mButtonThreeLP);

		mButtonTwo = new Button(getContext());
		mButtonTwo
				.setBackgroundResource(R.drawable.download_lock_for_old_seletor);
		mButtonTwo.setText("Apply as locker theme only");
		mButtonTwo.setTextColor(Color.WHITE);
		mButtonTwoLP = new LayoutParams(mButtonThreeLP.width,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		// Margins stack upward: 140 for OK, then 108 + 140 = 248, then 108 + 248 = 356, all in
		// toPix units.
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
		// The cast fails for a non-Activity context, and the exception is swallowed, so the click
		// then does nothing.
		try {
			((Activity) getContext()).finish();
		} catch (Exception e) {
		}
	}
}
