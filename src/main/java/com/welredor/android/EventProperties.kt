package com.welredor.android

/**
 * The properties sent with an event, nested by key.
 */
class EventProperties private constructor(val values: Map<String, Any>) {

    class Builder {
        private val values = LinkedHashMap<String, Any>()

        fun with(key: String, value: Any): Builder = apply { values[key] = value }

        fun build() = EventProperties(LinkedHashMap(values))
    }

    override fun toString() = values.toString()
}
