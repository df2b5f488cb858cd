/*
 * Wraps a bullet's text parsed by Moshi; equals, hashCode and toString all use both the id and the
 * text.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataBulletText (
    val text: String?
) {
    /**
     * This is not a constructor parameter and starts as null, so two instances built with the same
     * text are equal.
     */
    val id: String? = null

    override fun toString(): String = "DataBulletText(id=$id, text=$text)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataBulletText) return false
        if (id != other.id) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        val result = (id?.hashCode() ?: 0) * 31
        return result + (text?.hashCode() ?: 0)
    }
}
