/*
 * Describes an ad by size and tvgPos; position defaults to null.
 */
package com.selvoro.domain

data class AdvertisementEntity (
    val adSize: AdvertisementSizeEntity,
    val tvgPos: String,
    val position: Int? = null
)
