package filterresult

import app.athlete.filter.AthleteFilter

/**
 * Holds the market's status filter: the status screen publishes it, the market lists read it.
 */
interface FilterResultSource {
    fun get(): AthleteFilter.StatusFilter

    fun publish(filter: AthleteFilter.StatusFilter)
}
