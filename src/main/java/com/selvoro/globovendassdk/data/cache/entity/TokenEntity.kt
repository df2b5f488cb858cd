/*
 * Token record pairing a glbid with its access token, with id defaulting to 0.
 */
package com.selvoro.globovendassdk.data.cache.entity

data class TokenEntity(
    val id: Long = 0,
    val glbid: String,
    val accessToken: String
)
