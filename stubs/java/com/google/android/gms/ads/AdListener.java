package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: the served play-services-ads 19.0.1 class with the
 * onAdFailedToLoad(LoadAdError) callback that later versions give, which the app's ad views override.
 */
public class AdListener {

    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
