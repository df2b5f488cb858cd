package com.selvoro.cartolafc.onboarding.view;

import android.view.View;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.l0_2;

/**
 * Keeps the activity so the launched skip coroutine can act on it; the clicked view is not used.
 */
public final class OnboardingSkipClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingSkipClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the skip action in an application-wide coroutine
        g_2.c(l0_2.a, t_2.a, null, new OnboardingActivity$setupSkipButton$1$1(activity, null), 2);
    }
}
