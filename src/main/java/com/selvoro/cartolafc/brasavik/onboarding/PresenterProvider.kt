/*
 * Supplies the onboarding view as a function; every invoke constructs a new
 * BrasaVikOnboardingPresenterImpl rather than returning a shared one.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import com.selvoro.cartolafc.brasavik.onboarding.controller.BrasaVikOnboardingView
import com.selvoro.cartolafc.brasavik.onboarding.presenter.BrasaVikOnboardingPresenterImpl

internal object PresenterProvider : () -> BrasaVikOnboardingView {
    override fun invoke(): BrasaVikOnboardingView {
        return BrasaVikOnboardingPresenterImpl()
    }
}
