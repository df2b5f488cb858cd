package com.selvoro.cartolafc.onboarding.view;

/**
 * Lets onboarding code close its dialog or switch to the empty state.
 */
public interface OnboardingNavigator {
    void hideDialog();

    void showEmptyState();
}
