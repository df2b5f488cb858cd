/*
 * Holds the keys of the Measurement Protocol hits that GAPlugin builds, as three enums, each
 * giving through id the exact key to send. Custom dimensions get their "cd" key built from the
 * index, while custom metrics keep the bare index.
 */
package com.selvoro.video.player.plugin.container.ga

/**
 * Keys of the GA (Measurement Protocol) hits GAPlugin sends: custom dimensions by their "cd"
 * index, custom metrics by their index, and the protocol's own parameters.
 */
internal class GASchema {

    /**
     * The index is not kept as a property and only builds id, so CHANNEL(7) gives "cd7".
     */
    internal enum class GACustomDimensionIds(index: Int) {
        /**
         * The indexes run from 1 to 39 in declaration order, with none skipped or repeated.
         */
        AMBIENT(1), PLATFORM(2), PLATFORM_MANUFACTURER(3), ARCHIVED(4), SUBSCRIBER_ONLY(5), VIDEO_ID(6),
        CHANNEL(7), PROGRAM(8), EPISODE_NAME(9), DOMAIN(10), KIND(11), CATEGORY(12), LENGTH_RANGE(13),
        GSAT_OP(14), PRODUTC_ISP(15), CHANNEL_ID(16), PROGRAM_ID(17), KEEP_WATCHING(18), AD_LOAD_ERROR(19),
        EXHIBITED_AT(20), CREATED_AT(21), LENGTH(22), AUTO_PLAY(23), QUALITY(24), PLAYER_VERSION(25),
        SCHEMA_VERSION(26), AFFILIATE_CODE(27), SERVICE_ID(28), CONNECTIVITY(29), DVR(30), EPG_CHANNEL_ID(31),
        EPG_CHANNEL(32), EPG_PROGRAM_ID(33), EPG_PROGRAM(34), AUDIO(35), AUDIO_ROLE(36), SUBTITLE(37),
        SUBTITLE_ROLE(38), VIDEO_SESSION_ID(39);

        val id = "cd$index"
    }

    /**
     * Here id is the bare metric index, numbered from 1 to 19 in order, with no prefix added.
     */
    internal enum class GACustomMetricIds(val id: Int) {
        VIDEO_START(1), VIDEO_PLAYTIME(2), VIDEO_COMPLETE(3), VIDEO_BUCKET10(4), VIDEO_BUCKET25(5),
        VIDEO_BUCKET50(6), VIDEO_BUCKET75(7), VIDEO_BUCKET90(8), VIDEO_BUCKET100(9), VIDEO_SEEK(10),
        VIDEO_LOAD(11), VIDEO_LOADTIME(12), VIDEO_SKIP_RECAP_DISPLAYED(13), VIDEO_SKIP_RECAP_CLICKED(14),
        VIDEO_SKIP_INTRO_DISPLAYED(15), VIDEO_SKIP_INTRO_CLICKED(16), START_OVER_CLICKED(17),
        QUICK_SEEK_TAPPED(18), RECAP_AUTO_SKIP(19)
    }

    /**
     * Each id is the protocol's own short parameter name, sent as it stands.
     */
    internal enum class GACustomParamIds(val id: String) {
        CLIENT_ID("cid"), EVENT_CATEGORY("ec"), EVENT_ACTION("ea"), EVENT_LABEL("el"), NON_INTERACTION("ni"),
        APP_NAME("an"), APP_ID("aid"), APP_VERSION("av"), CACHE_BUSTER("z")
    }
}
