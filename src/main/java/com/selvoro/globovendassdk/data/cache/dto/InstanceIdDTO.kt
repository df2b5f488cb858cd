/*
 * Wraps one immutable string id as a value that is compared field by field.
 */
package com.selvoro.globovendassdk.data.cache.dto

internal data class InstanceIdDTO(
    val id: String
)
