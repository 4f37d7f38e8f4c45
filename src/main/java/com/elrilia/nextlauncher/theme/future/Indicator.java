package com.elrilia.nextlauncher.theme.future;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page dots; setPosition highlights one of them.
 */
public class Indicator extends LinearLayout{

	private int mCount;
	private Context mContext;
	
	/**
	 * This constructor leaves mCount at 0, so no dots are created.
	 */
	public Indicator(Context context, AttributeSet set) {
		super(context, set);
		init(context);
	}
	
	public Indicator(Context context, int count) {
		super(context);
		mCount = count;
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		if(mCount >= 1) {
			this.setGravity(Gravity.CENTER);
			for(int i = 0; i < mCount; i++) {
				ImageView imageView = new ImageView(mContext);
				imageView.setTag(i);
				imageView.setImageResource(R.drawable.indicator);
				this.addView(imageView);
			}
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int count = this.getChildCount();
		// nothing to position without indicator dots
		if (count == 0) {
			return;
		}
		int width = getChildAt(0).getWidth();
		int total_num = count * width;
		int layoutWidth = this.getWidth();
		// Centres the row with a 20 px gap. Example: width 480 with 3 dots of 10 gives (480 -
		// 30 - 40) / 2 = 205.
		int left = (layoutWidth - total_num - (count-1) * 20) / 2;
		
		for(int i = 0; i < count; i++) {
			ImageView view = (ImageView) this.getChildAt(i);
			// Dots step a dot width plus 20 px apart and keep each child's measured top and bottom.
			view.layout(i * (width + 20) + left, view.getTop(), i * (width + 20) + left + view.getWidth(), view.getBottom());
		}
	}
	
	/**
	 * An out-of-range pos leaves every dot unselected.
	 */
	public void setPosition(int pos) {
		int count = this.getChildCount();
		for(int i = 0; i < count; i++) {
			ImageView view = (ImageView) this.getChildAt(i);
			if(i == pos) {
				view.setImageResource(R.drawable.indicator_select);
			} else {
				view.setImageResource(R.drawable.indicator);
			}
		}
	}
}
