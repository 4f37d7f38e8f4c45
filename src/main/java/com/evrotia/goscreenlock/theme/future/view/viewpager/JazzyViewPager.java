package com.evrotia.goscreenlock.theme.future.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import com.evrotia.goscreenlock.theme.future.viewHelper.ViewHelper;

/**
 * A ViewPager that turns the two pages in view about their shared edge while paging, like the
 * faces of a cube: the left page from 0 to -105 degrees, the right one from 105 to 0.
 */
public class JazzyViewPager extends ViewPager {
	private static final float ANGLE = 105;
	private final SparseArray<Object> mObjects = new SparseArray<Object>();

	public JazzyViewPager(Context context) {
		super(context);
	}

	/**
	 * The adapter hands in each page it instantiates.
	 */
	public void setObjectForPosition(Object object, int position) {
		mObjects.put(position, object);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		Object left = mObjects.get(position);
		Object right = mObjects.get(position + 1);
		if (left instanceof View) {
			View view = (View) left;
			ViewHelper.setPivotX(view, view.getWidth());
			ViewHelper.setPivotY(view, view.getHeight() / 2f);
			ViewHelper.setRotationY(view, -ANGLE * offset);
		}
		if (right instanceof View) {
			View view = (View) right;
			ViewHelper.setPivotX(view, 0);
			ViewHelper.setPivotY(view, view.getHeight() / 2f);
			ViewHelper.setRotationY(view, ANGLE * (1 - offset));
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
