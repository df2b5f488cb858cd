/*
 * Fills an EventDataBuilder with the fields of one analytics event. These are custom dimensions
 * that describe the video, app and session; numeric metrics taken from the action's tracking flags
 * and the session's counters; and hit-level params such as the client id, the event category,
 * action and label, and a cache buster. Each fill function writes into its receiver and returns
 * it, so calls can be chained. The private put helpers drop blank strings and non-positive
 * numbers, so a missing value leaves its key out. Params get an "&" prefix, while dimensions and
 * metrics use the raw id.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.os.Build

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.plugin.container.ga.GAAction
import com.selvoro.video.player.plugin.container.ga.GASchema.GACustomDimensionIds
import com.selvoro.video.player.plugin.container.ga.GASchema.GACustomMetricIds
import com.selvoro.video.player.plugin.container.ga.GASchema.GACustomParamIds

import java.util.Locale
import java.util.UUID

/**
 * These kinds are folded into the labels "short" and "full"; any other kind passes through
 * lowercased.
 */
private val KIND_ALIASES = hashMapOf(
    "excerpt" to "short",
    "segment" to "short",
    "episode" to "full"
)

/**
 * Lowercases with the default locale, then applies the aliases: "Episode" becomes "full", while
 * "Trailer" stays "trailer".
 */
private fun VideoInfo2.formatVideoKind(): String = kind.run {
    val lowercaseKind = lowercase(Locale.getDefault())
    KIND_ALIASES[lowercaseKind] ?: lowercaseKind
}

/**
 * Skips blank values, so an empty fallback leaves the dimension out rather than sending it empty.
 */
private fun EventDataBuilder.putDimension(key: GACustomDimensionIds, value: String) {
    if (value.isNotBlank()) {
        putString(key.id, value)
    }
}

/**
 * Params carry a leading "&" on the id, unlike dimensions, and blank values are skipped.
 */
private fun EventDataBuilder.putParam(key: GACustomParamIds, value: String) {
    if (value.isNotBlank()) {
        putString("&${key.id}", value)
    }
}

/**
 * Only positive values are written, so a 0 from a disabled tracking flag leaves the metric out.
 */
private fun EventDataBuilder.putMetric(key: GACustomMetricIds, value: Int) {
    if (value > 0) {
        putNumber(key.id, value)
    }
}

/**
 * Unlike putParam, this writes every entry even when the value is blank, with each key prefixed by
 * "&"; a null map adds nothing.
 */
internal fun EventDataBuilder.addParams(params: Map<String, String>?): EventDataBuilder = also {
    params?.forEach {
        putString("&${it.key}", it.value)
    }
}

internal fun EventDataBuilder.fillDimensions(
    context: Context?,
    session: PlaybackMetricsTracker,
    options: io.meltaria.player.base.Options,
    liveProgram: LiveProgram?,
    platformInfo: PlatformInfo
): EventDataBuilder {

    // Without media, nothing is written and the builder is returned as it was.
    val info = session.media
    if (info != null) {

        putDimension(GACustomDimensionIds.AMBIENT, "app")
        putDimension(GACustomDimensionIds.PLATFORM, platformInfo.platformName)
        // The manufacturer is sent only when AppInfoUtils.isNeverEnabled() returns true; otherwise
        // the empty value makes putDimension skip it.
        putDimension(GACustomDimensionIds.PLATFORM_MANUFACTURER, if (
                AppInfoUtils.isNeverEnabled()) { Build.MANUFACTURER } else { "" }
        )

        putDimension(GACustomDimensionIds.ARCHIVED, (if (info.archived) "acervo" else "grade"))
        putDimension(GACustomDimensionIds.SUBSCRIBER_ONLY, (if (info.subscriberOnly) "fechado" else "aberto"))

        putDimension(GACustomDimensionIds.VIDEO_ID, info.videoId.toString())
        putDimension(GACustomDimensionIds.CHANNEL, info.channel)
        putDimension(GACustomDimensionIds.PROGRAM, info.program)
        putDimension(GACustomDimensionIds.EPISODE_NAME, info.title)

        // Joins the package name and the platform domain, so "com.app" and "tv" give "com.app_tv";
        // without a context the value is "undefined".
        putDimension(
            GACustomDimensionIds.DOMAIN, context?.packageName?.let {
            "${it}_${platformInfo.domain}"
        } ?: "undefined")

        putDimension(GACustomDimensionIds.KIND, info.formatVideoKind())
        putDimension(GACustomDimensionIds.CATEGORY, info.category.lowercase(Locale.getDefault()))
        // Length range is set only for non-live media; for live media the empty string leaves the
        // dimension out.
        putDimension(GACustomDimensionIds.LENGTH_RANGE, (if (!info.isLive) info.duration.lengthRange() else ""))
        putDimension(GACustomDimensionIds.GSAT_OP, options[PlayerOption.PAY_TV_SERVICE_PROVIDER.value]?.toString()?.lowercase(Locale.getDefault()) ?: "")

        putDimension(GACustomDimensionIds.PRODUTC_ISP, session.info?.product ?: "undefined")
        putDimension(GACustomDimensionIds.CHANNEL_ID, info.channelId.toString())
        putDimension(GACustomDimensionIds.PROGRAM_ID, info.programId.toString())
        putDimension(GACustomDimensionIds.KEEP_WATCHING, session.isStartAtOffset.toString())
        // This dimension is written here as the constant "false".
        putDimension(GACustomDimensionIds.AD_LOAD_ERROR, false.toString())

        putDimension(GACustomDimensionIds.EXHIBITED_AT, info.exhibitedAt)
        putDimension(GACustomDimensionIds.CREATED_AT, info.createdAt)
        // Divides duration by 1000, so 125000 becomes "125".
        putDimension(GACustomDimensionIds.LENGTH, (info.duration / 1000).toString())
        putDimension(GACustomDimensionIds.AUTO_PLAY, (true.toString()))
        putDimension(GACustomDimensionIds.QUALITY, (options[PlayerOption.VIDEO_QUALITY.value]?.toString()?.lowercase(Locale.getDefault()) ?: ""))

        putDimension(GACustomDimensionIds.PLAYER_VERSION, "43.0.0")
        putDimension(GACustomDimensionIds.SCHEMA_VERSION, "15.0")
        putDimension(GACustomDimensionIds.AFFILIATE_CODE, (info.affiliate ?: "undefined"))
        putDimension(GACustomDimensionIds.SERVICE_ID, (info.serviceId?.toString() ?: ""))

        putDimension(GACustomDimensionIds.CONNECTIVITY, (if (session.isOffline) "offline" else "online"))
        putDimension(GACustomDimensionIds.DVR, session.dvrStatus)

        putDimension(GACustomDimensionIds.EPG_CHANNEL_ID, (liveProgram?.channelId?.toString() ?: ""))
        putDimension(GACustomDimensionIds.EPG_CHANNEL, (liveProgram?.channel ?: ""))
        putDimension(GACustomDimensionIds.EPG_PROGRAM_ID, (liveProgram?.programId?.toString() ?: ""))
        putDimension(GACustomDimensionIds.EPG_PROGRAM, (liveProgram?.program ?: ""))

        putDimension(GACustomDimensionIds.AUDIO, session.container.playback?.selectedAudio?.language ?: "")
        putDimension(GACustomDimensionIds.AUDIO_ROLE, session.container.playback?.selectedAudio?.role ?: "")
        putDimension(GACustomDimensionIds.SUBTITLE, session.container.playback?.selectedSubtitle?.language ?: "")
        putDimension(GACustomDimensionIds.SUBTITLE_ROLE, session.container.playback?.selectedSubtitle?.role ?: "")

        // When no metrics session is stored, a new random UUID is used; it is not saved back, so
        // it differs on each call.
        val metricsSessionUuid = session.container.sharedData.metricsSession?.id
            ?: UUID.randomUUID().toString()
        putDimension(GACustomDimensionIds.VIDEO_SESSION_ID, metricsSessionUuid)
    }
    return this
}

/**
 * Each metric is gated by a flag on the action, and a false flag yields 0, which putMetric drops.
 * Completion, bucket, seek and skip metrics are sent only for non-live media, and missing media
 * counts as non-live.
 */
internal fun EventDataBuilder.fillMetrics(
    action: GAAction,
    session: PlaybackMetricsTracker
): EventDataBuilder {
    val info = session.media
    val isLive = info?.isLive ?: false

    putMetric(GACustomMetricIds.VIDEO_START, if (action.trackStart) 1 else 0)
    putMetric(GACustomMetricIds.VIDEO_PLAYTIME, if (action.trackSecondsWatched) session.primaryTimerValue else 0)

    if (!isLive) {
        putMetric(GACustomMetricIds.VIDEO_COMPLETE, if (action.trackComplete) 1 else 0)
        // When calculateBucket is set, tryTrackSlice is called once per threshold, in increasing
        // order from 10 to 100.
        putMetric(GACustomMetricIds.VIDEO_BUCKET10, if (action.calculateBucket) session.tryTrackSlice(10) else 0)
        putMetric(GACustomMetricIds.VIDEO_BUCKET25, if (action.calculateBucket) session.tryTrackSlice(25) else 0)
        putMetric(GACustomMetricIds.VIDEO_BUCKET50, if (action.calculateBucket) session.tryTrackSlice(50) else 0)
        putMetric(GACustomMetricIds.VIDEO_BUCKET75, if (action.calculateBucket) session.tryTrackSlice(75) else 0)
        putMetric(GACustomMetricIds.VIDEO_BUCKET90, if (action.calculateBucket) session.tryTrackSlice(90) else 0)
        putMetric(GACustomMetricIds.VIDEO_BUCKET100, if (action.calculateBucket) session.tryTrackSlice(100) else 0)
        // Seek counts 1 only when the action tracks seeks and the session reports that the seek
        // has ended.
        putMetric(GACustomMetricIds.VIDEO_SEEK, if (action.trackSeek) (if (session.isSeekEnded) 1 else 0) else 0)
        putMetric(GACustomMetricIds.VIDEO_SKIP_RECAP_DISPLAYED, if (action.trackSkipActions) session.skipRecapDisplayedCount else 0)
        putMetric(GACustomMetricIds.VIDEO_SKIP_RECAP_CLICKED, if (action.trackSkipActions) session.skipRecapClickedCount else 0)
        putMetric(GACustomMetricIds.VIDEO_SKIP_INTRO_DISPLAYED, if (action.trackSkipActions) session.skipIntroDisplayedCount else 0)
        putMetric(GACustomMetricIds.VIDEO_SKIP_INTRO_CLICKED, if (action.trackSkipActions) session.skipIntroClickedCount else 0)
    }

    // Load counts 1 only when the ticker value is positive; the load time is the ticker value
    // itself.
    putMetric(GACustomMetricIds.VIDEO_LOAD, if (action.trackLoading) (if (session.tickerValue > 0) 1 else 0) else 0)
    putMetric(GACustomMetricIds.VIDEO_LOADTIME, if (action.trackLoading) session.tickerValue else 0)

    // These counters are sent for every action, whenever they are positive.
    putMetric(GACustomMetricIds.START_OVER_CLICKED, session.startOverClickedCount)
    putMetric(GACustomMetricIds.QUICK_SEEK_TAPPED, session.quickSeekTappedCount)
    putMetric(GACustomMetricIds.RECAP_AUTO_SKIP, session.recapAutoSkipCount)

    return this
}

/**
 * Writes the hit-level params with the "&" prefix. clockFunction is called once, for the cache
 * buster, so a fixed clock gives a fixed value.
 */
internal fun EventDataBuilder.fillParams(
    context: Context?,
    action: GAAction,
    session: PlaybackMetricsTracker,
    options: io.meltaria.player.base.Options,
    clockFunction: () -> Long
): EventDataBuilder {
    putParam(GACustomParamIds.CLIENT_ID, (options[PlayerOption.GA_CLIENT_ID.value]?.toString() ?: ""))
    putParam(GACustomParamIds.EVENT_CATEGORY, "video")
    putParam(GACustomParamIds.EVENT_ACTION, action.formattedName)
    putParam(GACustomParamIds.EVENT_LABEL, session.getGaLabel(action))
    // The Boolean is sent as "true" or "false"; both are non-blank, so this param is always
    // written.
    putParam(GACustomParamIds.NON_INTERACTION, action.nonInteractionEvent.toString())

    putParam(GACustomParamIds.APP_NAME, with(AppInfoUtils) { context.getAppName() })
    // Without a context the app id falls back to "" and is left out.
    putParam(GACustomParamIds.APP_ID, (context?.packageName ?: ""))
    putParam(GACustomParamIds.APP_VERSION, with(AppInfoUtils) { context.getAppVersion() })
    putParam(GACustomParamIds.CACHE_BUSTER, clockFunction().toString())

    return this
}
