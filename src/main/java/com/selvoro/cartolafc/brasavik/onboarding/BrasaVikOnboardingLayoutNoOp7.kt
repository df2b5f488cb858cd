package com.selvoro.cartolafc.brasavik.onboarding

/**
 * Empty callback used by [BrasaVikOnboardingActivity.BrasaVikOnboardingLayout].
 */
object BrasaVikOnboardingLayoutNoOp7 : Function1<Int,Unit> {
    /**
     * Ignores the index; invoking it does nothing.
     */
    override fun invoke(p1: Int) {
    }
}
