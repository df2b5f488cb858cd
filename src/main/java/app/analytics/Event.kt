/*
 * Holds one analytics event as a data class with custom hashCode and toString. The nested Builder
 * collects fields by assignment, and build() turns them into an Event.
 */
package app.analytics

data class Event(
        val category: String,
        val action: String,
        val value: Int?,
        val label: String
) {
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(category=$category, action=$action, label=$label, value=$value)"
    }

    class Builder {
        lateinit var category: String
        var value: Int? = null
        var label: String = ""
        lateinit var action: String

        /**
         * Throws if category or action was never assigned, because both are lateinit. Label
         * defaults to empty and value to null.
         */
        fun build() = Event(this.category, this.action, this.value, this.label)
    }
}
