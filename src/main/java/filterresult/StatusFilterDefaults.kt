package filterresult

import app.athlete.filter.AthleteFilter

/**
 * One status filter shared by every market screen; it starts with no status selected.
 */
object StatusFilterDefaults : FilterResultSource {
    private var filter = AthleteFilter.StatusFilter(emptyList())

    override fun get(): AthleteFilter.StatusFilter = filter

    override fun publish(filter: AthleteFilter.StatusFilter) {
        this.filter = filter
    }
}
