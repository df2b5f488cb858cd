/*
 * When run, loads an interstitial ad into the lineup screen's interstitial layout, first attaching
 * the two callbacks given at construction as its dismiss and loaded listeners. All inputs are
 * captured at construction; the view binding is read only when the task runs.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.fragment.app.FragmentActivity;

import app.layout.bindings.LineUpScreenBinding;

import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout;
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig;

import kotlin.jvm.functions.Function0;

public final class InterstitialShowTask implements Runnable {
    public final LineUpFragment fragment;

    public final Function0 firstCallback;

    public final Function0 secondCallback;

    public final InterstitialConfig advertisement;

    public final FragmentActivity activity;

    public InterstitialShowTask(LineUpFragment fragment2, Function0 firstCallback2, Function0 secondCallback2, InterstitialConfig advertisement2, FragmentActivity activity2) {
        this.fragment = fragment2;
        this.firstCallback = firstCallback2;
        this.secondCallback = secondCallback2;
        this.advertisement = advertisement2;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        LineUpScreenBinding lineUpScreenBinding = this.fragment.viewBinding;
        InterstitialLayout interstitialLayout;
        if (lineUpScreenBinding != null) {
            interstitialLayout = lineUpScreenBinding.interstitial;
        } else {
            interstitialLayout = null;
        }
        // With no binding at run time, no ad is loaded and the callbacks are never attached.
        if (interstitialLayout != null) {
            // firstCallback becomes the dismiss listener and secondCallback the loaded listener,
            // so swapping the constructor arguments swaps these roles.
            interstitialLayout.setOnDismissListener(this.firstCallback);
            interstitialLayout.setOnLoadedListener(this.secondCallback);
            interstitialLayout.loadAd(this.advertisement, this.activity);
        }
    }
}
