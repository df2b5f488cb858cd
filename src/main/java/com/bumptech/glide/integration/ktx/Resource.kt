/*
 * Represents a c_2 state holding an optional loaded resource, never CLEARED, with equality over
 * status and resource only.
 */
package com.bumptech.glide.integration.ktx

class Resource<ResourceT>(
    override val status: Status,
    val resource: ResourceT?,
) : c_2<ResourceT>() {

    init {
        // Throws IllegalArgumentException for CLEARED, so cleared states go through Placeholder.
        require(status != Status.CLEARED)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false
        if (status != other.status) return false
        if (resource != other.resource) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode() * 31 + (resource?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Resource(status=$status, resource=$resource)"
    }
}
