/*
 * Runs one of two deferred tasks chosen by kind. Kind 0 loads an interstitial ad into a
 * competition fragment's layout for an activity. Any other kind runs a Runnable and then completes
 * a SettableFuture with the extra value.
 */
package com.selvoro.cartolafc.competition;

import app.databinding.TabsInterstitialBinding;

import androidx.fragment.app.FragmentActivity;

import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout;
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig;
import com.google.common.util.concurrent.SettableFuture;

public final class CompetitionTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The argument order is target, kind, argument, extra; run casts each one to the type its kind
     * expects, so a mismatch throws ClassCastException.
     */
    public CompetitionTaskRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.argument;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                CompetitionFragment competitionFragment = (CompetitionFragment) obj3;
                InterstitialConfig interstitialConfig = (InterstitialConfig) obj2;
                FragmentActivity fragmentActivity = (FragmentActivity) obj;
                TabsInterstitialBinding tabsInterstitialBinding = competitionFragment.binding;
                // Skipped without error when the fragment has no binding or the binding has no
                // interstitial layout.
                if (tabsInterstitialBinding != null) {
                    InterstitialLayout interstitialLayout = tabsInterstitialBinding.interstitial;
                    if (interstitialLayout != null) {
                        interstitialLayout.loadAd(interstitialConfig, fragmentActivity);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((Runnable) obj2).run();
                ((SettableFuture) obj3).set(obj);
                return;
        }
    }
}
