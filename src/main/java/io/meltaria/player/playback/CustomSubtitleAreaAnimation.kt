/*
 * Animates the subtitle view's top and bottom margins in a straight line from their start values
 * to fixed target values, writing the params back to the player's subtitle view on every frame.
 */
package io.meltaria.player.playback

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout

class CustomSubtitleAreaAnimation(
    private val layoutParams: FrameLayout.LayoutParams,
    private val bottomMarginStart: Int,
    private val bottomMargin: Int,
    private val topMarginStart: Int,
    private val topMargin: Int,
    private val playback: ExoPlayerPlayback
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // With start 0, target 100 and interpolatedTime 0.5, the margin becomes 50; toInt drops
        // any fraction.
        layoutParams.bottomMargin = bottomMarginStart +
                ((bottomMargin - bottomMarginStart) * interpolatedTime).toInt()
        layoutParams.topMargin = topMarginStart +
                ((topMargin - topMarginStart) * interpolatedTime).toInt()
        playback.playerView.subtitleView?.layoutParams = layoutParams
    }
}
