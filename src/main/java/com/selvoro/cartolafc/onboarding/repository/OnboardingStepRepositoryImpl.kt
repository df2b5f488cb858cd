/*
 * Supplies a fixed, hard-coded set of three onboarding steps, each built from string and drawable
 * resource IDs, with list order as page order.
 */
package com.selvoro.cartolafc.onboarding.repository

import com.selvoro.cartolafc.onboarding.OnboardingStep
import com.selvoro.cartolafc.onboarding.R

object OnboardingStepRepositoryImpl: OnboardingStepRepository {

    override fun get(): List<OnboardingStep> {
        // A new list is built on each call, and the arguments are positional, so their order must
        // match the OnboardingStep constructor.
        return listOf(
            OnboardingStep(
                R.string.onboarding_escale_title,
                R.string.onboarding_escale_description,
                R.drawable.ic_image_step_1,
                R.drawable.ic_background_step_1
            ),
            OnboardingStep(
                R.string.onboarding_league_title,
                R.string.onboarding_league_description,
                R.drawable.ic_image_step_2,
                R.drawable.ic_background_step_2
            ),
            OnboardingStep(
                R.string.onboarding_pro_title,
                R.string.onboarding_pro_description,
                R.drawable.ic_image_step_3,
                R.drawable.ic_background_step_3
            )
        )
    }
}
