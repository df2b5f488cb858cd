/*
 * Bundles a glbid and an access token as one value.
 */
package com.selvoro.globovendassdk.domain.cache.model

data class Token(
    val glbid: String,
    val accessToken: String
)
