/*
 * Holds the string keys for building GA4 analytics payloads, along with a schema version constant.
 * GA4 names the top-level payload fields, GA4UserProperties names user properties, and GA4Params
 * names both event parameters and event names. Each enum constant carries its wire key in value,
 * so the key sent is value, not the constant's name.
 */
package com.selvoro.video.player.plugin.container.ga

import androidx.annotation.Keep

@Keep
internal class GA4Schema {

    companion object {
        /**
         * Being const, this string is inlined into callers at compile time, so changing it means
         * recompiling the code that reads it.
         */
        const val schemaVersion = "15.0"
    }

    @Keep
    internal enum class GA4 constructor(val value: kotlin.String) {
        APP_INSTANCE_ID("app_instance_id"),
        USER_ID("user_id"),
        TIMESTAMP_MICROS("timestamp_micros"),
        USER_PROPERTIES("user_properties"),
        EVENTS("events"),
        EVENT_NAME("name"),
        EVENT_PARAMS("params")
    }

    @Keep
    internal enum class GA4UserProperties constructor(val value: kotlin.String) {

        /**
         * The keys "consumption_environment" and "platform" also appear in GA4Params, as
         * AMBIENT_NAME and PLATFORM_NAME, so the same key is defined in two enums.
         */
        AMBIENT("consumption_environment"),
        PLATFORM("platform"),
        PLATFORM_MANUFACTURER("tv_maker"),
        PLATFORM_MODEL("tv_model"),
    }

    @Keep
    internal enum class GA4Params constructor(val value: kotlin.String) {
        /**
         * The value strings are external keys and stay exactly as written, even where they don't
         * match the constant name, for example SUBSCRIBER_ONLY maps to "video_fechado_aberto".
         */
        ARCHIVED("video_grade_acervo"),
        SUBSCRIBER_ONLY("video_fechado_aberto"),

        VIDEO_ID("video_id"),
        CHANNEL("video_channel"),
        PROGRAM("video_program"),
        EPISODE_NAME("video_episode"),
        DOMAIN("video_domain"),
        KIND("video_type"),
        CATEGORY("video_category"),
        LENGTH_RANGE("video_length_bucket"),
        GSAT_OP("video_operator_gsat"),
        CHANNEL_ID("video_channel_id"),
        PROGRAM_ID("video_program_id"),
        KEEP_WATCHING("video_keep_watching"),
        AD_LOAD_ERROR("video_ad_error"),
        EXHIBITED_AT("video_air_date_tv"),
        CREATED_AT("video_date_created"),
        LENGTH("video_length_ms"),
        AUTO_PLAY("video_autoplay"),
        QUALITY("video_quality"),
        PLAYER_VERSION("video_player_version"),
        SCHEMA_VERSION("video_tracking_version"),
        AFFILIATE_CODE("video_place"),
        SERVICE_ID("video_service_id"),
        CONNECTIVITY("video_playback"),
        DVR("video_dvr"),
        SUBTITLE("video_subtitle"),
        AUDIO("video_audio"),
        EPG_PROGRAM_ID("video_epg_program_id"),
        EPG_PROGRAM("video_epg_program"),
        EPG_CHANNEL_ID("video_epg_channel_id"),
        EPG_CHANNEL("video_epg_channel"),
        VIDEO_SESSION_ID("video_session_id"),
        AUDIO_ROLE("video_audio_type"),
        SUBTITLE_ROLE("video_subtitle_type"),

        // Playback events
        VIDEO_START("video_start"),
        /**
         * Event names share this enum with parameter keys and are set apart only by the grouping
         * comments. Every value in this enum is distinct.
         */
        VIDEO_PLAYTIME("video_playtime"),
        VIDEO_COMPLETE("video_complete"),
        /**
         * The bucket constants step through the percentages 10, 25, 50, 75, 90 and 100.
         */
        VIDEO_BUCKET10("video_bucket_10"),
        VIDEO_BUCKET25("video_bucket_25"),
        VIDEO_BUCKET50("video_bucket_50"),
        VIDEO_BUCKET75("video_bucket_75"),
        VIDEO_BUCKET90("video_bucket_90"),
        VIDEO_BUCKET100("video_bucket_100"),
        VIDEO_SEEK("video_seek"),
        VIDEO_LOAD("video_buffer"),
        VIDEO_LOADTIME("video_buffer_time"),

        // Plugins
        VIDEO_SKIP_RECAP_DISPLAYED("video_summary_skip_show"),
        VIDEO_SKIP_RECAP_CLICKED("video_summary_skip_click"),
        VIDEO_SKIP_INTRO_DISPLAYED("video_open_skip_show"),
        VIDEO_SKIP_INTRO_CLICKED("video_open_skip_click"),
        QUICK_SEEK_TAPPED("video_quick_seek"),
        START_OVER_CLICKED("video_start_over"),
        RECAP_AUTO_SKIP("video_autoskip"),

        //GA4 fields
        EVENT_CATEGORY("event_category"),
        EVENT_ACTION("event_action"),
        EVENT_LABEL("event_label"),


        // Ambient parameter
        AMBIENT_NAME("consumption_environment"), // Param

        // Platform parameter
        PLATFORM_NAME("platform"), // Param


    }
}
