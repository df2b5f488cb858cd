/*
 * Parses a width-by-height string such as "300x250" into a size entity, returning the 320 by 50
 * default for anything that does not parse.
 */
package com.selvoro.cartolafc.repository.advertisement

import com.selvoro.domain.AdvertisementSizeEntity

object AdvertisementSizeMapper {

    val DEFAULT_AD_SIZE_ENTITY = AdvertisementSizeEntity(320, 50)

    private const val SIZE_REGEX = "\\d([x])\\d"

    fun from(size: String) =
        when {
            // The pattern only needs a digit, an x and a digit somewhere, so "ad300x250" passes
            // here but fails the number parse below.
            Regex(SIZE_REGEX).containsMatchIn(size) -> getEntityWithValidSize(size)
            else -> DEFAULT_AD_SIZE_ENTITY
        }


    private fun getEntityWithValidSize(size: String): AdvertisementSizeEntity {
        val dimensions = size.split("x")
        val adMaxWidth = dimensions[0].toIntOrNull() ?: return DEFAULT_AD_SIZE_ENTITY
        // Only the first two parts are read, so "300x250x10" gives 300 by 250.
        val adMaxHeight = dimensions[1].toIntOrNull() ?: return DEFAULT_AD_SIZE_ENTITY
        return AdvertisementSizeEntity(adMaxWidth, adMaxHeight)
    }
}
