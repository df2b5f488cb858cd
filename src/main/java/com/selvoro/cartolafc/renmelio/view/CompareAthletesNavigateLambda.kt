/*
 * Adapts a no-argument callback into a Function0 that forwards each invoke call.
 */
package com.selvoro.cartolafc.renmelio.view

private class CompareAthletesNavigateLambda(
    private val goToCompareAthletes: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        goToCompareAthletes()
    }
}
