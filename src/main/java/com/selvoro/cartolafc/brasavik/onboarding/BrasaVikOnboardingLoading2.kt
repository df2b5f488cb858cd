/*
 * Holds the activity and calls its loading composable whenever invoke runs.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.runtime.Composable

/**
 * Recomposes [BrasaVikOnboardingActivity.Loading].
 */
class BrasaVikOnboardingLoading2(
    private val activity: BrasaVikOnboardingActivity
) {
    @Composable
    fun invoke() {
        activity.Loading()
    }
}
