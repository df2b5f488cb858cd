/*
 * Reads a sticky ad from JSON with Gson and maps it to an AdvertisementEntity; its size string
 * goes through AdvertisementSizeMapper, so a malformed size becomes the 320 by 50 default.
 */
package com.selvoro.cartolafc.advertisement.mapper

import com.selvoro.cartolafc.advertisement.StickyAdvertisement
import com.selvoro.domain.AdvertisementEntity
import com.google.gson.Gson

object StickyAdvertisementMapper {

    fun fromJson(json: String): StickyAdvertisement {
        return convertJsonToObject(json)
    }

    private fun convertJsonToObject(json: String): StickyAdvertisement {
        val gson = Gson()
        return gson.fromJson(json, StickyAdvertisement::class.java)
    }

    fun toEntity(model: StickyAdvertisement): AdvertisementEntity {
        return AdvertisementEntity(
            adSize = AdvertisementSizeMapper.from(model.adSize),
            tvgPos = model.tvgPos,
            position = model.position
        )
    }
}
