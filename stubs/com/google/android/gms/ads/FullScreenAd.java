/*
 * Stand-in for Google Mobile Ads (not a real ad network): ads load at once and close when shown.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * An ad that covers the screen; showing it closes it at once.
 */
public abstract class FullScreenAd {

    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // With no callback set, show does nothing at all.
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
