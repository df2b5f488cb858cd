/*
 * Wraps a single non-null String, size60, as an immutable value.
 */
package com.selvoro.domain

data class ShieldEntity(
    val size60: String
)
