/*
 * Builds a lock-screen panel: a top view plus two slide bars, a camera bar above centre and a home
 * bar below it, each with a draggable round icon wrapped in two spinning rings. Lifecycle calls
 * from the host are forwarded to the top view, and the rings spin only between onResume and
 * onPause. A drag runs through onTouch: a press records the raw X and stops the ViewPager from
 * taking the gesture. Each move shifts the icon by changing one margin and flags whether it has
 * passed the unlock distance. A release animates the icon back and, if the flag is set, sends the
 * unlock.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.util.Global;

/**
 * Receives host lifecycle and monitor callbacks through the ILocker interfaces and touch events
 * from its own icon views, acting as their shared OnTouchListener.
 */
public class CenterView extends FrameLayout implements ILocker.LiveListener, View.OnTouchListener,
        ILocker.OnMonitorListener {

    /**
     * Receives every forwarded start, resume, destroy and monitor call; onPause and onStop are not
     * forwarded to it.
     */
    CenterTopView mCenterTopView;

    /**
     * Background swaps to camera_unlock_bg_1 on press and back to camera_unlock_bg_0 when the
     * return animation ends.
     */
    FrameLayout mCameraUnlock;
    private FrameLayout mCameraIconBg;
    private ImageView mCameraIcon;
    private ImageView mCameraRotateView1;
    private ImageView mCameraRotateView2;
    private TextView mCameraTipText;
    /**
     * Kept as a field because each move event changes rightMargin on this same instance and
     * reapplies it to slide the icon left.
     */
    private FrameLayout.LayoutParams mCameraIconParams;

    FrameLayout mHomeUnlock;
    private FrameLayout mHomeIconBg;
    private ImageView mHomeIcon;
    private ImageView mHomeRotateView1;
    private ImageView mHomeRotateView2;
    private TextView mHomeTipText;
    /**
     * Same role as mCameraIconParams, but moves change leftMargin so the icon slides right.
     */
    private FrameLayout.LayoutParams mHomeIconParams;

    /**
     * Used only to toggle requestDisallowInterceptTouchEvent, so the pager does not take a
     * horizontal icon drag as a page swipe.
     */
    private ViewPager mViewPager;
    /**
     * Raw screen X at the press; both sliders share it and overwrite it on each press.
     */
    private float mDownX;
    /**
     * Clamped drag offset shared by both sliders: 0 to -280 width px for camera, 0 to 280 for
     * home. It is reset to 0 on release or cancel.
     */
    private float mDeltaX;
    /**
     * True while the current drag is past 200 width px. It is read on release to decide whether to
     * unlock (a cancelled drag never unlocks), then reset.
     */
    private boolean mUnlockable;

    /**
     * Children are added in this order, so in this FrameLayout the home bar draws above the camera
     * bar, which draws above the top view.
     */
    public CenterView(Context context, ViewPager viewPager) {
        super(context);
        mViewPager = viewPager;
        addTopView(context);
        addCameraUnlockView(context);
        addHomeUnlockView(context);
    }

    private void addTopView(Context context) {
        mCenterTopView = new CenterTopView(context);
        // Sizes and margins go through ViewUtils, with widths scaled by getPXByWidth and heights
        // by getPXByHeight.
        FrameLayout.LayoutParams params = new LayoutParams(ViewUtils.getPXByWidth(425),
                ViewUtils.getPXByHeight(271), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = ViewUtils.getPXByHeight(80);
        addView(mCenterTopView, params);
    }

    private void addCameraUnlockView(Context context) {
        mCameraUnlock = new FrameLayout(context);
        mCameraUnlock.setBackgroundResource(R.drawable.camera_unlock_bg_0);
        FrameLayout.LayoutParams cameraUnlockParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByWidth(447), ViewUtils.getPXByHeight(161), Gravity.CENTER);
        // With Gravity.CENTER, FrameLayout offsets a child by topMargin minus bottomMargin, so
        // this lifts the camera bar 100 scaled units above centre, while the home bar is pushed 80
        // below.
        cameraUnlockParams.bottomMargin = ViewUtils.getPXByHeight(100);
        addView(mCameraUnlock, cameraUnlockParams);

        // Camera tip text, top left of the slider
        mCameraTipText = new TextView(context);
        mCameraTipText.setTextColor(0xff95ffff);
        mCameraTipText.setText("Slide left to unlock");
        mCameraTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(36));
        mCameraTipText.setTypeface(CircleContainer.sWordTypeface);
        FrameLayout.LayoutParams cameraTipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        cameraTipParams.topMargin = ViewUtils.getPXByHeight(30);
        cameraTipParams.leftMargin = ViewUtils.getPXByWidth(35);
        mCameraUnlock.addView(mCameraTipText, cameraTipParams);

        // The draggable part of the camera bar; only this icon, not the bar, listens for touches.
        mCameraIconBg = new FrameLayout(context);
        mCameraIconBg.setOnTouchListener(this);
        // Both sides use the height scale so the icon stays square. Horizontally,
        // CENTER_HORIZONTAL's bit is contained in RIGHT's, so the OR acts as RIGHT, and
        // rightMargin then measures how far the icon sits from the bar's right edge.
        mCameraIconParams = new FrameLayout.LayoutParams(ViewUtils.getPXByHeight(160),
                ViewUtils.getPXByHeight(160), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                        | Gravity.RIGHT);
        mCameraIconParams.rightMargin = ViewUtils.getPXByWidth(20);
        // Under CENTER_VERTICAL this nudges the icon up by 5 scaled units.
        mCameraIconParams.bottomMargin = ViewUtils.getPXByHeight(5);
        mCameraUnlock.addView(mCameraIconBg, mCameraIconParams);
        mCameraIcon = new ImageView(context);
        mCameraIcon.setImageResource(R.drawable.camera_unlock_icon);
        FrameLayout.LayoutParams cameraIconParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(55), ViewUtils.getPXByHeight(46));
        cameraIconParams.gravity = Gravity.CENTER;
        mCameraIconBg.addView(mCameraIcon, cameraIconParams);

        // Two ring images fill the icon background and are stacked over the icon; onResume spins
        // them in opposite directions.
        mCameraRotateView1 = new ImageView(context);
        mCameraRotateView1.setImageResource(R.drawable.icon_bg_down);
        FrameLayout.LayoutParams cameraRotateParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        mCameraIconBg.addView(mCameraRotateView1, cameraRotateParams1);
        mCameraRotateView2 = new ImageView(context);
        mCameraRotateView2.setImageResource(R.drawable.icon_bg_up);
        FrameLayout.LayoutParams cameraRotateParams2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        mCameraIconBg.addView(mCameraRotateView2, cameraRotateParams2);
    }

    private void addHomeUnlockView(Context context) {
        mHomeUnlock = new FrameLayout(context);
        // The bar itself also gets the listener, but onTouch has no branch for it, so its press
        // returns false and it receives no further events of that gesture.
        mHomeUnlock.setOnTouchListener(this);
        mHomeUnlock.setBackgroundResource(R.drawable.home_unlock_bg_0);
        FrameLayout.LayoutParams homeUnlockParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByWidth(447), ViewUtils.getPXByHeight(161), Gravity.CENTER);
        // Moves the home bar 80 scaled units below centre, mirroring the camera bar's offset.
        homeUnlockParams.topMargin = ViewUtils.getPXByHeight(80);
        addView(mHomeUnlock, homeUnlockParams);

        mHomeTipText = new TextView(context);
        mHomeTipText.setTextColor(0xff95ffff);
        mHomeTipText.setText("Slide right to unlock");
        mHomeTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(36));
        mHomeTipText.setTypeface(CircleContainer.sWordTypeface);
        FrameLayout.LayoutParams homeTipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        homeTipParams.bottomMargin = ViewUtils.getPXByHeight(30);
        homeTipParams.rightMargin = ViewUtils.getPXByWidth(35);
        mHomeUnlock.addView(mHomeTipText, homeTipParams);

        mHomeIconBg = new FrameLayout(context);
        mHomeIconBg.setOnTouchListener(this);
        // As with the camera icon, CENTER_HORIZONTAL OR LEFT keeps LEFT's value, so leftMargin
        // measures the icon's distance from the left edge.
        mHomeIconParams = new FrameLayout.LayoutParams(ViewUtils.getPXByHeight(160),
                ViewUtils.getPXByHeight(160), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                        | Gravity.LEFT);
        mHomeIconParams.leftMargin = ViewUtils.getPXByWidth(20);
        // Nudges the icon down 5 scaled units, the mirror of the camera icon's bottomMargin.
        mHomeIconParams.topMargin = ViewUtils.getPXByHeight(5);
        mHomeUnlock.addView(mHomeIconBg, mHomeIconParams);
        mHomeIcon = new ImageView(context);
        mHomeIcon.setImageResource(R.drawable.home_unlock_icon);
        FrameLayout.LayoutParams homeIconParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(55), ViewUtils.getPXByHeight(46));
        homeIconParams.gravity = Gravity.CENTER;
        mHomeIconBg.addView(mHomeIcon, homeIconParams);
        mHomeRotateView1 = new ImageView(context);
        mHomeRotateView1.setImageResource(R.drawable.icon_bg_down);
        FrameLayout.LayoutParams rotateParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        mHomeIconBg.addView(mHomeRotateView1, rotateParams1);

        mHomeRotateView2 = new ImageView(context);
        mHomeRotateView2.setImageResource(R.drawable.icon_bg_up);
        FrameLayout.LayoutParams rotateParams2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        mHomeIconBg.addView(mHomeRotateView2, rotateParams2);
    }

    /**
     * Returns a new rotation about the view's own centre on each call, one full turn every 3000 ms
     * at constant speed and repeating until cleared. It runs 0 to 360 degrees when clockWise is
     * true and 0 to -360 otherwise.
     */
    private Animation bgRotationAnimation(boolean clockWise) {
        Animation rotateAnim = null;
        if (clockWise) {
            rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnim = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnim.setDuration(3000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setRepeatMode(Animation.RESTART);
        return rotateAnim;
    }

    @Override
    public void onStart() {
        if (mCenterTopView != null) {
            mCenterTopView.onStart();
        }
    }

    @Override
    public void onResume() {
        if (mCenterTopView != null) {
            mCenterTopView.onResume();
        }
        // Fresh animations are started on every resume; onPause clears them, so the rings stand
        // still while paused.
        mHomeRotateView1.startAnimation(bgRotationAnimation(true));
        mHomeRotateView2.startAnimation(bgRotationAnimation(false));
        mCameraRotateView1.startAnimation(bgRotationAnimation(true));
        mCameraRotateView2.startAnimation(bgRotationAnimation(false));
    }

    @Override
    public void onPause() {
        mHomeRotateView1.clearAnimation();
        mHomeRotateView2.clearAnimation();
        mCameraRotateView1.clearAnimation();
        mCameraRotateView2.clearAnimation();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (mCenterTopView != null) {
            mCenterTopView.onDestroy();
        }
    }

    /**
     * Returns true only on a press over either icon, which keeps the rest of that gesture coming
     * to this listener; every other path returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v == mCameraIconBg) {
                    mCameraUnlock.setBackgroundResource(R.drawable.camera_unlock_bg_1);
                    // Stays in effect until the release or cancel branch turns it off for either
                    // icon.
                    mViewPager.requestDisallowInterceptTouchEvent(true);
                    // Raw X is used because the icon moves under the finger as its margin changes,
                    // so a view-relative X would drift during the drag.
                    mDownX = event.getRawX();
                    mCameraTipText.setVisibility(View.GONE);
                    return true;
                } else if (v == mHomeIconBg) {
                    mHomeUnlock.setBackgroundResource(R.drawable.home_unlock_bg_1);
                    mViewPager.requestDisallowInterceptTouchEvent(true);
                    mDownX = event.getRawX();
                    mHomeTipText.setVisibility(View.GONE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (v == mCameraIconBg) {
                    // The margin snaps to rest at once. The translate animation then starts from
                    // the old offset, so the icon still appears where the finger left it and
                    // glides back over 300 ms.
                    mCameraIconParams.rightMargin = ViewUtils.getPXByWidth(20);
                    mCameraIconBg.setLayoutParams(mCameraIconParams);
                    // iconBackAnimation reads mDeltaX when it is built, so this must run
                    // before mDeltaX is zeroed below.
                    mCameraIconBg.startAnimation(iconBackAnimation(mCameraIconBg));
                    if (mUnlockable && event.getAction() == MotionEvent.ACTION_UP) {
                        // Sent only on a real release past the threshold; a cancel still snaps the
                        // icon back but never unlocks.
                        Global.sendUnlockWithIntent(getContext(), "camera", null, null);
                    }
                }

                if (v == mHomeIconBg) {
                    mHomeIconParams.leftMargin = ViewUtils.getPXByWidth(20);
                    mHomeIconBg.setLayoutParams(mHomeIconParams);
                    mHomeIconBg.startAnimation(iconBackAnimation(mHomeIconBg));
                    if (mUnlockable && event.getAction() == MotionEvent.ACTION_UP) {
                        // Same rule as the camera branch, but passes an empty string as the first
                        // argument instead of "camera".
                        Global.sendUnlockWithIntent(getContext(), "", null, null);
                    }
                }
                // Runs for both icons, so the pager regains its gestures and the drag state is
                // cleared before the next press.
                mViewPager.requestDisallowInterceptTouchEvent(false);
                mDeltaX = 0;
                mUnlockable = false;
                break;
            case MotionEvent.ACTION_MOVE:

                if (v == mCameraIconBg) {
                    // Worked case: press at X 600, move to 420, giving a delta of -180. Positive
                    // deltas clamp to 0 and anything past -getPXByWidth(280) clamps to that bound.
                    // The right margin then becomes getPXByWidth(20) plus 180.
                    mDeltaX = event.getRawX() - mDownX;
                    if (mDeltaX > 0) {
                        mDeltaX = 0;
                    }
                    if (mDeltaX < -ViewUtils.getPXByWidth(280)) {
                        mDeltaX = -ViewUtils.getPXByWidth(280);
                    }
                    mCameraIconParams.rightMargin = ViewUtils.getPXByWidth(20)
                            + (int) Math.abs(mDeltaX);
                    mCameraIconBg.setLayoutParams(mCameraIconParams);
                }

                if (v == mHomeIconBg) {
                    // The mirror of the camera case: left drags clamp to 0, and right drags are
                    // capped at getPXByWidth(280) and added to leftMargin.
                    mDeltaX = event.getRawX() - mDownX;
                    if (mDeltaX < 0) {
                        mDeltaX = 0;
                    }
                    if (mDeltaX > ViewUtils.getPXByWidth(280)) {
                        mDeltaX = ViewUtils.getPXByWidth(280);
                    }
                    mHomeIconParams.leftMargin = ViewUtils.getPXByWidth(20) + (int) mDeltaX;
                    mHomeIconBg.setLayoutParams(mHomeIconParams);
                }
                // Checked after either branch on the absolute offset. Crossing back under the
                // threshold clears the flag, so crossing it again vibrates again when
                // Constant.sIsquake is set.
                if (Math.abs(mDeltaX) > ViewUtils.getPXByWidth(200)) {
                    if (!mUnlockable && Constant.sIsquake) { // vibrate only once
                        Global.vibrate(getContext());
                    }
                    mUnlockable = true;
                } else {
                    mUnlockable = false;
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Builds a 300 ms accelerating slide along X from the current mDeltaX back to 0. When it ends
     * it resets both bars' backgrounds and both tips, whichever icon was dragged.
     */
    private Animation iconBackAnimation(View target) {
        Animation mover = new TranslateAnimation(mDeltaX, 0, 0, 0);
        mover.setDuration(300);
        mover.setInterpolator(new AccelerateInterpolator());
        mover.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both bars are reset because the listener does not know which icon ran it;
                // resetting the undragged bar changes nothing.
                mCameraUnlock.setBackgroundResource(R.drawable.camera_unlock_bg_0);
                mHomeUnlock.setBackgroundResource(R.drawable.home_unlock_bg_0);
                mCameraTipText.setVisibility(View.VISIBLE);
                mHomeTipText.setVisibility(View.VISIBLE);
            }
        });
        return mover;
    }

    @Override
    public void onMonitor(Bundle params) {
        if (mCenterTopView != null) {
            mCenterTopView.onMonitor(params);
        }
    }

}
