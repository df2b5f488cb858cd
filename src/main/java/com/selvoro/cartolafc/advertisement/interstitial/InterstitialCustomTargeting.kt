/*
 * Builds the key-value targeting map for an interstitial ad request. The map holds the advertising
 * ID when available, a fixed set of page values and the user's glb_id. It returns the result as a
 * new HashMap.
 */
package com.selvoro.cartolafc.advertisement.interstitial

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException

class InterstitialCustomTargeting(
    private val auth: Auth,
    private val advertisementRepository: AdvertisementRepository
) {

    fun build(): HashMap<String, String> {
        val customTargeting: MutableMap<String, String> = mutableMapOf()
        addKuIdToMapIfAvailable(customTargeting)
        var glbId = ""
        // A NotLoggedException is swallowed so the map still builds without a signed-in user,
        // keeping the initial glbId.
        try {
            glbId = auth.glbId
        } catch (notLoggedException: NotLoggedException) {}
        // Defaults go in after kuid and use different keys, so kuid is never overwritten.
        addDefaultValuesToMap(customTargeting, glbId)
        return mapMutableMapToHashMap(customTargeting)
    }

    private fun mapMutableMapToHashMap(values: Map<String, String>): HashMap<String, String> {
        // Copies the entries into a fresh HashMap, separate from the map used while building.
        return values.toMap(HashMap()) as HashMap<String, String>
    }

    private fun addKuIdToMapIfAvailable(values: MutableMap<String, String>) {
        val kuid = advertisementRepository.getAdvertisementId()
        // When no advertising ID is available, the kuid key is left out rather than set to a
        // placeholder.
        kuid?.let {
            values.put("kuid", it)
        }
    }

    private fun addDefaultValuesToMap(values: MutableMap<String, String>, glbId: String) {
        values.put("tvg_pgName", "index")
        values.put("tvg_pgTipo", "Home")
        values.put("tvg_pgStr", "sportsportal/fantasy fc")
        values.put("tvg_url", "sportsportal.example/fantasy-fc/")
        values.put("tvg_fold", "BTF")
        values.put("tvg_pos", "HOME1_M")
        values.put("ambient", "app")
        values.put("tvg_cma", "sportsportal/fantasy fc")
        values.put("glb_id", glbId)
        values.put("glb_tipo", "logado")
    }

}
