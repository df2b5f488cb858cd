package com.selvoro.cartolafc.onboarding.news.controller;

/**
 * Receives the on or off choice for news made during onboarding.
 */
public interface NewsOnboardingListener {
    public void onNewsPreferenceChanged(boolean isEnabled);
}
