/*
 * Token value that CacheManagerRepository stores with saveToken and returns from getToken.
 */
package com.selvoro.globovendassdk.core.domain.cache.model

data class Token(
    val glbid: String,
    val accessToken: String
)
