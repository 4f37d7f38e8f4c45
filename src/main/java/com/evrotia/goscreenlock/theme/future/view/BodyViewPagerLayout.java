/*
 * Hosts a full-screen, three-page horizontal pager and forwards lifecycle, weather and monitor
 * events to the pages that handle them. Page 0 is the weather view, page 1 the center view and
 * page 2 the switch view. The inner adapter adds page views on demand, tilts the neighbours of the
 * current page with a Y rotation and registers each page with the JazzyViewPager by position.
 * onResume always returns to the middle page. onDestroy removes the children and nulls the fields,
 * so it must be the last call.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.future.util.Global;
import com.evrotia.goscreenlock.theme.future.view.viewpager.JazzyViewPager;
import com.evrotia.goscreenlock.theme.future.viewHelper.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BodyViewPagerLayout extends FrameLayout
		implements 
		ILocker.LiveListener, ILocker.OnWeatherChangeListener {

	private Context mContext;
	private JazzyViewPager mViewPager;	
	private List<View> mListViews;
    private ViewPageAdapter mPageAdapter;
    private CenterView mCenterView;
    private LeftWetherView mLeftWetherView;
    private RightSwitchView mRightSwitchView;
    
    private int mCurrentPage;
	
	public BodyViewPagerLayout(Context context) {
		super(context);
		mContext = context;
		LayoutParams thisParams = new FrameLayout.LayoutParams(Constant.sRealWidth, Constant.sRealHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		this.setLayoutParams(thisParams);
		initViewPager();
	}

	private void initViewPager() {
		mViewPager = new JazzyViewPager(mContext);

		mViewPager.setHorizontalFadingEdgeEnabled(false);
		
		// A limit of 2 keeps both neighbours of the middle page alive, so all three pages stay
		// instantiated.
		mViewPager.setOffscreenPageLimit(2);
		// Build.VERSION.SDK is a string, so it is parsed before the API-level check.
		// setOverScrollMode exists from API 9, and any exception is swallowed, leaving the default
		// overscroll.
		if (Integer.parseInt(Build.VERSION.SDK) >= 9)
        {
			try
			{
				mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
			}
			catch (Exception e) {
			}
        	
        }
		LayoutParams thisParams = new FrameLayout.LayoutParams(
		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP);
		this.addView(mViewPager, thisParams);
		
		mListViews = new ArrayList<View>();
		// Only the center page receives the pager itself.
		mCenterView = new CenterView(mContext, mViewPager);
		mLeftWetherView = new LeftWetherView(mContext);
		mRightSwitchView = new RightSwitchView(mContext);
		// Insertion order defines the page indices: 0 weather, 1 center, 2 switches. The index 1
		// used in onResume depends on this order.
		mListViews.add(mLeftWetherView);
		mListViews.add(mCenterView);
		mListViews.add(mRightSwitchView);
		
		mPageAdapter = new ViewPageAdapter(mListViews);
		mPageAdapter.setViewPager(mViewPager);
		mViewPager.setAdapter(mPageAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With exactly three pages, positions are 0 to 2, so the modulo leaves them
				// unchanged.
				mCurrentPage = position % 3;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	
	public ViewPager getViewPager()
	{
		return mViewPager;
	}
	
	public int getCurrentPage(){
		return mCurrentPage;
	}

	@Override
	public void onWeatherChange(Bundle data) {
		if (mLeftWetherView != null){
			mLeftWetherView.onWeatherChange(data);
		}
	}

	@Override
	public void onPause() {
		if (mRightSwitchView != null)
		{
			mRightSwitchView.onPause();
		}
		if (mCenterView != null)
		{
			mCenterView.onPause();
		}
	}

	@Override
	public void onDestroy() {

		if (mCenterView != null)
		{
			mCenterView.onDestroy();
		}
		if (mRightSwitchView != null)
		{
			mRightSwitchView.onDestroy();
		}
		// The pages are detached before the fields are nulled; after this, getCount returns 0
		// because mListViews is null.
		this.removeAllViews();
		
		mContext = null;
		mListViews.clear();
		mListViews = null;
		mViewPager = null;
		mPageAdapter = null;	     
	}
	
	/**
	 * Monitor data goes only to the center page.
	 */
	public void onMonitor(Bundle data) {
		if (mCenterView != null)
		{
			mCenterView.onMonitor(data);
		}
	}

	@Override
	public void onStart() {
		if (mCenterView != null)
		{
			mCenterView.onStart();
		}
	}

	@Override
	public void onResume() {
		if (mRightSwitchView != null)
		{
			mRightSwitchView.onResume();
		}
		if (mCenterView != null)
		{ 
			mCenterView.onResume();
		}
		// Every resume forces the pager back to the center page.
		mCurrentPage = 1;
		mViewPager.setCurrentItem(mCurrentPage);
	}

	@Override
	public void onStop() {

	}

    public class ViewPageAdapter extends PagerAdapter {
        List<View> mViewList;
        JazzyViewPager mViewPager;
        
        public ViewPageAdapter(List<View> listViews) {
            this.mViewList = listViews;
        }
        
        public void setViewPager(JazzyViewPager viewPager)
        {
            mViewPager = viewPager;
        }
        
        @Override
        public int getCount() {
            // Returns 0 once onDestroy has nulled the list.
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        private static final String TAG = "MyPagerAdapter";
    	/**
    	 * Each page takes 0.999 of the pager width through getPageWidth. The translation below
    	 * shifts each page by half the remaining gap: for a 1080 px screen, (1-0.999)*1080/2 =
    	 * 0.54 px.
    	 */
    	private static final float VIEW_WIDTH_RATE = 0.999f; 
    	@Override
    	public Object instantiateItem(View container, int position) {
    		((ViewPager) container).addView(mViewList.get(position), 0);
    		
    		if (mViewPager != null)
            {
    			ViewHelper.setTranslationX(mViewList.get(position), (1-VIEW_WIDTH_RATE) * Global.sScreenWidth/2);
            	// The page left of the current one pivots on its right edge and rotates -105
            	// degrees about Y. The page on the right pivots on its left edge and rotates 105
            	// degrees. Both pivot at mid-height. The current page and farther pages get no
            	// rotation here.
            	if (position == mViewPager.getCurrentItem()-1)
            	{
            		ViewHelper.setPivotX(mViewList.get(position), VIEW_WIDTH_RATE * Global.sScreenWidth);
                	ViewHelper.setPivotY(mViewList.get(position), Global.sScreenHeight / 2);
                	ViewHelper.setRotationY(mViewList.get(position), -105);
            	}
            	else if(position == mViewPager.getCurrentItem()+1)
        		{
            		ViewHelper.setPivotX(mViewList.get(position), 0);
                	ViewHelper.setPivotY(mViewList.get(position), Global.sScreenHeight / 2);
                	ViewHelper.setRotationY(mViewList.get(position), 105);
        		}
        		// Registers the page view under its position with the pager.
        		mViewPager.setObjectForPosition(mViewList.get(position), position);
            }
    		
    		return mViewList.get(position);
    	}
                
        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, and restoreState ignores its input.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        /**
         * Overrides PagerAdapter's page width so each page is slightly narrower than the pager.
         */
        public float getPageWidth(int position) {
            return VIEW_WIDTH_RATE;
        }

    }
}
