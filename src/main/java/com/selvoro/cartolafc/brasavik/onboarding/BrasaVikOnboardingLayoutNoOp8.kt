package com.selvoro.cartolafc.brasavik.onboarding

/**
 * Empty callback used by [BrasaVikOnboardingActivity.BrasaVikOnboardingLayout].
 */
object BrasaVikOnboardingLayoutNoOp8 : Function1<Int,Unit> {
    /**
     * Same empty body as the other Int callback; the index is discarded.
     */
    override fun invoke(p1: Int) {
    }
}
