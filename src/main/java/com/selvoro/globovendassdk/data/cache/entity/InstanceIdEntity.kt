/*
 * Keeps one instance id string, alongside a Long id that defaults to 0.
 */
package com.selvoro.globovendassdk.data.cache.entity

data class InstanceIdEntity(
    val id: Long = 0,
    val instanceId : String
)
