/*
 * Wraps a scalar query outcome as a boolean or a number and converts between them: true gives 1,
 * and a number counts as true unless it equals 0.0.
 */
package com.welredor.queryengine.queries

sealed interface ScalarResult {

    fun toNumber(): Number
    fun asBoolean(): Boolean

    data class BooleanResult(val value: Boolean) : ScalarResult {
        override fun toNumber(): Number = if (value) 1 else 0

        override fun asBoolean(): Boolean = value
    }

    data class NumberResult(val value: Number) : ScalarResult {
        override fun toNumber(): Number = value

        override fun asBoolean(): Boolean = value.toDouble() != 0.0
    }
}
