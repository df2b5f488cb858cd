/*
 * Wraps a single non-null token string in a data class.
 */
package com.selvoro.globovendassdk.data.dto

data class TokenDTO(
    val token: String
)
