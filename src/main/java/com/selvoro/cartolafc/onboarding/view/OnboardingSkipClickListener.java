/*
 * Handles the onboarding skip click by starting a coroutine that runs the skip step for the
 * activity.
 */
package com.selvoro.cartolafc.onboarding.view;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class OnboardingSkipClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingSkipClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click starts a new coroutine on the main dispatcher. It is not tied to the activity's
     * lifecycle, so it keeps the activity referenced until the skip step ends, even if the screen
     * closes first.
     */
    @Override
    public void onClick(View v) {
        // Runs the skip action in an application-wide coroutine
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SkipButtonClickCoroutine(activity).invoke(continuation));
    }
}
