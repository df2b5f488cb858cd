package com.selvoro.cartolafc.tracker.entity.event

/**
 * One tracked event: the texts of its category, action and label, as the trackers send them.
 */
data class Event(val category: String, val action: String, val label: String) {

    class Builder {
        private var category = ""
        private var action = ""
        private var label = ""

        fun setCategory(category: Category) = apply { this.category = category.value }
        fun setAction(action: Action) = apply { this.action = action.value }
        fun setLabel(label: Label) = apply { this.label = label.value }

        fun build() = Event(category, action, label)
    }
}
