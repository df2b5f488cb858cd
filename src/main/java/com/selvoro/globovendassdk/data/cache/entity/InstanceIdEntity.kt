package com.selvoro.globovendassdk.data.cache.entity

/**
 * The id defaults to 0, so only instanceId must be supplied.
 */
internal data class InstanceIdEntity(
    val id: Long = 0,
    val instanceId : String
)
