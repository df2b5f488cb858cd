/*
 * Turns one onboarding step and a caller-chosen button flag into the view model a page displays,
 * copying the step's resource IDs unchanged.
 */
package com.selvoro.cartolafc.onboarding.presenter.mapper

import com.selvoro.cartolafc.onboarding.OnboardingStep
import com.selvoro.cartolafc.onboarding.StepViewModel

object OnboardingViewModelMapper {

    /**
     * The step carries no button setting of its own, so the caller decides it for each page.
     */
    fun from(step: OnboardingStep, isButtonVisible: Boolean): StepViewModel {
        return StepViewModel(
            title = step.titleResId,
            description = step.descriptionResId,
            shouldShowButton = isButtonVisible,
            backgroundRes = step.backgroundImageResId,
            imageRes = step.imageResId
        )
    }
}
