/*
 * Marks a span by offset and length, plus a key; equality and hashing compare all three values.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EntityRange (
    val offset: Int?,
    val length: Int?
) {
    /**
     * Starts at 2 and can be changed, so changing it after the instance is put in a hash set or
     * map changes its hash.
     */
    var key: Int? = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityRange) return false
        if (offset != other.offset) return false
        if (length != other.length) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        // With offset 1, length 2 and key 2, the hash is (1*31+2)*31+2 = 1025.
        var result = (offset?.hashCode() ?: 0) * 31
        result = (result + (length?.hashCode() ?: 0)) * 31
        return result + (key?.hashCode() ?: 0)
    }

    override fun toString(): String = "EntityRange(offset=$offset, length=$length, key=$key)"
}
