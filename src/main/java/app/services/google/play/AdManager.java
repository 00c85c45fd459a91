/*
 * Keeps one slot for an interstitial ad and one for a rewarded ad, filled by loadAds only while
 * empty. loadAds also stores the unit ids so that showAd can reload with them. attach must run
 * before showAd, which reads activity.appSettings. A shown ad is cleared from its slot before it
 * is shown, so it never shows twice, and loadAds then refills that slot.
 */
package app.services.google.play;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.base.core.BaseActivity;
import app.util.Callback;
import app.util.Instant;

/**
 * Loads and shows the full-screen ads, at most one every adInterval seconds, none for an
 * unlocked app.
 */
public class AdManager {

    /**
     * Measured in seconds; 480 is eight minutes. showAd takes its interval as an argument and does
     * not read this field.
     */
    public long adInterval = 480L;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * One timestamp in milliseconds serves both kinds of ad. A start value of 0 lets the first
     * loaded ad through any interval.
     */
    public long lastAdTime = 0L;
    public BaseActivity activity;
    public String interstitialId;
    public String rewardedId;

    public void attach(BaseActivity activity) {
        this.activity = activity;
    }

    public void loadAds(Activity activity, String interstitialId, String rewardedId) {
        this.interstitialId = interstitialId;
        this.rewardedId = rewardedId;
        if (interstitialAd == null) {
            InterstitialAd.load(activity, interstitialId, new AdLoadCallback<InterstitialAd>() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }
            });
        }
        if (rewardedAd == null) {
            RewardedAd.load(activity, rewardedId, new AdLoadCallback<RewardedAd>() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
    }

    /**
     * Shows an interstitial or a rewarded ad and calls back when it closes. Returns false, and
     * does not call back, when none is loaded, the last ad is less than interval seconds old, or
     * the app is unlocked.
     */
    public boolean showAd(long interval, boolean interstitial, final Callback callback) {
        long now = Instant.now().getMillis();
        FullScreenAd ad = interstitial ? interstitialAd : rewardedAd;
        // The interval is in seconds. If lastAdTime is 100000 ms before now and interval is 480,
        // then 100000 < 480000 and no ad shows.
        if (ad == null || now - lastAdTime < interval * 1000L || activity.appSettings.isAppUnlocked()) {
            return false;
        }

        lastAdTime = now;
        // an ad is shown once; the next one is loaded in its place
        if (interstitial) {
            interstitialAd = null;
        } else {
            rewardedAd = null;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // callback is called without a null check, so it must be non-null whenever an ad
                // shows.
                callback.onResult(null);
            }
        });
        ad.show(activity);
        loadAds(activity, interstitialId, rewardedId);
        return true;
    }
}
