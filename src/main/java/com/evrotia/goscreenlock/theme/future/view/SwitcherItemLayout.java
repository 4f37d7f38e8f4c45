package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * One switch icon of the switches page; mSwitcherStatus tells which of its two images shows.
 */
public class SwitcherItemLayout extends ImageView {
	public boolean mSwitcherStatus;

	public SwitcherItemLayout(Context context) {
		super(context);
	}
}
