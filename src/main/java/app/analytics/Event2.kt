package app.analytics

/**
 * An analytics event as the Tracker sends it: Event's four fields and the screen it was sent from.
 */
data class Event2(
        val category: String,
        val action: String,
        val value: Int? = null,
        val label: String,
        val screenName: String? = null
) {
    /**
     * category and action are lateinit, so build() throws if either is unset. value defaults to
     * null and label to empty.
     */
    class Builder {
        lateinit var category: String
        @JvmField
        var value: Int? = null
        @JvmField
        var label: String = ""
        lateinit var action: String

        fun build() = Event2(this.category, this.action, this.value, this.label)
    }
}
