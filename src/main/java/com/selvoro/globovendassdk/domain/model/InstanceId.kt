/*
 * Wraps a single non-null string identifier in a value object.
 */
package com.selvoro.globovendassdk.domain.model

data class InstanceId(val id: String)
