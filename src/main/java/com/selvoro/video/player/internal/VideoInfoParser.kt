package com.selvoro.video.player.internal

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalOption
import io.meltaria.player.base.Options

/**
 * Reads and writes the player's own entries in the options: the video described by the
 * InternalOption video keys (offline playback carries its metadata there), the activity that holds
 * the player, and the background and picture-in-picture switches.
 */
internal object VideoInfoParser {

    /**
     * Throws MissingVideoInfoException when the options carry no Int video id.
     */
    fun parse(options: Options): VideoInfo2 {
        val videoId = options[InternalOption.VIDEO_ID.value] as? Int ?: throw MissingVideoInfoException()
        val metadata = options[PlayerOption.METADATA.value] as? Map<*, *>
        return VideoInfo2(
            videoId = videoId,
            title = metadata?.get(PlayerOption.MetadataOption.TITLE.value) as? String ?: "",
            kind = options[InternalOption.VIDEO_KIND.value] as? String ?: "",
            program = metadata?.get(PlayerOption.MetadataOption.SECONDARY_TEXT.value) as? String ?: "",
            channel = options[InternalOption.VIDEO_CHANNEL.value] as? String ?: "",
            category = options[InternalOption.VIDEO_CATEGORY.value] as? String ?: "",
            createdAt = options[InternalOption.VIDEO_CREATED_AT_DATE.value] as? String ?: "",
            exhibitedAt = options[InternalOption.VIDEO_EXHIBITED_AT_DATE.value] as? String ?: "",
            programId = options[InternalOption.VIDEO_PROGRAM_ID.value] as? Int ?: Int.MIN_VALUE,
            channelId = options[InternalOption.VIDEO_CHANNEL_ID.value] as? Int ?: Int.MIN_VALUE,
            duration = options[InternalOption.VIDEO_DURATION.value] as? Int ?: Int.MIN_VALUE,
            serviceId = options[InternalOption.VIDEO_SERVICE_ID.value] as? Int,
            subscriberOnly = options[InternalOption.VIDEO_IS_SUBSCRIBER_ONLY.value] as? Boolean ?: false,
            archived = options[InternalOption.VIDEO_IS_ARCHIVED.value] as? Boolean ?: false,
        )
    }

    /** The sources to fall back on that the options carry (InternalOption.FALLBACK_RESOURCES); none when absent. */
    fun fallbackResources(options: Options): List<Resource> =
        (options[InternalOption.FALLBACK_RESOURCES.value] as? List<*>)?.filterIsInstance<Resource>() ?: emptyList()

    fun setActivityClass(options: Options, activityClass: Class<*>?) {
        options[InternalOption.CURRENT_ACTIVITY_CLASS.value] = activityClass
    }

    /** The option may be given as a Boolean or as the text "true". */
    fun isDisableBackgroundPlayback(options: Options) =
        options[PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value]?.toString()?.toBoolean() ?: false

    fun setDisableBackgroundPlayback(options: Options, disable: Boolean) {
        options[PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value] = disable
    }

    fun isDisablePictureInPictureMode(options: Options) =
        options[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value]?.toString()?.toBoolean() ?: false

    fun setDisablePictureInPictureMode(options: Options, disable: Boolean) {
        options[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] = disable
    }
}
