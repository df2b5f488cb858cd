/*
 * Suspending callable that forwards the skip action to the activity's controller.
 */
package com.selvoro.cartolafc.onboarding.view

class SkipButtonClickCoroutine(private val activity: OnboardingActivity) {

    suspend operator fun invoke() {
        activity.controller.skipClicked()
    }
}
