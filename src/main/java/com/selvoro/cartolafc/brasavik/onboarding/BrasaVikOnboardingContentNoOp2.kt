package com.selvoro.cartolafc.brasavik.onboarding

/**
 * Empty callback used by [BrasaVikOnboardingActivity.BrasaVikOnboardingContent].
 */
object BrasaVikOnboardingContentNoOp2 : Function1<Int,Unit> {
    /**
     * Ignores its argument; invoking it has no side effect.
     */
    override fun invoke(p1: Int) {
    }
}
