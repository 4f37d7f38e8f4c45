/*
 * Runs a background service that takes toggle commands by broadcast and drives eight system switch
 * handlers plus a flashlight. onCreate gets the handlers from SwitchHandlerFactory, puts a
 * FlashTorchSurface into a one-pixel overlay window, and registers a receiver for the switch
 * action. Each broadcast's switch_state code does one of three things: it toggles one handler,
 * asks every handler to report its state, or toggles the flashlight and broadcasts its new state.
 * onDestroy tears all of this down, then ends the process.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.evrotia.goscreenlock.theme.future.switcher.BroadcastBean;

public class FlashlightOpenService extends Service{

    /**
     * The view that startFlashTorch and stopFlashTorch are called on; it stays in the overlay
     * window from onCreate until onDestroy.
     */
    FlashTorchSurface mFlashTorchSurface = null;
    /**
     * Layout for the overlay window that holds mFlashTorchSurface.
     */
    LayoutParams mCallViewParams;

    private WindowManager mWindowManager;

    /**
     * Handlers from SwitchHandlerFactory; any may be null, so every use below checks first, and
     * broadcast codes 1 to 8 map to them in field order.
     */
    ISwitcherable mAirplaneISwitcherable;
    ISwitcherable mGPSISwitcherable;
    ISwitcherable mRotateISwitcherable;
    ISwitcherable mRingISwitcherable;
    ISwitcherable mBrightnessISwitcherable;
    ISwitcherable mBluetoothISwitcherable;
    ISwitcherable mWifiISwitcherable;
    ISwitcherable mGprsISwitcherable;

    /**
     * Static, so it is shared across the process; true only after startFlashTorch returned true,
     * and reset to false on destroy.
     */
    public static boolean sIsFlashlightOpen = false;
    /**
     * The signature permission that senders of the switch broadcasts hold: this package and the locker.
     */
    public static final String PERMISSION_SWITCH = "com.evrotia.goscreenlock.theme.future.permission.SWITCH";
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    BroadcastReceiver mReceiver;

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each handler is requested by an integer id; a null result from the factory just makes
        // that switch code do nothing.
        mAirplaneISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this, 19);
        mGPSISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this, 11);
        mRotateISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this , 18);
        mRingISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this, 5);
        mBrightnessISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this , 14);
        mBluetoothISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this , 15);
        mWifiISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this , 21);
        mGprsISwitcherable = SwitchHandlerFactory.getFactory().getSwitcher(this , 20);

        // The same WindowManager instance later removes the view in onDestroy.
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mFlashTorchSurface = new FlashTorchSurface(this);
        mFlashTorchSurface.setBackgroundColor(Color.BLACK);
        mCallViewParams = new WindowManager.LayoutParams();
        mCallViewParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        mCallViewParams.format = PixelFormat.RGBA_8888;
        // A 1x1 window at the top-right corner. It is not focusable and not touch modal, so
        // touches and key input still reach whatever is beneath it.
        mCallViewParams.width = 1;
        mCallViewParams.height = 1;
        mCallViewParams.gravity = Gravity.TOP | Gravity.RIGHT;
        mCallViewParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        // Once added, the view stays in the window until onDestroy removes it.
        mWindowManager.addView(mFlashTorchSurface, mCallViewParams);

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.evrotia.goscreenlock.theme.future.switch");
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                try {
                    if (extras != null) {
                        // Bundle.getInt returns 0 when the key is absent. An intent with other
                        // extras but no switch_state therefore falls into case 0 and reports every
                        // state, while an intent with no extras at all does nothing.
                        int switchState = extras.getInt("switch_state");
                        switch (switchState) {
                            // Codes 1 to 8 each toggle one handler; unknown codes reach default
                            // and are ignored.
                            case 1:
                                if(mAirplaneISwitcherable != null) {
                                    mAirplaneISwitcherable.switchState();
                                }
                                break;
                            case 2:
                                if(mGPSISwitcherable != null) {
                                    mGPSISwitcherable.switchState();
                                }
                                break;
                            case 3:
                                if(mRotateISwitcherable != null) {
                                    mRotateISwitcherable.switchState();
                                }
                                break;
                            case 4:
                                if(mRingISwitcherable != null) {
                                    mRingISwitcherable.switchState();
                                }
                                break;
                            case 5:
                                if(mBrightnessISwitcherable != null) {
                                    mBrightnessISwitcherable.switchState();
                                }
                                break;
                            case 6:
                                if(mBluetoothISwitcherable != null) {
                                    mBluetoothISwitcherable.switchState();
                                }
                                break;
                            case 7:
                                if(mWifiISwitcherable != null) {
                                    mWifiISwitcherable.switchState();
                                }
                                break;
                            case 8:
                                if(mGprsISwitcherable != null) {
                                    mGprsISwitcherable.switchState();
                                }
                                break;
                            case 0:
                                // Report the current state of every switch
                                Log.d("dly", "0000 \uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d");
                                // Every non-null handler broadcasts its state, in the same order
                                // as codes 1 to 8.
                                if(mAirplaneISwitcherable != null) {
                                    mAirplaneISwitcherable.broadCastState();
                                }

                                if(mGPSISwitcherable != null) {
                                    mGPSISwitcherable.broadCastState();
                                }

                                if(mRotateISwitcherable != null) {
                                    mRotateISwitcherable.broadCastState();
                                }

                                if(mRingISwitcherable != null) {
                                    mRingISwitcherable.broadCastState();
                                }

                                if(mBrightnessISwitcherable != null) {
                                    mBrightnessISwitcherable.broadCastState();
                                }

                                if(mBluetoothISwitcherable != null) {
                                    mBluetoothISwitcherable.broadCastState();
                                }


                                if(mWifiISwitcherable != null) {
                                    mWifiISwitcherable.broadCastState();
                                }

                                if(mGprsISwitcherable != null) {
                                    mGprsISwitcherable.broadCastState();
                                }

                                break;
                            case 9:
                                // Toggle the flashlight and announce its new state
                                if (!sIsFlashlightOpen) {
                                    // Example: if the torch is closed and startFlashTorch returns
                                    // true, STATUS 1 is sent, and the next code 9 sets false,
                                    // stops the torch and sends STATUS 0. If startFlashTorch
                                    // returns false, the flag stays false and STATUS 0 is sent.
                                    sIsFlashlightOpen = mFlashTorchSurface.startFlashTorch();
                                } else {
                                    sIsFlashlightOpen = false;
                                    mFlashTorchSurface.stopFlashTorch();
                                }

                                Intent intentFlashState = new Intent(BroadcastBean.FLASH_LIGHT);
                                Bundle bundleFlash = new Bundle();
                                bundleFlash.putInt(BroadcastBean.STATUS, sIsFlashlightOpen ? 1 : 0);
                                intentFlashState.putExtras(bundleFlash);
                                FlashlightOpenService.this.sendBroadcast(intentFlashState);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception from a handler or the torch is printed and swallowed, so the
                    // receiver stays registered for later broadcasts.
                    e.printStackTrace();
                }
            }
        };
        // Registered with PERMISSION_SWITCH, so only broadcasts from senders holding it are
        // delivered; the null scheduler means onReceive runs on the main thread.
        registerReceiver(mReceiver, mFilter, PERMISSION_SWITCH, null);
    }


    /**
     * Does nothing beyond the base class; the service's work arrives through the receiver, not
     * through start intents.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no switch broadcast can reach the handlers while they are
        // being cleaned up.
        unregisterReceiver(mReceiver);
        sIsFlashlightOpen = false;

        // One try covers all handlers, so an exception in one cleanUp skips the ones after it and
        // is discarded.
        try{
            if(mAirplaneISwitcherable != null) {
                mAirplaneISwitcherable.cleanUp();
            }
            if(mGPSISwitcherable != null) {
                mGPSISwitcherable.cleanUp();
            }
            if(mRotateISwitcherable != null) {
                mRotateISwitcherable.cleanUp();
            }
            if(mRingISwitcherable != null) {
                mRingISwitcherable.cleanUp();
            }
            if(mBrightnessISwitcherable != null) {
                mBrightnessISwitcherable.cleanUp();
            }
            if(mBluetoothISwitcherable != null) {
                mBluetoothISwitcherable.cleanUp();
            }
            if(mWifiISwitcherable != null) {
                mWifiISwitcherable.cleanUp();
            }
            if(mGprsISwitcherable != null) {
                mGprsISwitcherable.cleanUp();
            }
        } catch(Exception error) {

        }

        try {
          // The torch is stopped before its view leaves the window.
          mFlashTorchSurface.stopFlashTorch();
          mWindowManager.removeView(mFlashTorchSurface);
        }catch(Exception error) {
          error.printStackTrace();
        }

        super.onDestroy();

        // Ends the whole process after the base teardown, which also drops every static value such
        // as sIsFlashlightOpen.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
