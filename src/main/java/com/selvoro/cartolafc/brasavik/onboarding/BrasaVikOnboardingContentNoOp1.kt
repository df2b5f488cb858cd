package com.selvoro.cartolafc.brasavik.onboarding

/**
 * Empty callback used by [BrasaVikOnboardingActivity.BrasaVikOnboardingContent].
 */
object BrasaVikOnboardingContentNoOp1 : Function1<Int,Unit> {
    /**
     * Ignores the index, so an event routed here has no effect.
     */
    override fun invoke(p1: Int) {
    }
}
