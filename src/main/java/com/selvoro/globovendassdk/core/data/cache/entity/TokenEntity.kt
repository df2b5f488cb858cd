/*
 * Pairs a glbid with its access token for caching; id defaults to 0.
 */
package com.selvoro.globovendassdk.core.data.cache.entity

data class TokenEntity(
    val id: Long = 0,
    val glbid: String,
    val accessToken: String
)
