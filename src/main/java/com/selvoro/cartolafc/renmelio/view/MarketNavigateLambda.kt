/*
 * Function0 adapter whose invoke forwards straight to the stored market callback.
 */
package com.selvoro.cartolafc.renmelio.view

private class MarketNavigateLambda(
    private val goToMarketAthletes: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        goToMarketAthletes()
    }
}
