/*
 * Adds press feedback and click detection to a button: a press shrinks it to 95% scale, and a
 * release or cancel scales it back to 1. Clicks are fired only from the scale-up listener, never
 * by the base touch handling. The fields isScalingDown, pendingReset and pendingClick are shared
 * between onTouchEvent and the two listeners. An early release is held back until the 35 ms press
 * animation ends, so the button always shrinks fully before it grows back and clicks.
 */
package com.selvoro.cartolafc.coreview.view.button

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import app.interpolator.AnimationInterpolator

open class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(context, attrs, defStyle) {

    /**
     * Set from the press animation's start to its end; a release during that time defers the
     * scale-up through pendingReset.
     */
    @JvmField
    var isScalingDown = false
    @JvmField
    var pendingReset = false
    /**
     * Set only by a release that lands inside the button; the scale-up listener clears it when it
     * reads it.
     */
    @JvmField
    var pendingClick = false
    /**
     * Zero means the size has not been read yet; the first in-bounds release fills it from width,
     * and later releases reuse that value.
     */
    @JvmField
    var cachedWidth = 0
    @JvmField
    var cachedHeight = 0

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    /**
     * Returns true for every event, even when disabled or null, and never calls super, so the
     * view's own press and click handling does not run.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    animate().scaleX(0.95f)
                        .scaleY(0.95f)
                        .setInterpolator(AnimationInterpolator())
                        .setDuration(35)
                        .setListener(scaleDownListener)
                }
                // Both kinds of release take the same path: check the bounds, then reset the scale
                // now or mark it pending.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> {
                    val eventX = event!!.x
                    val eventY = event.y

                    // The bounds are inclusive, so with a 200×80 button a release at x=200 clicks
                    // and x=210 does not.
                    if (eventX < 0 || eventY < 0) {
                        // Outside
                    } else {
                        if (cachedWidth <= 0) {
                            cachedWidth = width
                        }
                        if (cachedHeight <= 0) {
                            cachedHeight = height
                        }
                        // Check whether the touch is outside on the X or Y axis
                        if (eventX > cachedWidth || eventY > cachedHeight) {
                            // Outside
                        } else {
                            pendingClick = true
                        }
                    }

                    // Starting the scale-up in the middle of the shrink would cut the press short,
                    // so the reset waits for the shrink to end.
                    if (!isScalingDown) {
                        resetScale()
                    } else {
                        pendingReset = true
                    }
                }
                // A cancel restores the scale but never sets pendingClick, so no click follows.
                MotionEvent.ACTION_CANCEL -> {
                    if (!isScalingDown) {
                        resetScale()
                    } else {
                        pendingReset = true
                    }
                }
            }
        }
        return true
    }

    /**
     * Called on release or cancel, or by the press listener when a reset is pending; its listener
     * is where the click is fired.
     */
    fun resetScale() {
        animate().scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AnimationInterpolator())
            .setDuration(35)
            .setListener(scaleUpListener)
    }

    // Marks the press animation as running and resets the scale afterwards if release came early
    private val scaleDownListener: Animator.AnimatorListener
        get() = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                isScalingDown = false
                if (pendingReset) {
                    resetScale()
                }
                // Cleared after the check so that a deferred reset runs only once per press.
                pendingReset = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                isScalingDown = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

    // Fires the pending click once the button starts scaling back up
    private val scaleUpListener: Animator.AnimatorListener
        get() = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                if (pendingClick) {
                    performClick()
                }
                // Cleared whether or not a click fired, so one scale-up gives at most one click.
                pendingClick = false
            }
        }
}
