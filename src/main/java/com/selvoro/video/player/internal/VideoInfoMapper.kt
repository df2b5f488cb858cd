/*
 * Converts SDK VideoInfo data into the player's VideoInfo2 model and parses quality and
 * player-type strings. Both public mapping functions go through mapMetadata. toContent also passes
 * the resource list: its first item feeds the top-level resource, DRM and thumbnail fields, and
 * the rest become restOfResources. Metadata-only mapping leaves every resource-based field null or
 * false. Cue points are filtered before conversion, and languages become a map from language to
 * representation values.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.plugin.container.Cuepoint
import com.selvoro.video.sdk.model.VideoInfo
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

internal fun toContent(videoInfo: VideoInfo) = mapMetadata(
    videoInfo.metadata,
    videoInfo.resources
)

internal fun toContentFromMetadata(metadata: VideoInfo.Metadata) = mapMetadata(metadata)

private fun mapMetadata(metadata: VideoInfo.Metadata, resources: List<VideoInfo.Resource> = emptyList()): VideoInfo2 {
    val firstResource = resources.firstOrNull()
    // Filtering by identity drops only the first element itself, so an equal copy of it elsewhere
    // in the list stays in the rest. With no resources, both the first item and the rest are
    // empty.
    val restOfResourcesList = resources.filter { it !== firstResource }

    // A missing duration maps to 0, and missing adult, subscriber and archive flags map to false.
    // Protection is "widevine" only when the first resource has DRM enabled; otherwise it is null.
    return VideoInfo2(id = metadata.id.toInt(),
        title = metadata.title,
        kind = metadata.kind,
        program = metadata.program,
        channel = metadata.channel,
        category = metadata.category,
        createdAt = metadata.createdAt,
        exhibitedAt = metadata.exhibitedAt,
        cuePoints = mapCuePoints(metadata.cuePoints),
        languages = mapLanguages(metadata.languages),
        programId = metadata.programId.toInt(),
        channelId = metadata.channelId.toInt(),
        duration = metadata.duration?.toInt() ?: 0,
        serviceId = metadata.serviceId?.toInt(),
        useAgents = firstResource?.transmissionId?.toInt(),
        type = metadata.type.value,
        adUserMedium = firstResource?.affiliateCode,
        isAdult = metadata.isAdult ?: false,
        isSubscriberOnly = metadata.isSubscriberOnly ?: false,
        isArchived = metadata.isArchived ?: false,
        protection = if (firstResource?.hasDrmProtectionEnabled == true) "widevine" else null,
        contentProtectionServer = firstResource?.contentProtectionServer,
        signServer = firstResource?.signal,
        thumbPreviewUrl = firstResource?.thumbsPreviewBaseUrl,
        thumbUrl = firstResource?.thumbsUrl,
        useDrm = firstResource?.hasDrmProtectionEnabled ?: false,
        resource = firstResource?.mapResource(),
        adAccountId = metadata.adAccountId,
        adCmsId = metadata.adCmsId,
        adUnit = metadata.adUnit,
        adExtra = metadata.adCustomData,
        restOfResources = restOfResourcesList.map { it.mapResource() },
        contentRatingCriteria = metadata.contentRatingCriteria,
        contentRating = metadata.contentRating,
        selfRated = metadata.selfRated,
        urlForConsumption = metadata.urlForConsumption,
        verifyContentRating = metadata.verifyContentRating)
}

/**
 * Copies only these eight fields; the DRM, thumbnail and affiliate data of each resource is read
 * separately in mapMetadata.
 */
private fun VideoInfo.Resource.mapResource() = Resource(
    url = this.url,
    cdn = this.cdn,
    pop = this.pop,
    expirationTime = this.expirationTime,
    assetKey = this.assetKey,
    token = this.token,
    hasDai = this.hasDai,
    session = this.session
)

private fun mapCuePoints(cuePoints: List<VideoInfo.Metadata.CuePoint>): List<Cuepoint> =
    cuePoints
        .filter { it.isValidCuePoint() }
        .map { it.mapCuePoint() }

/**
 * Cue points with a null or blank type or a null time are dropped, so the fallbacks in mapCuePoint
 * never apply to mapped items.
 */
private fun VideoInfo.Metadata.CuePoint.isValidCuePoint(): Boolean =
    !type.isNullOrBlank() && time != null

private fun VideoInfo.Metadata.CuePoint.mapCuePoint() = Cuepoint(
    type = this.type ?: "",
    title = this.title,
    time = this.time?.toInt() ?: 0
)

/**
 * Matching is exact and case-sensitive, so any other string, such as "LOW", falls back to MAX.
 */
internal fun parseQuality(value: String): Quality = when (value) {
    "low" -> Quality.LOW
    "mid" -> Quality.MID
    "high" -> Quality.HIGH
    else -> Quality.MAX
}

/**
 * Unlike parseQuality there is no fallback: an unknown value throws IllegalArgumentException.
 */
internal fun parsePlayerType(value: String): PlayerType = when (value) {
    "androidtv_hdr" -> PlayerType.ANDROID_TV_HDR
    "androidtv_sdr" -> PlayerType.ANDROID_TV_SDR
    "android_native" -> PlayerType.ANDROID_NATIVE
    "androidtv" -> PlayerType.ANDROID_TV
    else -> throw IllegalArgumentException("PlayerType is invalid")
}

/**
 * associate keeps the last pair per key, so if two entries share a language, the later entry's
 * representations win.
 */
private fun mapLanguages(languages: List<VideoInfo.Metadata.Language>): Map<String, List<String>> =
    languages.associate { it.language to it.representations.map { representation -> representation.value } }
