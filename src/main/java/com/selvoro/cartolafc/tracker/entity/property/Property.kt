package com.selvoro.cartolafc.tracker.entity.property

/**
 * A user property: its name and the value it is set to.
 */
data class Property(val name: Name, val value: Value) {

    class Builder {
        private lateinit var name: Name
        private lateinit var value: Value

        fun setName(name: Name) = apply { this.name = name }
        fun setValue(value: Value) = apply { this.value = value }

        fun build() = Property(name, value)
    }
}
