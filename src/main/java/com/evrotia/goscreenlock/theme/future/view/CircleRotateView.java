/*
 * Draws eleven semi-transparent circle images at fixed positions and spins each one endlessly
 * while the lock screen is resumed. The constructor adds the images in a set order, which also
 * fixes their drawing order, and places a blank full-size view between the two image groups.
 * CircleContainer's doMethodInSub reaches this view through its OnResumeListener and
 * OnPauseListener interfaces. onResume gives each circle a fresh CircleAnimation and shows it,
 * while onPause clears the animations and hides the circles.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.elrilia.nextlauncher.theme.future.R;

/**
 * <br>
 * 类描述:动画效果 <br>
 * <br>
 */
public class CircleRotateView extends FrameLayout implements ILocker.OnResumeListener,
        ILocker.OnPauseListener {

    /**
     * The images are kept in fields so that onResume and onPause can reach each circle directly.
     */
    private ImageView mCircle1;
    private ImageView mCircle2;
    private ImageView mCircle3;
    private ImageView mCircle4;
    private ImageView mCircle5;
    private ImageView mCircle6;
    private ImageView mCircle7;
    private ImageView mCircle8;
    private ImageView mCircle9;
    private ImageView mCircle10;
    private ImageView mCircle11;
    /**
     * A full-size view with no image, placed between the circle_1 and circle_2 groups; in the
     * shown code it only ever receives an animation.
     */
    private View mBigView;

    /**
     * <br>
     * 功能简述:构造函数 <br>
     * 功能详细描述: <br>
     * 注意:
     * 
     * @param context
     */
    public CircleRotateView(Context context) {
        super(context);
        // Each later call adds a child drawn over the earlier ones, so circles 8 to 11 sit above
        // circles 1 to 7 and the blank view.
        addCircle1(context);
        addCircle2(context);
        addCircle3(context);
        addCircle4(context);
        addCircle5(context);
        addCircle6(context);
        addCircle7(context);
        addCircle8(context);
        addCircle9(context);
        addCircle10(context);
        addCircle11(context);
    }

    private void addCircle1(Context context) {
        mCircle1 = new ImageView(context);
        mCircle1.setImageResource(R.drawable.circle_1);
        mCircle1.setScaleType(ScaleType.FIT_XY);
        // setAlpha(170) on a 0 to 255 scale leaves the image about two thirds opaque, and all
        // eleven circles use this value.
        mCircle1.setAlpha(170);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(510), ViewUtils.getPXByHeight(510),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The negative top margin lifts this 510-unit circle so that part of it lies above the
        // layer's top edge.
        layoutParams.topMargin = -ViewUtils.getPXByHeight(100);
        addView(mCircle1, layoutParams);
    }

    private void addCircle2(Context context) {
        mCircle2 = new ImageView(context);
        mCircle2.setAlpha(170);
        mCircle2.setImageResource(R.drawable.circle_1);
        mCircle2.setScaleType(ScaleType.FIT_XY);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(400), ViewUtils.getPXByHeight(400),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        layoutParams.topMargin = ViewUtils.getPXByHeight(10);
        addView(mCircle2, layoutParams);
    }

    private void addCircle3(Context context) {
        mCircle3 = new ImageView(context);
        mCircle3.setAlpha(170);
        mCircle3.setImageResource(R.drawable.circle_1);
        mCircle3.setScaleType(ScaleType.FIT_XY);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(400), ViewUtils.getPXByHeight(400),
                Gravity.CENTER);
        // With CENTER gravity, FrameLayout adds topMargin and subtracts bottomMargin from the
        // centred position. This circle therefore sits 280 units above circle 4 and circle 5 sits
        // 280 below it, giving three evenly spaced circles down the middle.
        layoutParams.bottomMargin = ViewUtils.getPXByHeight(280);
        addView(mCircle3, layoutParams);
    }

    private void addCircle4(Context context) {
        mCircle4 = new ImageView(context);
        mCircle4.setAlpha(170);
        mCircle4.setImageResource(R.drawable.circle_1);
        mCircle4.setScaleType(ScaleType.FIT_XY);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(400), ViewUtils.getPXByHeight(400),
                Gravity.CENTER);
        // No margin here, so circle 4 marks the exact centre of the layer.
        addView(mCircle4, layoutParams);
    }

    private void addCircle5(Context context) {
        mCircle5 = new ImageView(context);
        mCircle5.setImageResource(R.drawable.circle_1);
        mCircle5.setAlpha(170);
        mCircle5.setScaleType(ScaleType.FIT_XY);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(400), ViewUtils.getPXByHeight(400),
                Gravity.CENTER);
        layoutParams.topMargin = ViewUtils.getPXByHeight(280);
        addView(mCircle5, layoutParams);
    }

    private void addCircle6(Context context) {
        mCircle6 = new ImageView(context);
        mCircle6.setImageResource(R.drawable.circle_1);
        mCircle6.setScaleType(ScaleType.FIT_XY);
        mCircle6.setAlpha(170);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(400), ViewUtils.getPXByHeight(400),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Like circle 1 at the top, circles 6 and 7 reach past the bottom edge, by 40 and 130
        // units.
        layoutParams.bottomMargin = -ViewUtils.getPXByHeight(40);
        addView(mCircle6, layoutParams);
    }

    private void addCircle7(Context context) {
        mCircle7 = new ImageView(context);
        mCircle7.setImageResource(R.drawable.circle_1);
        mCircle7.setAlpha(170);
        mCircle7.setScaleType(ScaleType.FIT_XY);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(510), ViewUtils.getPXByHeight(510),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = -ViewUtils.getPXByHeight(130);
        addView(mCircle7, layoutParams);
        // Added here, after circle 7 and before circle 8, which puts it between the two image
        // groups in drawing order.
        mBigView = new View(context);
        layoutParams = new FrameLayout.LayoutParams(Constant.sRealWidth,Constant.sRealHeight,Gravity.CENTER);
        addView(mBigView, layoutParams);
    }

    private void addCircle8(Context context) {
        mCircle8 = new ImageView(context);
        // Circles 8 to 11 use the circle_2 drawable and are smaller, at 200 or 272 units, set in
        // pairs near the bottom and the top.
        mCircle8.setImageResource(R.drawable.circle_2);
        mCircle8.setScaleType(ScaleType.FIT_XY);
        mCircle8.setAlpha(170);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(200), ViewUtils.getPXByHeight(200),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = ViewUtils.getPXByHeight(80);
        addView(mCircle8, layoutParams);
    }

    private void addCircle9(Context context) {
        mCircle9 = new ImageView(context);
        mCircle9.setImageResource(R.drawable.circle_2);
        mCircle9.setScaleType(ScaleType.FIT_XY);
        mCircle9.setAlpha(170);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(272), ViewUtils.getPXByHeight(272),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With no margin, this circle rests on the bottom edge, and circle 8 is nested 80 units
        // higher.
        addView(mCircle9, layoutParams);
    }

    private void addCircle10(Context context) {
        mCircle10 = new ImageView(context);
        mCircle10.setImageResource(R.drawable.circle_2);
        mCircle10.setScaleType(ScaleType.FIT_XY);
        mCircle10.setAlpha(170);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(200), ViewUtils.getPXByHeight(200),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        layoutParams.topMargin = ViewUtils.getPXByHeight(120);
        addView(mCircle10, layoutParams);
    }

    private void addCircle11(Context context) {
        mCircle11 = new ImageView(context);
        mCircle11.setImageResource(R.drawable.circle_2);
        mCircle11.setScaleType(ScaleType.FIT_XY);
        mCircle11.setAlpha(170);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(272), ViewUtils.getPXByHeight(272),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        layoutParams.topMargin = ViewUtils.getPXByHeight(40);
        addView(mCircle11, layoutParams);
    }

    /**
     * isRight picks a full positive turn (0 to 360) or a negative one (0 to -360) about the view's
     * centre, and isTop is passed to CircleAnimation unchanged. Each cycle takes 2500 ms at
     * constant speed and repeats forever.
     */
    private Animation createCircleAnimation(boolean isRight, boolean isTop) {
        CircleAnimation animation = null;
        if (isRight) {
            animation = new CircleAnimation(0,
                    360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,isTop);
        } else {
            animation = new CircleAnimation(0,
                    -360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,isTop);
        }
        animation.setDuration(2500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(RotateAnimation.INFINITE);
        return animation;
    }

    /**
     * <br>
     * 功能简述:一些生命周期的处理 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void onPause() {
        // The animations are stopped first, and GONE then drops the images from layout and
        // drawing. mBigView's animation is stopped too, but its visibility is left unchanged.
        mCircle1.clearAnimation();
        mCircle2.clearAnimation();
        mCircle3.clearAnimation();
        mCircle4.clearAnimation();
        mCircle5.clearAnimation();
        mCircle6.clearAnimation();
        mCircle7.clearAnimation();
        mCircle8.clearAnimation();
        mCircle9.clearAnimation();
        mCircle10.clearAnimation();
        mCircle11.clearAnimation();
        mBigView.clearAnimation();
        mCircle1.setVisibility(View.GONE);
        mCircle2.setVisibility(View.GONE);
        mCircle3.setVisibility(View.GONE);
        mCircle4.setVisibility(View.GONE);
        mCircle5.setVisibility(View.GONE);
        mCircle6.setVisibility(View.GONE);
        mCircle7.setVisibility(View.GONE);
        mCircle8.setVisibility(View.GONE);
        mCircle9.setVisibility(View.GONE);
        mCircle10.setVisibility(View.GONE);
        mCircle11.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Each circle gets a new animation on every resume, so each one restarts at angle 0.
        // Circles 2 to 6 turn positively and the rest negatively, and isTop is true for circles 1,
        // 2, 3, 10 and 11.
        mCircle1.startAnimation(createCircleAnimation(false, true));
        mCircle2.startAnimation(createCircleAnimation(true, true));
        mCircle3.startAnimation(createCircleAnimation(true, true));
        mCircle4.startAnimation(createCircleAnimation(true, false));
        mCircle5.startAnimation(createCircleAnimation(true, false));
        mCircle6.startAnimation(createCircleAnimation(true, false));
        mCircle7.startAnimation(createCircleAnimation(false, false));
        mCircle8.startAnimation(createCircleAnimation(false, false));
        mCircle9.startAnimation(createCircleAnimation(false, false));
        mCircle10.startAnimation(createCircleAnimation(false, true));
        mCircle11.startAnimation(createCircleAnimation(false, true));
        // Visibility is restored after the animations are set, undoing the GONE from onPause;
        // without an earlier onPause the circles are already visible from construction.
        mCircle1.setVisibility(View.VISIBLE);
        mCircle2.setVisibility(View.VISIBLE);
        mCircle3.setVisibility(View.VISIBLE);
        mCircle4.setVisibility(View.VISIBLE);
        mCircle5.setVisibility(View.VISIBLE);
        mCircle6.setVisibility(View.VISIBLE);
        mCircle7.setVisibility(View.VISIBLE);
        mCircle8.setVisibility(View.VISIBLE);
        mCircle9.setVisibility(View.VISIBLE);
        mCircle10.setVisibility(View.VISIBLE);
        mCircle11.setVisibility(View.VISIBLE);
        // The blank view gets the same negative spin with isTop false as circle 7, and it is
        // started last.
        mBigView.startAnimation(createCircleAnimation(false, false));
    }

}
