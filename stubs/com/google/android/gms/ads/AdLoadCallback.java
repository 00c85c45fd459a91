/*
 * Stand-in for Google Mobile Ads (not a real ad network): ads load at once and close when shown.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public abstract void onAdLoaded(T ad);
}
