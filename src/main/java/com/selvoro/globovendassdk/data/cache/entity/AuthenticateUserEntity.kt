/*
 * Stores user authentication data as one string, alongside a Long id that defaults to 0.
 */
package com.selvoro.globovendassdk.data.cache.entity

data class AuthenticateUserEntity(
    val id: Long = 0,
    val data: String
)
