/*
 * Defers showing an ad until run, passing the captured Activity to the adapter's adShowCallback.
 * That field is read at run time, so it must be set by then.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;

public final class ActivityAdRunnable implements Runnable {

    public final ScarAdapter adScar;
    public final Activity activity;

    public ActivityAdRunnable(ScarAdapter ads,
            Activity activity) {
        this.adScar = ads;
        this.activity = activity;
    }

    @Override
    public final void run() {
        adScar.adShowCallback.show(
                activity);
    }

}
