/*
 * Builds the JSON payload for one analytics event. The payload holds an app instance id, an
 * optional user id, a timestamp scaled from the time source's playhead, wrapped user properties,
 * and a one-element events array. Values come lazily from nested maps in the player Options and
 * from the session tracker, live program and platform info passed in. The GAAction flags decide
 * which counters are filled. Most fields are written only when they are non-blank or above zero,
 * so missing data drops the key instead of sending an empty or zero value. The options must
 * contain a non-empty app_instance_id, or buildPayload throws.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.os.Build
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.plugin.container.ga.GA4Schema.GA4
import com.selvoro.video.player.plugin.container.ga.GA4Schema.GA4Params
import com.selvoro.video.player.plugin.container.ga.GA4Schema.GA4UserProperties
import com.selvoro.video.player.plugin.container.ga.GAAction
import io.meltaria.player.base.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * timeProvider defaults to a TimeSource2 resolved from DependencyRegistry when the builder is
 * constructed. Callers may pass their own instead.
 */
internal class Ga4EventBuilder(
    private val context: Context?,
    private val action: GAAction,
    private val options: Options,
    private val session: PlaybackMetricsTracker,
    private val liveProgram: LiveProgram?,
    private val platformInfo: PlatformInfo,
    private val timeProvider: TimeSource2 =
        DependencyRegistry.dependencies.getValue(TimeSource2::class).invoke() as TimeSource2,
) {
    /**
     * This is null when the GA4_ENDPOINT_KEYS option is missing or not a map, or when its
     * app_instance_id entry is not a String.
     */
    private val appInstanceId: String? by lazy {
        (options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>)?.get("app_instance_id") as? String
    }

    private val userId: String? by lazy {
        (options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>)?.get("user_id") as? String
    }

    /**
     * Every entry of this map is copied as a string into the event params after all built-in keys.
     */
    private val eventParams: Map<*, *>? by lazy {
        options[PlayerOption.GA4_EVENT_PARAMS.value] as? Map<*, *>
    }

    /**
     * Entries are expected to be maps carrying a "value" key. Entries of any other shape are
     * skipped by putUserProperties.
     */
    private val userProperties: Map<*, *>? by lazy {
        options[PlayerOption.GA4_USER_PROPERTIES.value] as? Map<*, *>
    }

    /**
     * Throws IllegalArgumentException from require when the app instance id is absent or empty,
     * and JSONException from the puts.
     */
    @Throws(JSONException::class)
    fun buildPayload(): JSONObject {
        // Copying the lazy property into a local lets the non-null check after require smart-cast
        // it; a delegated property cannot be smart-cast.
        val appInstanceId = appInstanceId
        require(!appInstanceId.isNullOrEmpty()) {
            "app_instance_id is null or empty"
        }

        // A null user id becomes an empty string, which putNonBlankString then skips, so the key
        // is left out.
        val userIdEmpty = userId.orEmpty()
        // The playhead is scaled by 1000 and sent as a string. For example, 1500 becomes
        // "1500000".
        val timestampMicros = timeProvider.playhead.times(1000).toString()

        return JSONObject().apply {
            put(GA4.APP_INSTANCE_ID.value, appInstanceId)
            putNonBlankString(GA4.USER_ID.value, userIdEmpty)
            put(GA4.TIMESTAMP_MICROS.value, timestampMicros)
            put(GA4.USER_PROPERTIES.value, buildUserProperties())
            put(GA4.EVENTS.value, buildEvents())
        }
    }

    /**
     * There is always exactly one event, carrying the action's GA4 name and the params built
     * below.
     */
    @Throws(JSONException::class)
    private fun buildEvents(): JSONArray {
        return JSONArray().apply {
            put(
                JSONObject().apply {
                    put(GA4.EVENT_NAME.value, action.formattedNameGA4)
                    put(GA4.EVENT_PARAMS.value, buildEventParams())
                },
            )
        }
    }

    /**
     * With no media on the session this returns an empty object, and the payload still carries an
     * event name and user properties.
     */
    private fun buildEventParams(): JSONObject {
        val params = JSONObject()
        val video = session.media ?: return params
        val isLive = session.media?.isLive ?: false

        params.put(GA4Params.ARCHIVED.value, if (video.archived) "acervo" else "grade")
        params.put(GA4Params.SUBSCRIBER_ONLY.value, if (video.subscriberOnly) "fechado" else "aberto")
        params.putNonBlankString(GA4Params.VIDEO_ID.value, video.videoId.toString())
        params.putNonBlankString(GA4Params.CHANNEL.value, video.channel)
        params.putNonBlankString(GA4Params.PROGRAM.value, video.program)
        params.putNonBlankString(GA4Params.EPISODE_NAME.value, video.title)
        // Joins the package name and the platform domain with an underscore, for example "a.b" and
        // "tv" give "a.b_tv". It falls back to "undefined" when no Context was supplied.
        params.putNonBlankString(
            GA4Params.DOMAIN.value,
            context?.packageName?.let { "${it}_${platformInfo.domain}" } ?: "undefined",
        )
        // Maps the kind through videoKindAliases, so "Episode" is sent as "full".
        params.putNonBlankString(GA4Params.KIND.value, video.formattedVideoKind())
        params.putNonBlankString(GA4Params.CATEGORY.value, video.category.lowercase(Locale.getDefault()))
        // The pay-TV provider option is lowercased, and the key is omitted when the option is
        // absent.
        params.putNonBlankString(
            GA4Params.GSAT_OP.value,
            options[PlayerOption.PAY_TV_SERVICE_PROVIDER.value]?.toString()?.lowercase(Locale.getDefault()),
        )
        params.putNonBlankString(GA4Params.CHANNEL_ID.value, video.channelId.toString())
        params.putNonBlankString(GA4Params.PROGRAM_ID.value, video.programId.toString())
        // Always written, as "true" or "false", from whether the session started at an offset.
        params.put(GA4Params.KEEP_WATCHING.value, session.isStartAtOffset.toString())
        params.put(GA4Params.AD_LOAD_ERROR.value, "false")
        params.putNonBlankString(GA4Params.EXHIBITED_AT.value, video.exhibitedAt)
        params.putNonBlankString(GA4Params.CREATED_AT.value, video.createdAt)
        // Integer division truncates. A duration of 125999 is sent as "125".
        params.putNonBlankString(GA4Params.LENGTH.value, (video.duration / 1000).toString())
        params.put(GA4Params.AUTO_PLAY.value, "true")
        params.putNonBlankString(
            GA4Params.QUALITY.value,
            options[PlayerOption.VIDEO_QUALITY.value]?.toString()?.lowercase(Locale.getDefault()),
        )
        params.put(GA4Params.PLAYER_VERSION.value, "43.0.0")
        params.put(GA4Params.SCHEMA_VERSION.value, "15.0")
        // Falls back to "undefined" when the video has no affiliate.
        params.putNonBlankString(GA4Params.AFFILIATE_CODE.value, video.affiliate ?: "undefined")
        params.putNonBlankString(GA4Params.SERVICE_ID.value, video.serviceId?.toString())
        params.put(GA4Params.CONNECTIVITY.value, if (session.isOffline) "offline" else "online")
        // The audio and subtitle fields read the current playback's selected tracks. Each is
        // omitted when nothing is selected or the value is blank.
        params.putNonBlankString(
            GA4Params.AUDIO.value,
            session.container.playback?.selectedAudio?.language,
        )
        params.putNonBlankString(
            GA4Params.AUDIO_ROLE.value,
            session.container.playback?.selectedAudio?.role,
        )
        params.putNonBlankString(
            GA4Params.SUBTITLE.value,
            session.container.playback?.selectedSubtitle?.language,
        )
        params.putNonBlankString(
            GA4Params.SUBTITLE_ROLE.value,
            session.container.playback?.selectedSubtitle?.role,
        )

        // Without a metrics session, each call generates a fresh random UUID, so separate events
        // do not share a session id.
        val metricsSession = session.container.sharedData.metricsSession
        params.putNonBlankString(
            GA4Params.VIDEO_SESSION_ID.value,
            metricsSession?.id ?: UUID.randomUUID().toString(),
        )

        // putPositiveInt drops zero, so when a flag is off the key is absent rather than "0".
        params.putPositiveInt(GA4Params.VIDEO_START.value, if (action.trackStart) 1 else 0)
        params.putPositiveInt(
            GA4Params.VIDEO_PLAYTIME.value,
            if (action.trackSecondsWatched) session.primaryTimerValue else 0,
        )

        // Live media gets the DVR status and the EPG fields from liveProgram. Other media gets the
        // length range, completion, progress buckets, seek and skip counters.
        if (isLive) {
            params.putNonBlankString(GA4Params.DVR.value, session.dvrStatusOrNull)
            params.putNonBlankString(GA4Params.EPG_CHANNEL_ID.value, liveProgram?.channelId?.toString())
            params.putNonBlankString(GA4Params.EPG_PROGRAM.value, liveProgram?.program)
            params.putNonBlankString(GA4Params.EPG_CHANNEL.value, liveProgram?.channel)
            params.putNonBlankString(GA4Params.EPG_PROGRAM_ID.value, liveProgram?.programId?.toString())
        } else {
            params.putNonBlankString(GA4Params.LENGTH_RANGE.value, video.duration.lengthRange())
            params.putPositiveInt(
                GA4Params.VIDEO_COMPLETE.value,
                if (action.trackComplete) 1 else 0,
            )
            // When calculateBucket is set, tryTrackSliceSecond is called once per threshold, in
            // the order 10, 25, 50, 75, 90, 100. Any result of zero or below omits that bucket
            // key.
            params.putPositiveInt(
                GA4Params.VIDEO_BUCKET10.value,
                if (action.calculateBucket) session.tryTrackSliceSecond(10) else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_BUCKET25.value,
                if (action.calculateBucket) session.tryTrackSliceSecond(25) else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_BUCKET50.value,
                if (action.calculateBucket) session.tryTrackSliceSecond(50) else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_BUCKET75.value,
                if (action.calculateBucket) session.tryTrackSliceSecond(75) else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_BUCKET90.value,
                if (action.calculateBucket) session.tryTrackSliceSecond(90) else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_BUCKET100.value,
                if (action.calculateBucket) session.tryTrackSliceSecond(100) else 0,
            )
            // A seek counts only when the action tracks seeks and the session reports that the
            // seek has ended.
            params.putPositiveInt(
                GA4Params.VIDEO_SEEK.value,
                if (action.trackSeek && session.isSeekEnded) 1 else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_SKIP_RECAP_DISPLAYED.value,
                if (action.trackSkipActions) session.skipRecapDisplayedCount else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_SKIP_RECAP_CLICKED.value,
                if (action.trackSkipActions) session.skipRecapClickedCount else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_SKIP_INTRO_DISPLAYED.value,
                if (action.trackSkipActions) session.skipIntroDisplayedCount else 0,
            )
            params.putPositiveInt(
                GA4Params.VIDEO_SKIP_INTRO_CLICKED.value,
                if (action.trackSkipActions) session.skipIntroClickedCount else 0,
            )
        }

        // With loading tracked and a ticker value of 850, VIDEO_LOAD becomes "1" and
        // VIDEO_LOADTIME becomes "850". With a ticker value of 0, both keys are omitted.
        params.putPositiveInt(
            GA4Params.VIDEO_LOAD.value,
            if (action.trackLoading) {
                if (session.tickerValue > 0) 1 else 0
            } else {
                0
            },
        )

        params.putPositiveInt(
            GA4Params.VIDEO_LOADTIME.value,
            if (action.trackLoading) session.tickerValue else 0,
        )

        // These counters are written regardless of the action, and each is omitted when zero.
        params.putPositiveInt(GA4Params.START_OVER_CLICKED.value, session.startOverClickedCount)
        params.putPositiveInt(GA4Params.QUICK_SEEK_TAPPED.value, session.quickSeekTappedCount)
        params.putPositiveInt(GA4Params.RECAP_AUTO_SKIP.value, session.recapAutoSkipCount)

        params.put(GA4Params.EVENT_CATEGORY.value, "video")
        params.putNonBlankString(GA4Params.EVENT_ACTION.value, action.formattedName)
        params.putNonBlankString(GA4Params.EVENT_LABEL.value, session.getGaLabel(action))
        params.putNonBlankString(GA4Params.AMBIENT_NAME.value, "app")
        params.putNonBlankString(GA4Params.PLATFORM_NAME.value, platformInfo.platformName)
        // Custom params go last, so JSONObject.put replaces any built-in key of the same name.
        params.putEventParams()

        return params
    }

    // Maps the video kind to its GA4 alias, falling back to the lowercased kind
    private fun VideoInfo2.formattedVideoKind(): String {
        val videoKind = kind
        // Both the lookup and the fallback use the default locale. For example, "Segment" gives
        // "short" and "Trailer" gives "trailer".
        return videoKindAliases[videoKind.lowercase(Locale.getDefault())]
            ?: videoKind.lowercase(Locale.getDefault())
    }

    /**
     * Every user property is wrapped as an object holding a single "value" entry.
     */
    private fun buildUserProperties(): JSONObject {
        val params = JSONObject()
        params.putValueWrapper(GA4UserProperties.AMBIENT.value, "app")
        params.putValueWrapper(GA4UserProperties.PLATFORM.value, platformInfo.platformName)

        // Manufacturer and model are added only when AppInfoUtils.isNeverEnabled() returns true.
        if (AppInfoUtils.isNeverEnabled()) {
            params.putValueWrapper(GA4UserProperties.PLATFORM_MANUFACTURER.value, Build.MANUFACTURER)
            params.putValueWrapper(GA4UserProperties.PLATFORM_MODEL.value, Build.MODEL)
        }

        // Custom user properties are added after the built-in ones, so a matching key overwrites
        // them.
        params.putUserProperties()
        return params
    }

    /**
     * Keys and values are stringified, so numbers and booleans arrive as strings.
     */
    private fun JSONObject.putEventParams() {
        eventParams?.forEach { (key, value) ->
            put(key.toString(), value.toString())
        }
    }

    /**
     * Rejects null, zero and negative values, and stores the rest as strings, for example 3
     * becomes "3".
     */
    private fun JSONObject.putPositiveInt(key: String, value: Int?) {
        if (value != null && value > 0) put(key, value.toString())
    }

    /**
     * Skips null, empty and whitespace-only values.
     */
    private fun JSONObject.putNonBlankString(key: String, value: String?) {
        if (!value.isNullOrBlank()) put(key, value)
    }

    /**
     * org.json removes a key when put with null, so a null value yields an empty wrapper object.
     */
    private fun JSONObject.putValueWrapper(key: String, value: Any?) {
        put(key, JSONObject().apply { put("value", value) })
    }

    /**
     * Entries whose value is not a map, or whose "value" entry is missing or null, are skipped.
     */
    private fun JSONObject.putUserProperties() {
        userProperties?.forEach { (key, value) ->
            val v = (value as? Map<*, *>)?.get("value") ?: return@forEach
            putValueWrapper(key.toString(), v.toString())
        }
    }

    companion object {
        /**
         * Keys are lowercase because formattedVideoKind lowercases the kind before the lookup.
         */
        private val videoKindAliases = hashMapOf(
            "excerpt" to "short",
            "segment" to "short",
            "episode" to "full",
        )
    }
}
