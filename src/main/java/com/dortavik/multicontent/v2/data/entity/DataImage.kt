/*
 * Describes an image by its name and rights holder, which both start as null; equals and hashCode
 * compare only these two values.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataImage {
    val name: String? = null
    val rightsHolder: String? = null

    // The file is never set, so it always prints as null
    override fun toString(): String = "DataImage(file=null, name=$name, rightsHolder=$rightsHolder)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataImage) return false
        if (name != other.name) return false
        if (rightsHolder != other.rightsHolder) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an image with neither field set has a hash of 0.
        val result = (name?.hashCode() ?: 0) * 31
        return result + (rightsHolder?.hashCode() ?: 0)
    }
}
