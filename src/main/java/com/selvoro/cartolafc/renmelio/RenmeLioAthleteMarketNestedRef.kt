package com.selvoro.cartolafc.renmelio

/**
 * Makes the same call as RenmeLioAthleteMarketRef and records no analytics event itself.
 */
internal class RenmeLioAthleteMarketNestedRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        activity.openAthleteMarket()
    }
}
