/*
 * Parses a "WIDTHxHEIGHT" string into an AdvertisementSizeEntity and falls back to a 320 by 50
 * default whenever parsing fails.
 */
package com.selvoro.cartolafc.advertisement.mapper

import com.selvoro.domain.AdvertisementSizeEntity

object AdvertisementSizeMapper {

    private const val SIZE_REGEX = "\\d([x])\\d"

    val DEFAULT_AD_SIZE_ENTITY = AdvertisementSizeEntity(320, 50)

    fun from(size: String): AdvertisementSizeEntity {
        // The pattern only needs a digit, an x and a digit somewhere in the text, so "a300x250"
        // passes this check and then gets the default when "a300" fails toIntOrNull.
        return if (SIZE_REGEX.toRegex().containsMatchIn(size)) {
            getEntityWithValidSize(size)
        } else {
            DEFAULT_AD_SIZE_ENTITY
        }
    }

    private fun getEntityWithValidSize(size: String): AdvertisementSizeEntity {
        val sizes = size.split("x")

        val width = sizes[0].toIntOrNull() ?: return DEFAULT_AD_SIZE_ENTITY
        val height = sizes[1].toIntOrNull() ?: return DEFAULT_AD_SIZE_ENTITY

        return AdvertisementSizeEntity(width, height)
    }

}
