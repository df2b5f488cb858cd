package com.selvoro.cartolafc.renmelio

internal class RenmeLioAthleteMarketRef(private val activity: RenmeLioActivity) : () -> Unit {
    /**
     * Calls openAthleteMarket directly; this class records no analytics event itself.
     */
    override fun invoke() {
        activity.openAthleteMarket()
    }
}
