/*
 * Turns an Options entity into the string-keyed map the selvoro video player takes. The keys come
 * from PlayerOption values. The nested dimensions map is re-keyed from Int to String.
 */
package com.selvoro.cartolafc.player.webmediaplayer

import com.selvoro.cartolafc.player.entity.Options
import com.selvoro.video.player.PlayerOption

import java.util.HashMap

object OptionsMapper {

    /**
     * Any value may be null here, except GA_EXTRAS, which always gets a map.
     */
    fun from(options: Options): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap[PlayerOption.GA_CLIENT_ID.value] = options.clientId
        hashMap[PlayerOption.GA_PRODUCT_UA.value] = options.ua
        hashMap[PlayerOption.AD_UNIT.value] = options.adUnit
        hashMap[PlayerOption.GA_EXTRAS.value] = mapGaExtras(options.dimensions)
        hashMap[PlayerOption.DISABLE_ADS.value] = options.disableAds
        hashMap[PlayerOption.AD_CUSTOM_DATA.value] = options.adCustomData
        return hashMap
    }

    private fun mapGaExtras(dimensions: HashMap<Int, String?>?): HashMap<String, String?> {
        val gaExtras = HashMap<String, String?>()
        // For example, {3: "x", 7: null} becomes {"3": "x", "7": null}. A null dimensions map
        // gives an empty map.
        dimensions?.forEach { (index, dimension) -> gaExtras[index.toString()] = dimension }
        return gaExtras
    }
}
