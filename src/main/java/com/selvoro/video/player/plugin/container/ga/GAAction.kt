package com.selvoro.video.player.plugin.container.ga

/**
 * The playback moments GAPlugin reports, with the name each is sent under and which measures it
 * carries: START and PLAY carry the loading time, the later moments the seconds watched, the
 * buckets reached and the seek, and the session-ending ones the skip counters.
 */
internal enum class GAAction(
    val formattedName: String,
    val nonInteractionEvent: Boolean = true,
    val trackStart: Boolean = false,
    val trackSecondsWatched: Boolean = false,
    val trackComplete: Boolean = false,
    val calculateBucket: Boolean = false,
    val trackSeek: Boolean = false,
    val trackSkipActions: Boolean = false,
    val trackLoading: Boolean = false
) {
    START("start", nonInteractionEvent = false, trackStart = true, trackLoading = true),
    PLAY("play", nonInteractionEvent = false, trackLoading = true),
    PAUSE("pause", nonInteractionEvent = false, trackSecondsWatched = true, calculateBucket = true, trackSeek = true),
    MILESTONE("milestone", trackSecondsWatched = true, calculateBucket = true, trackSeek = true, trackSkipActions = true),
    END("end", trackSecondsWatched = true, calculateBucket = true, trackSeek = true, trackSkipActions = true),
    COMPLETE(
        "complete", trackSecondsWatched = true, trackComplete = true, calculateBucket = true, trackSeek = true,
        trackSkipActions = true
    );

    /** GA4 event names carry the video prefix, as the GA4 parameters do: "video_start". */
    val formattedNameGA4: String
        get() = "video_$formattedName"
}
