package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (not in the served 19.0.1). The ad service is not rebuilt and no
 * third-party ad is fetched: every load answers with an ad for the requested unit, which, once shown, closes at once
 * (its full-screen callback hears the dismissal), so what the app does after an interstitial runs.
 */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new ShownAndClosed(adUnitId));
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** The loaded ad: showing it dismisses it at once. */
    private static final class ShownAndClosed extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        ShownAndClosed(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
