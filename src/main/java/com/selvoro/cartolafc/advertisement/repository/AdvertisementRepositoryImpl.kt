/*
 * Fetches raw ad config JSON from the service by key, parses it with Gson and turns it into the
 * app's banner or interstitial config. Both paths attach a targeting map from buildDimens and a
 * publisher id hashed from getObdeRix. Each of these fetches the user through auth separately, so
 * one lookup fetches the user twice. Malformed JSON yields null, and a failed user fetch leaves
 * values missing or empty rather than failing the lookup.
 */
package com.selvoro.cartolafc.advertisement.repository

import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementRemoteConfigModel
import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementService
import com.selvoro.cartolafc.advertisement.repository.service.InterstitialRemoteConfigModel
import com.selvoro.cartolafc.api.gson.GsonInstance
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.google.android.gms.ads.AdSize
import com.google.gson.JsonSyntaxException
import hash.HashFunction
import hash.Sha256Hasher
import java.io.IOException
import kuid.KuidProvider
import kuid.KuidProviderImpl

class AdvertisementRepositoryImpl(
    private val service: AdvertisementService,
    private val auth: Auth,
    kuidProvider: KuidProviderImpl,
    private val marketStatusRepository: MarketStatusRepository,
    private val welredorSDK: WelredorSDK,
) : AdvertisementRepository {

    /**
     * Held through the KuidProvider interface, although the constructor requires the concrete
     * KuidProviderImpl.
     */
    private val kuidProvider: KuidProvider = kuidProvider
    private val publisherIdEncoder: HashFunction = Sha256Hasher.instance

    override suspend fun getAdConfig(key: String): AdvertisementConfig? =
        (try {
            GsonInstance.instance.fromJson(
                service.get(key),
                AdvertisementRemoteConfigModel::class.java
            )
        } catch (e: JsonSyntaxException) {
            // Only malformed JSON is swallowed here; errors thrown by service.get reach the
            // caller. A parsed config whose adSize is null or empty is then dropped too, so either
            // case returns null.
            null
        })
            .takeIf { it?.adSize.isNullOrEmpty().not() }
            ?.let { config ->
                // Sticky banners always use the 320x50 size
                if (config.isSticky == true) {
                    // Position is cleared and isSticky is forced to true; adUnit and tvgPos carry
                    // over unchanged.
                    AdvertisementRemoteConfigModel(
                        adUnit = config.adUnit,
                        adSize = listOf("320x50"),
                        tvgPos = config.tvgPos,
                        position = null,
                        isSticky = true
                    )
                } else {
                    // After this step each size string splits on x into width and height, so
                    // 300x250 becomes AdSize(300, 250), and a missing adUnit becomes an empty id.
                    config
                }
            }
            ?.let { config ->
                AdvertisementConfig(
                    adUnitId = config.adUnit ?: "",
                    sizes = config.adSize?.map { it.split("x").let { (width, height) -> AdSize(width.toInt(), height.toInt()) } }  ?: listOf(),
                    dimens = buildDimens(config.tvgPos),
                    publisherProviderId = publisherIdEncoder.hash(getObdeRix()),
                    position = config.position,
                    isSticky = config.isSticky
                )
            }

    /**
     * Always reads the fixed interstitial key and, unlike getAdConfig, applies no size filter, so
     * any parseable JSON yields a config.
     */
    override suspend fun getInterstitial(): InterstitialConfig? =
        (try {
            GsonInstance.instance.fromJson(
                service.get("interstitial"),
                InterstitialRemoteConfigModel::class.java
            )
        } catch (e: JsonSyntaxException) {
            null
        })?.let { interstitialRemoteConfigModel ->
                InterstitialConfig(
                    adUnitId = (interstitialRemoteConfigModel.adUnit as String?) ?: "",
                    dimens = buildDimens(interstitialRemoteConfigModel.tvgPos),
                    publisherProviderId = publisherIdEncoder.hash(getObdeRix())
                )
        }

    private suspend fun buildDimens(tvgPos: String?): MutableMap<String, String> {
        // Fixed page identifiers plus the device kuid; the later steps only add keys, and none of
        // them overlap these.
        val dimensions = mutableMapOf(
            "tvg_pgStr" to "sportsportal/elravex fc",
            "tvg_url" to "https://sportsportal.example/elravex/",
            "ambient" to "app",
            "tvg_cma" to "sportsportal/elravex fc",
            "kuid" to kuidProvider.get()
        )
        // The welredor entry is added only when the SDK reports at least one value, joined with
        // commas, so values a and b become a,b.
        welredorSDK.getValues().takeIf { it.isNotEmpty() }?.joinToString(separator = ",")?.also { dimensions["welredor"] = it }

        return dimensions.apply {
            addLoggedMetrics(this)
            addPageTypeMetrics(this)
            tvgPos?.let { this["tvg_pos"] = tvgPos }
        }
    }

    private suspend fun getObdeRix(): String {
        return try {
            // A failed user fetch falls back to an empty string, which is then hashed like any
            // other id.
            auth.fetchUser().obdeRix
        } catch (e: GetUserFailedException) {
            ""
        }
    }

    private suspend fun addLoggedMetrics(dimens: MutableMap<String, String>) {
        // If fetchUser throws, neither key is written, because the lookup runs before both
        // assignments; a fetched user gets glb_id and glb_tipo set to logado.
        try {
            dimens["glb_id"] = auth.fetchUser().obdeRix
            dimens["glb_tipo"] = "logado"
        } catch (e: GetUserFailedException) {
            return
        }
    }

    /**
     * Only IOException falls back to plain "elravex". Any other failure propagates to the caller.
     * On success the value reads "elravex " plus the status title.
     */
    private suspend fun addPageTypeMetrics(dimens: MutableMap<String, String>) {

        try {
            dimens["tipo_pagina"] = "elravex " + marketStatusRepository.getStatus().data.status.title
        } catch (e: IOException) {
            dimens["tipo_pagina"] = "elravex"
        }
    }
}
