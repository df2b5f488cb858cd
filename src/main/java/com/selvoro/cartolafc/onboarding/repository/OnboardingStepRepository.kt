/*
 * Contract for supplying the ordered list of onboarding steps.
 */
package com.selvoro.cartolafc.onboarding.repository

import com.selvoro.cartolafc.onboarding.OnboardingStep

interface OnboardingStepRepository {
    fun get(): List<OnboardingStep>
}
