/*
 * A Runnable that carries one of two tasks, chosen by variant, with a receiver and two arguments
 * stored as plain Objects and cast only when run. Variant 0 treats them as the lineup fragment, an
 * interstitial config and an activity. It loads the interstitial into the screen's interstitial
 * layout with fixed dismiss and loaded listeners. Any other variant passes the three objects to
 * GaugeManager.e.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.fragment.app.FragmentActivity;

import app.layout.bindings.LineUpScreenBinding;

import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout;
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class InterstitialShowRunnable implements Runnable {
    // Selects which of the merged tasks this runnable performs
    public final int variant;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The receiver comes before the variant here, unlike the field order. The objects must match
     * the types the chosen variant casts to, or run throws ClassCastException.
     */
    public InterstitialShowRunnable(Object receiver, int variant, Object firstArgument, Object secondArgument) {
        this.variant = variant;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.secondArgument;
        Object obj2 = this.firstArgument;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                final LineUpFragment fragment = (LineUpFragment) obj3;
                InterstitialConfig interstitial = (InterstitialConfig) obj2;
                FragmentActivity activity = (FragmentActivity) obj;
                LineUpScreenBinding viewBinding = fragment.viewBinding;
                InterstitialLayout interstitialLayout = viewBinding != null ? viewBinding.interstitial : null;
                // If the view binding is gone by the time this runs, the ad is not loaded.
                if (interstitialLayout != null) {
                    // Both listeners are set before loadAd starts.
                    interstitialLayout.onDismissListener = LineUpFragment$showInterstitial$1$1$1.INSTANCE;
                    interstitialLayout.onLoadedListener = LineUpFragment$showInterstitial$1$1$2.INSTANCE;
                    interstitialLayout.loadAd(interstitial, activity);
                    return;
                }
                return;
            default:
                GaugeManager.e((GaugeManager) obj3, (String) obj2, (ApplicationProcessState) obj);
                return;
        }
    }
}
