/*
 * Groups the callback interfaces the lock screen views implement; the outer class has no members
 * of its own. Each listener carries a single event. LiveListener gathers the five lifecycle
 * callbacks in one type, and the weather and monitor callbacks pass their data as a Bundle.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.os.Bundle;

public class ILocker {

    public interface OnWeatherChangeListener {
        /**
         * The Bundle is read with the key strings in Constant, as LeftWetherView does.
         */
        public void onWeatherChange(Bundle bundle);
    }

    public interface OnDateChangedListener {
        public void onDateChanged();
    }

    public interface OnShowListener {
        public void onShow();
    }

    public interface OnResumeListener {
        public void onResume();
    }

    public interface OnStartListener {
        public void onStart();
    }

    public interface OnPauseListener {
        public void onPause();
    }

    public interface OnStopListener {
        public void onStop();
    }

    public interface OnMonitorListener {
        public void onMonitor(Bundle bundle);
    }

    public interface OnDestroyListener {
        public void onDestroy();
    }

    public interface LiveListener {
        public void onResume();

        public void onPause();

        public void onStart();

        public void onStop();

        public void onDestroy();
    }
}
