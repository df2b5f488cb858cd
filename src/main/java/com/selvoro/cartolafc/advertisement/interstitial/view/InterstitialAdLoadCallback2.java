/*
 * Handles the result of loading an interstitial ad for a given layout and activity. On failure it
 * logs the error code and message, then calls the layout's on-loaded listener if one is set. On
 * success it attaches the layout's full-screen content callback and shows the ad straight away on
 * the stored activity.
 */
package com.selvoro.cartolafc.advertisement.interstitial.view;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdLoadCallback2 extends InterstitialAdLoadCallback {
    public final Activity activity;

    public final InterstitialLayout layout;

    public InterstitialAdLoadCallback2(InterstitialLayout interstitialLayout, FragmentActivity fragmentActivity) {
        this.layout = interstitialLayout;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("InterstitialLayout", "loaded fail. error code " + loadAdError.getCode() + " " + loadAdError.getMessage());
        // The on-loaded listener also runs on failure, so code waiting on it continues even when
        // no ad appears; a null listener is skipped.
        Function0<Unit> onLoadedListener = this.layout.getOnLoadedListener();
        if (onLoadedListener != null) {
            onLoadedListener.invoke();
        }
    }

    @Override
    public final void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.d("InterstitialLayout", "loaded " + interstitialAd.getAdUnitId());
        // The callback is attached before show, so the layout's listener receives the full-screen
        // events from the moment the ad opens.
        interstitialAd.setFullScreenContentCallback(this.layout.getAdLoadedListener());
        interstitialAd.show(this.activity);
    }
}
