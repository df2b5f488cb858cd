/*
 * Represents a c_2 state that is never SUCCEEDED and carries an optional placeholder Drawable,
 * compared by status and drawable only.
 */
package com.bumptech.glide.integration.ktx

import android.graphics.drawable.Drawable

class Placeholder<ResourceT>(
    override val status: Status,
    val placeholder: Drawable?,
) : c_2<ResourceT>() {

    init {
        // Throws IllegalArgumentException for SUCCEEDED, so successful states go through Resource.
        require(status != Status.SUCCEEDED)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Placeholder<*>) return false
        if (status != other.status) return false
        if (placeholder != other.placeholder) return false

        return true
    }

    override fun hashCode(): Int {
        // Status hash times 31 plus the drawable hash, with null counting as 0, matching equals.
        return status.hashCode() * 31 + (placeholder?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Placeholder(status=$status, placeholder=$placeholder)"
    }
}
