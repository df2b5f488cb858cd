/*
 * A serializable pair of two required, non-null strings.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Property(
    val key: String,
    val value: String
)
