/*
 * Gives the minimum video height for showing subtitles, from a dimension resource through
 * inRoundedPixels.
 */
package io.meltaria.player.playback

import com.selvoro.video.player.R
import io.meltaria.player.extensions.inRoundedPixels

object MinHeightToShowSubtitle : () -> Int {

    override fun invoke() = R.dimen.min_video_height.inRoundedPixels()
}
