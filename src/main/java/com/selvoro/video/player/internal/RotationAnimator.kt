/*
 * Springs a view's rotation from a start angle to a target angle with a soft, bouncy spring. Each
 * call creates and starts a new SpringAnimation.
 */
package com.selvoro.video.player.internal

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

internal class RotationAnimator {
    fun animateRotation(
        target: View,
        rotateFrom: Float,
        rotateTo: Float
    ) {
        val animationSpring = SpringForce(rotateTo).apply {
            dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            setStiffness(SpringForce.STIFFNESS_LOW)
        }
        SpringAnimation(target, DynamicAnimation.ROTATION).apply {
            // Without setStartValue the animation would begin from the view's current rotation
            // rather than from rotateFrom.
            setStartValue(rotateFrom)
            spring = animationSpring
        }.start()
    }
}
