/*
 * Holds four side flags, of which only top starts true; equals, hashCode and toString each use all
 * four.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeaderStyle {
    /**
     * These are vals with fixed initializers, so any HeaderStyle built by calling its constructor
     * has top true and the rest false.
     */
    val top: Boolean = true
    val bottom: Boolean = false
    val right: Boolean = false
    val left: Boolean = false

    override fun toString(): String = "HeaderStyle(top=$top, bottom=$bottom, right=$right, left=$left)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderStyle) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false
        if (right != other.right) return false
        return left == other.left
    }

    // Each flag counts as 1 or 0
    override fun hashCode(): Int {
        // With the defaults, this gives ((1*31)*31)*31 = 29791.
        var result = (if (top) 1 else 0) * 31
        result = (result + (if (bottom) 1 else 0)) * 31
        result = (result + (if (right) 1 else 0)) * 31
        return result + (if (left) 1 else 0)
    }
}
