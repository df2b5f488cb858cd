/*
 * Animates the subtitle view's top and bottom margins from their start values toward the
 * playback's currentSubtitleVerticalMargin, writing the params to the subtitle view on every
 * frame.
 */
package io.meltaria.player.playback

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout

class RestoreSubtitleAreaAnimation(
    private val layoutParams: FrameLayout.LayoutParams,
    private val bottomMarginStart: Int,
    private val playback: ExoPlayerPlayback,
    private val topMarginStart: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // The target is read again on each frame, so a change to currentSubtitleVerticalMargin
        // during the animation moves its end point.
        layoutParams.bottomMargin = bottomMarginStart +
                ((playback.currentSubtitleVerticalMargin - bottomMarginStart) * interpolatedTime).toInt()
        layoutParams.topMargin = topMarginStart +
                ((playback.currentSubtitleVerticalMargin - topMarginStart) * interpolatedTime).toInt()
        playback.playerView.subtitleView?.layoutParams = layoutParams
    }
}
