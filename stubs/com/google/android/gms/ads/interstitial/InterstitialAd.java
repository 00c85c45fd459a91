/*
 * Stand-in for Google Mobile Ads (not a real ad network): ads load at once and close when shown.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdLoadCallback<InterstitialAd> callback) {
        // adUnitId is ignored; the SDK would fetch that unit's ad.
        callback.onAdLoaded(new InterstitialAd());
    }
}
