/*
 * Handles a click on the onboarding previous control by asking the activity's controller view to
 * show its empty state.
 */
package com.selvoro.cartolafc.onboarding.view;

import android.view.View;

public final class OnboardingPreviousClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingPreviousClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getController().getView().showEmpty();
    }
}
