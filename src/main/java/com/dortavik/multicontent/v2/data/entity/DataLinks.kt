/*
 * Models a link with its text, id, url and an error flag; equals, hashCode and toString cover all
 * four values.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataLinks (
    val text: String?
) {
    val id: String? = null
    val url: String? = null
    /**
     * Starts as false rather than null, even though its type allows null.
     */
    val errorLink: Boolean? = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataLinks) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (url != other.url) return false
        if (errorLink != other.errorLink) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, and the running total is multiplied by 31 before the next field
        // is added, so all four null gives 0.
        var result = (id?.hashCode() ?: 0) * 31
        result = (result + (text?.hashCode() ?: 0)) * 31
        result = (result + (url?.hashCode() ?: 0)) * 31
        return result + (errorLink?.hashCode() ?: 0)
    }

    override fun toString(): String = "DataLinks(id=$id, text=$text, url=$url, errorLink=$errorLink)"
}
