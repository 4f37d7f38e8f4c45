/*
 * Hosts the theme's lock-screen views and relays lifecycle, weather, monitor and date events from
 * its owner down to every descendant. The constructor loads two shared typefaces and prepares a
 * pulse animation. onStart adds the rotating circles, a body pager and a hidden three-image
 * button, so it must run before onResume, onPause or onMonitor, which all use that button. Each
 * callback does its own work, then doMethodInSub walks the view tree and calls whichever listener
 * interface each descendant implements. A "themepreview" monitor bundle with a nonzero param
 * reveals the button; its first click swaps the spin for a pulse, and its second asks Global to
 * unlock.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.util.Global;

/**
 * <br>
 * 类描述:滚动view的父view <br>
 * <br>
 */
public class CircleContainer extends FrameLayout implements ILocker.LiveListener,
        ILocker.OnShowListener, View.OnTouchListener {
    /**
     * Event codes understood by doMethodInSub, each selecting which listener method the
     * descendants receive; the values only need to be distinct.
     */
    private static final byte METHOD_ONSTART = 1;
    private static final byte METHOD_ONRESUME = 2;
    private static final byte METHOD_ONPAUSE = 3;
    private static final byte METHOD_ONDESTROY = 4;
    private static final byte METHOD_ONWEATHERCHANGE = 5;
    private static final byte METHOD_ONMONITOR = 6;
    private static final byte METHOD_ONDATECHANGED = 7;
    private static final byte METHOD_ONSHOW = 8;
    private static final byte METHOD_ONSTOP = 9;
    /**
     * Loaded from the app assets by the first instance, then shared by every later instance and by
     * any class reading these public fields.
     */
    public static Typeface sDateTypeface;
    public static Typeface sWordTypeface;
    private DateChangedReceiver mChangeReceiver;
    /**
     * These hold the last bundles given to updateWeather and onMonitor. doMethodInSub takes only
     * an event code, so it reads them from these fields; while one is null, the matching event
     * reaches no child.
     */
    private Bundle mWeatherBundle;
    private Bundle mMonitorBundle;
    /**
     * False until the button has been clicked once. onResume resets it, so after each resume two
     * clicks are again needed to unlock.
     */
    private boolean mIsClick = false;
    private ImageView mJuhua1;
    private ImageView mJuhua2;
    private ImageView mJuhua3;
    RotateAnimation mRotateAnimation;
    FrameLayout mJuhuaFrameLayout;
    /**
     * Built once and reused on every first click; it pulses the whole button frame rather than a
     * single image.
     */
    private AnimationSet mJuhuaAnimationSet;

    /**
     * <br>
     * 功能简述:构造函数 <br>
     * 功能详细描述: <br>
     * 注意:
     * 
     * @param context
     */
    public CircleContainer(Context context) {
        super(context);
        // 初始化字体
        if (sDateTypeface == null) {
            sDateTypeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/date.ttf");
        }
        if (sWordTypeface == null) {
            sWordTypeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/word.ttf");
        }
        // The listener runs before the view's own onTouchEvent; see onTouch for why every touch is
        // consumed.
        setOnTouchListener(this);

        // 点击聚划算时所执行的动画
        mJuhuaAnimationSet = new AnimationSet(false);
        // The set is built with shareInterpolator false, so each child keeps its own interpolator.
        // Alpha goes from fully opaque to 0.4 and, with REVERSE, back again on each repeat,
        // forever.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.4f);
        alphaAnimation.setRepeatCount(RotateAnimation.INFINITE);
        alphaAnimation.setRepeatMode(RotateAnimation.REVERSE);
        // Shrinks to 30% in both axes around the view's centre (pivot at 0.5 of its own size),
        // then grows back on the reversed repeat.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.3f,
                1.0f, 0.3f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(RotateAnimation.INFINITE);
        scaleAnimation.setRepeatMode(RotateAnimation.REVERSE);
        mJuhuaAnimationSet.addAnimation(alphaAnimation);
        mJuhuaAnimationSet.addAnimation(scaleAnimation);
        // The duration set on the group is pushed to both children, so one shrink-and-fade takes
        // 1200 ms and a full there-and-back cycle takes 2400 ms.
        mJuhuaAnimationSet.setDuration(1200);
    }

    /**
     * Returns a new endless rotation about the image's centre: a full clockwise turn when isRight
     * is true, counter-clockwise otherwise. Linear interpolation keeps the speed constant at one
     * turn per 1500 ms.
     */
    private Animation createJuhuaRotateAnimation(boolean isRight) {
        Animation animation = null;
        if (isRight) {
            animation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0, -360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setFillAfter(true);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * <br>
     * 功能简述:添加子view <br>
     * 功能详细描述: <br>
     * 注意:
     * 
     * @param context
     */
    private void addChildsView(Context context) {
        // The circle layer is added first, so the pager added next draws on top of it. Child
        // clipping is turned off so that rotated circle images are not cut at their own bounds.
        CircleRotateView circleRotateView = new CircleRotateView(context);
        circleRotateView.setClipChildren(false);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                Constant.sRealWidth, Constant.sRealHeight,
                Gravity.TOP);
        addView(circleRotateView, layoutParams);

        layoutParams = new FrameLayout.LayoutParams(Constant.sRealWidth,
                Constant.sRealHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The pager is pushed down by getPXByHeight(135) and centred horizontally over the circle
        // layer.
        layoutParams.topMargin = ViewUtils.getPXByHeight(135);
        addView(new BodyViewPagerLayout(getContext()), layoutParams);
    }

    /**
     * <br>
     * 始终返回ture表示只处理本view的事件 <br>
     * 功能详细描述: <br>
     * 注意:
     * 
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches this container's own handling,
        // including touches on areas no child takes, so they stop here instead of passing back up.
        return true;
    }

    /**
     * <br>
     * 功能简述:本 view对应的生命周期方法 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    public void onStart() {
        // 添加主要的view
        addChildsView(getContext());
        // 添加聚划算
        LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                (int) (60 * Constant.sXRate), (int) (60 * Constant.sXRate),
                Gravity.BOTTOM | Gravity.RIGHT);
        // The button is square, 60 units scaled by sXRate on each side, and sits at the
        // bottom-right; its margins are scaled by sYRate instead.
        mLayoutParams.rightMargin = (int) (50 * Constant.sYRate);
        mLayoutParams.bottomMargin = (int) (30 * Constant.sYRate);

        // Taps on the frame, not on the individual images, drive the two-step behaviour tracked by
        // mIsClick.
        mJuhuaFrameLayout = new FrameLayout(getContext());
        mJuhuaFrameLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the second click the pulse is already running, so control passes to Global
                // with the "themepreview" type.
                if (mIsClick) {
                    Global.sendUnlockWithIntent(getContext(),
                            "themepreview", null, null, null);
                } else {
                    // On the first click the opposite spins of the first two images stop and the
                    // whole frame pulses instead; the third image never spins.
                    mJuhua1.clearAnimation();
                    mJuhua2.clearAnimation();
                    mJuhuaFrameLayout.startAnimation(mJuhuaAnimationSet);
                    mIsClick = true;
                }
            }
        });
        addView(mJuhuaFrameLayout, mLayoutParams);
        // Hidden until onMonitor receives a "themepreview" bundle with a nonzero param; no other
        // method in this class hides it again.
        mJuhuaFrameLayout.setVisibility(View.GONE);
        // Three stacked full-size images, each drawn over the one before; only the first two are
        // given rotations.
        mJuhua1 = new ImageView(getContext());
        mJuhua1.setScaleType(ScaleType.FIT_XY);
        mJuhua1.setImageResource(R.drawable.juhua_1);
        LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        mJuhuaFrameLayout.addView(mJuhua1, params);
        mJuhua2 = new ImageView(getContext());
        mJuhua2.setScaleType(ScaleType.FIT_XY);
        mJuhua2.setImageResource(R.drawable.juhua_2);
        params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mJuhuaFrameLayout.addView(mJuhua2, params);
        mJuhua3 = new ImageView(getContext());
        mJuhua3.setScaleType(ScaleType.FIT_XY);
        mJuhua3.setImageResource(R.drawable.juhua_3);
        params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mJuhuaFrameLayout.addView(mJuhua3, params);
        // Runs after all the children are added, so the new circle layer, pager and button are all
        // included in the start walk.
        doMethodInSub(this, METHOD_ONSTART);
    }

    /**
     * <br>
     * 功能简述:本view的生命周期方法 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void onShow() {
        // The receiver's constructor registers it, so the date and tick broadcasts start here.
        // Each onShow must be matched by one onStop, which unregisters it; a second onStop
        // finds none to unregister.
        mChangeReceiver = new DateChangedReceiver();
        doMethodInSub(this, METHOD_ONSHOW);
    }

    /**
     * <br>
     * 功能简述:本view的生命周期方法 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void onStop() {
        // mChangeReceiver is only assigned in onShow, and dropped here once unregistered.
        if (mChangeReceiver != null) {
            getContext().unregisterReceiver(mChangeReceiver);
            mChangeReceiver = null;
        }
        doMethodInSub(this, METHOD_ONSTOP);
    }

    /**
     * <br>
     * 功能简述:本view的生命周期方法 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void onResume() {
        // 让它每次都保持在没有点击过的状态
        mIsClick = false;
        // The opposite spins restart only once the button has been revealed; while it is still
        // GONE nothing animates.
        if (!mIsClick && mJuhuaFrameLayout.getVisibility() == View.VISIBLE) {
            mJuhua1.startAnimation(createJuhuaRotateAnimation(true));
            mJuhua2.startAnimation(createJuhuaRotateAnimation(false));
        }
        doMethodInSub(this, METHOD_ONRESUME);
    }

    /**
     * <br>
     * 功能简述:本view的生命周期方法 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void onPause() {
        // Stops any pulse left running by a first click, so the next resume shows the spin rather
        // than the pulse.
        if (mJuhuaFrameLayout.getVisibility() == View.VISIBLE) {
            mJuhuaFrameLayout.clearAnimation();
        }
        clearAnimation();
        doMethodInSub(this, METHOD_ONPAUSE);
    }

    /**
     * <br>
     * 功能简述:本view的生命周期方法 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void onDestroy() {
        // Children receive onDestroy first, while still attached; removing the views before this
        // would leave doMethodInSub nothing to walk.
        doMethodInSub(this, METHOD_ONDESTROY);
        removeAllViews();
    }

    /**
     * <br>
     * 功能简述:跟监听有关的东西 <br>
     * 功能详细描述: <br>
     * 注意:
     * 
     * @param bundle
     */
    public void onMonitor(Bundle bundle) {
        // The bundle and its Constant.TYPE string must be non-null, or the equals call throws.
        // Example: type "themepreview" with param 1 shows the button and, when
        // Constant.sIsScreenOn is set, starts both spins. Param 0 leaves the button as it was.
        if (bundle.getString(Constant.TYPE).equals("themepreview")) {
            if (bundle.getInt(Constant.PARAM) != 0) {
                mJuhuaFrameLayout.setVisibility(View.VISIBLE);
                if (Constant.sIsScreenOn) {
                    mJuhua1.startAnimation(createJuhuaRotateAnimation(true));
                    mJuhua2.startAnimation(createJuhuaRotateAnimation(false));
                }
            }
        }
        // Every monitor bundle, whatever its type, is stored and forwarded to each
        // OnMonitorListener descendant.
        mMonitorBundle = bundle;
        doMethodInSub(this, METHOD_ONMONITOR);
    }

    public void updateWeather(Bundle bundle) {
        // A null bundle is stored as well, and in that case no child receives the event.
        mWeatherBundle = bundle;
        doMethodInSub(this, METHOD_ONWEATHERCHANGE);
    }

    /**
     * Called by DateChangedReceiver for both date changes and minute ticks, so children cannot
     * tell the two apart.
     */
    public void onDateChange() {
        doMethodInSub(this, METHOD_ONDATECHANGED);
    }

    /**
     * <br>
     * 功能简述: 递归处理子view的生命周期事件<br>
     * 功能详细描述: <br>
     * 注意:
     * 
     * @param vg
     * @param method
     */
    private void doMethodInSub(ViewGroup vg, int method) {
        // The walk is depth-first and pre-order: each child is called before its own children, and
        // the starting group itself is never called. Any child that is a ViewGroup is descended
        // into, whatever interfaces it implements.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            // The try covers only the callback, so a child that throws is skipped silently and the
            // walk goes on to the rest.
            try {
                switch (method) {
                    case METHOD_ONSTART:
                        // LiveListener is tested first, so a view that also implements the
                        // single-event interface gets one call, not two. The resume, pause,
                        // destroy and stop cases follow the same pattern.
                        if (view instanceof ILocker.LiveListener) {
                            ILocker.LiveListener liveView = (ILocker.LiveListener) view;
                            liveView.onStart();
                        } else if (view instanceof ILocker.OnStartListener) {
                            ILocker.OnStartListener iv = (ILocker.OnStartListener) view;
                            iv.onStart();
                        }
                        break;
                    case METHOD_ONRESUME:
                        if (view instanceof ILocker.LiveListener) {
                            ILocker.LiveListener liveView = (ILocker.LiveListener) view;
                            liveView.onResume();
                        } else if (view instanceof ILocker.OnResumeListener) {
                            ILocker.OnResumeListener iv = (ILocker.OnResumeListener) view;
                            iv.onResume();
                        }
                        break;
                    case METHOD_ONPAUSE:
                        if (view instanceof ILocker.LiveListener) {
                            ILocker.LiveListener liveView = (ILocker.LiveListener) view;
                            liveView.onPause();
                        } else if (view instanceof ILocker.OnPauseListener) {
                            ILocker.OnPauseListener iv = (ILocker.OnPauseListener) view;
                            iv.onPause();
                        }
                        break;
                    case METHOD_ONDESTROY:
                        if (view instanceof ILocker.LiveListener) {
                            ILocker.LiveListener liveView = (ILocker.LiveListener) view;
                            liveView.onDestroy();
                        } else if (view instanceof ILocker.OnDestroyListener) {
                            ILocker.OnDestroyListener iv = (ILocker.OnDestroyListener) view;
                            iv.onDestroy();
                        }
                        break;
                    // Show has no LiveListener branch, so only views implementing OnShowListener
                    // are called.
                    case METHOD_ONSHOW:
                        if (view instanceof ILocker.OnShowListener) {
                            ILocker.OnShowListener iv = (ILocker.OnShowListener) view;
                            iv.onShow();
                        }
                        break;
                    case METHOD_ONSTOP:
                        if (view instanceof ILocker.LiveListener) {
                            ILocker.LiveListener liveView = (ILocker.LiveListener) view;
                            liveView.onStop();
                        } else if (view instanceof ILocker.OnStopListener) {
                            ILocker.OnStopListener iv = (ILocker.OnStopListener) view;
                            iv.onStop();
                        }
                        break;
                    // Reads the stored bundle, and a null bundle skips the call.
                    case METHOD_ONWEATHERCHANGE:
                        if (view instanceof ILocker.OnWeatherChangeListener) {
                            ILocker.OnWeatherChangeListener iv = (ILocker.OnWeatherChangeListener) view;
                            if (mWeatherBundle != null) {
                                iv.onWeatherChange(mWeatherBundle);
                            }
                        }
                        break;
                    case METHOD_ONMONITOR:
                        if (view instanceof ILocker.OnMonitorListener) {
                            ILocker.OnMonitorListener iv = (ILocker.OnMonitorListener) view;
                            if (mMonitorBundle != null) {
                                iv.onMonitor(mMonitorBundle);
                            }
                        }
                        break;
                    case METHOD_ONDATECHANGED:
                        if (view instanceof ILocker.OnDateChangedListener) {
                            ILocker.OnDateChangedListener iv = (ILocker.OnDateChangedListener) view;
                            iv.onDateChanged();
                        }
                    default:
                        break;
                }
            } catch (Exception e) {
                // 单个子view出错时不影响其他view
            }
            // Recursion happens even when the callback threw. Example: on resume, CircleRotateView
            // is called through OnResumeListener, and then its circle images are visited, though
            // none of them match.
            if (view instanceof ViewGroup) {
                doMethodInSub((ViewGroup) view, method);
            }
        }
    }

    /**
     * <br>
     * 类描述:接收日期变化和每分钟的时间变化 <br>
     * <br>
     */
    class DateChangedReceiver extends BroadcastReceiver {
        public DateChangedReceiver() {
            // ACTION_TIME_TICK is broadcast every minute and ACTION_DATE_CHANGED when the day
            // changes; both arrive only while the receiver is registered.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            // Registers through the outer view's context, which is the same context onStop uses to
            // unregister it.
            getContext().registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's action is ignored, so both broadcasts start the same date-changed walk.
            onDateChange();
        }

    }
}
