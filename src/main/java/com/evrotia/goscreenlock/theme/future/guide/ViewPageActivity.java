/*
 * Builds the preview screen in code: each bitmap from ComponentUtils.getPreviewBitmaps becomes an
 * ImageView page of a ViewPager, and a page listener keeps the Indicator on the shown page. The
 * extra is read once in onCreate and decides the last argument of the Download button's
 * goToDownload call.
 */
package com.evrotia.goscreenlock.theme.future.guide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrilia.nextlauncher.theme.future.GoBigThemeUtils;
import com.elrilia.nextlauncher.theme.future.Indicator;
import com.evrotia.goscreenlock.theme.future.ComponentUtils;
import com.evrotia.goscreenlock.theme.future.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification's target: the theme's preview images in a pager, a dot per page and a
 * Download button. The download-launcher extra opens the launcher's listing, else the locker's.
 */
public class ViewPageActivity extends Activity {
	private Indicator mIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra reads as -1, so only an intent that carries DOWNLOAD_LAUNCHER counts as
		// the launcher case.
		final boolean isLauncher = getIntent().getIntExtra(Constants.TYPE_DOWNLOAD_LAUNCHER, -1)
				== Constants.DOWNLOAD_LAUNCHER;
		List<View> pages = new ArrayList<View>();
		for (Bitmap bm : ComponentUtils.getPreviewBitmaps(this)) {
			ImageView imageView = new ImageView(this);
			imageView.setImageBitmap(bm);
			pages.add(imageView);
		}
		ViewPager viewPager = new ViewPager(this);
		viewPager.setAdapter(new ViewPageAdapter(pages));
		mIndicator = new Indicator(this, pages.size());
		// The pager does not report its first page through onPageSelected, so the indicator is set
		// to page 0 here.
		mIndicator.setPosition(0);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mIndicator.setPosition(position);
			}
		});
		Button download = new Button(this);
		download.setText("Download");
		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The locker case passes true, as GoBigThemeLockerPreviewActivity does; the
				// launcher case passes false.
				GoBigThemeUtils.goToDownload(0, getApplicationContext(), !isLauncher);
			}
		});

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 gives the pager the height that the indicator and button leave.
		root.addView(viewPager, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(mIndicator, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(download, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	/**
	 * Each page view is its own key object.
	 */
	private static class ViewPageAdapter extends PagerAdapter {
		/**
		 * The same view is re-added when its page comes back, which works because destroyItem took
		 * it out of the pager first.
		 */
		private final List<View> mViewList;

		ViewPageAdapter(List<View> viewList) {
			mViewList = viewList;
		}

		@Override
		public int getCount() {
			return mViewList.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViewList.get(position), 0);
			return mViewList.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViewList.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// An identity test, since instantiateItem returns the page view itself as its key.
			return view == object;
		}
	}
}
