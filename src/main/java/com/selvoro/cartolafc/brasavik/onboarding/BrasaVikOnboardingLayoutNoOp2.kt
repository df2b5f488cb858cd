package com.selvoro.cartolafc.brasavik.onboarding

/**
 * Empty callback used by [BrasaVikOnboardingActivity.BrasaVikOnboardingLayout].
 */
object BrasaVikOnboardingLayoutNoOp2 : Function0<Unit> {
    /**
     * Takes no input and does nothing when invoked.
     */
    override fun invoke() {
    }
}
