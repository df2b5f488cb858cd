/*
 * Resolves display and rating details by preferring values set in the player options and falling
 * back to VideoInfo2 fields. It also tests option mime types.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.base.PlayerMimeType
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options

internal fun getTitle(videoInfo: VideoInfo2?, options: Options?): String? {
    // An empty metadata title counts as absent, so a title of "" with a video title of "News"
    // yields "News". Secondary text follows the same rule with program.
    val metadata = options?.get(PlayerOption.METADATA.value) as? Map<String, String>
    return metadata?.get(PlayerOption.MetadataOption.TITLE.value)?.let {
        return@let if (it.isNotEmpty()) it else null
    } ?: videoInfo?.title
}

internal fun getSecondaryText(videoInfo: VideoInfo2?, options: Options?): String? {
    val metadata = options?.get(PlayerOption.METADATA.value) as? Map<String, String>
    return metadata?.get(PlayerOption.MetadataOption.SECONDARY_TEXT.value)?.let {
        return@let if (it.isNotEmpty()) it else null
    } ?: videoInfo?.program
}

internal fun isMimeType(mimeType: String?) : Boolean {
    return mimeType?.contains(PlayerMimeType.VIDEO_ID.value) ?: false
}

/**
 * An explicit poster option wins. Otherwise the host number is videoId % 4 + 1, so id 10 uses host
 * 3, and a null id gives null.
 */
internal fun buildPosterUrl(videoId: Int?, options: Options) = options.get(MeltariaOption.POSTER.value) as String? ?:
        videoId?.let { "https://s0${it % 4 + 1}.video.posters.example/x720/$it.jpg" }

/**
 * Only a non-empty String option counts. Any other value falls back to the VideoInfo2 rating.
 */
internal fun getContentRating(videoInfo: VideoInfo2?, options: Options?) =
        options?.get(InternalOption.VIDEO_CONTENT_RATING.value)?.let {
            return@let if (it is String && it.isNotEmpty())
                it else null
        } ?: videoInfo?.contentRating

/**
 * True when the options' mime type contains any given value. With no arguments the result is
 * false.
 */
internal fun Options.matchesMimeType(vararg mimeTypes: PlayerMimeType) =
        mimeTypes.any { mimeType?.contains(it.value) == true }

internal fun isSelfRated(videoInfo: VideoInfo2?, options: Options?) =
        options?.get(InternalOption.VIDEO_SELF_RATED.value) as? Boolean ?: videoInfo?.selfRated ?: false
