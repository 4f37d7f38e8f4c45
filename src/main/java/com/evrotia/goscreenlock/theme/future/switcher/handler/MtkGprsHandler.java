/*
 * A handler reporting switch type 8 whose toggle, state report and cleanup all do nothing when
 * called.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

class MtkGprsHandler implements ISwitcherable {

    @Override
    public int getSwitchType() {
        return 8;
    }

    @Override
    public void switchState() {
    }

    @Override
    public void broadCastState() {
    }

    @Override
    public void cleanUp() {

    }
}
