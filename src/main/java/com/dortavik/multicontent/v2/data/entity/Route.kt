/*
 * Holds a single android route string that starts empty; equality and hashing depend only on that
 * string.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Route {
    val android: String = ""

    override fun toString(): String = "Route(android=$android)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Route) return false
        if (android != other.android) return false
        return true
    }

    /**
     * Uses the string's own hash, since android is the only field and is never null.
     */
    override fun hashCode(): Int = android.hashCode()
}
