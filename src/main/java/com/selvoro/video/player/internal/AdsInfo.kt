/*
 * Turns an IMA Ad into a Serializable record of its id, linearity, skippability, duration, wrapper
 * chain and pod placement. It also carries unit, account, CMS and custom-data strings that the
 * caller supplies. The secondary constructor does the conversion, and its extra strings default to
 * empty when omitted.
 */
package com.selvoro.video.player.internal

import com.google.ads.interactivemedia.v3.api.Ad

import java.io.Serializable

internal data class AdsInfo(
    val id: String,
    val isLinear: Boolean,
    val position: String,
    val isSkippable: Boolean,
    val duration: Int,
    val timeOffset: Int?,
    val unit: String,
    val accountId: String,
    val cmsId: String,
    val customData: String,
    val description: String?,
    val adSystem: String?,
    val adWrapperCreativeIds: List<String>?,
    val adWrapperIds: List<String>?,
    val adWrapperSystems: List<String>?,
    val adPosition: Int,
    val creativeId: String?,
    val adBreakMaxDuration: Double,
    val adBreakIndex: Int
): Serializable {
    /**
     * Durations are truncated by toInt, so a 15.9 duration becomes 15. The wrapper arrays are
     * copied into Lists, and a null array stays null. timeOffset is also null when the pod info is
     * missing.
     */
    constructor(
        ad: Ad,
        unit: String = "",
        accountId: String = "",
        cmsId: String = "",
        customData: String = ""
    ): this(
        id = ad.adId,
        isLinear = ad.isLinear,
        position = ad.getAdPosition(),
        isSkippable = ad.isSkippable,
        duration = ad.duration.toInt(),
        timeOffset = ad.adPodInfo?.timeOffset?.toInt(),
        unit = unit,
        accountId = accountId,
        cmsId = cmsId,
        customData = customData,
        description = ad.description,
        adSystem = ad.adSystem,
        adWrapperCreativeIds = ad.adWrapperCreativeIds?.toList(),
        adWrapperIds = ad.adWrapperIds?.toList(),
        adWrapperSystems = ad.adWrapperSystems?.toList(),
        adPosition = ad.adPodInfo.adPosition,
        creativeId = ad.creativeId,
        adBreakMaxDuration = ad.adPodInfo.maxDuration,
        adBreakIndex = ad.adPodInfo.podIndex
    )
}
