/*
 * Wraps one id string as an object's only property.
 */
package com.selvoro.globovendassdk.data.dto

data class InstanceIdDTO (
    val id: String
)
