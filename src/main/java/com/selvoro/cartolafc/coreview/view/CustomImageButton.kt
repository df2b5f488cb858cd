/*
 * Makes an image view act as a pressable button. Touch down shrinks it to 85% scale, and a release
 * or cancel scales it back to full size. A release inside the view's bounds sets clicked, and the
 * reset animation carries a PendingClickAnimatorListener for this button. The animating and
 * releasePending flags order the two animations: if the finger lifts while the shrink is still
 * running, the reset waits until the shrink ends. onTouchEvent returns true for every event, even
 * when the view is disabled.
 */
package com.selvoro.cartolafc.coreview.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.interpolator.AnimationInterpolator

/**
 * Custom image button with animation effects
 */
class CustomImageButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /** Set when the touch ends on the button; the reset animation then performs the click. */
    @JvmField var clicked: Boolean = false
    /**
     * True from the start to the end of the shrink animation started on touch down.
     */
    private var animating: Boolean = false
    /**
     * Set when a release or cancel arrives during the shrink; the shrink's end callback then
     * starts the reset and clears the flag.
     */
    private var releasePending: Boolean = false
    /**
     * Measured from the view size at each release.
     */
    private var touchAreaWidth: Int = 0
    private var touchAreaHeight: Int = 0
    /**
     * Holds the last resource passed to setBackgroundResource so that callers can read it back.
     */
    var backgroundResource: Int = 0
        private set

    init {
        // Clearing the state list animator stops state-driven animations from combining with the
        // scale animations here.
        @Suppress("DEPRECATION")
        stateListAnimator = null
    }

    /**
     * Returns to full scale over animationDuration (35 ms), and this animation's listener decides
     * whether a click follows.
     */
    fun animateScaleReset() {
        animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(AnimationInterpolator())
                .setDuration(animationDuration.toLong())
                .setListener(PendingClickAnimatorListener(this))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                // Shrinks to 0.85 scale over 35 ms. The listener records when the animation is
                // running so that an early release can be deferred.
                MotionEvent.ACTION_DOWN -> animate()
                        .scaleX(.85f)
                        .scaleY(.85f)
                        .setInterpolator(AnimationInterpolator())
                        .setDuration(animationDuration.toLong())
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {
                                animating = true
                            }
                            override fun onAnimationEnd(animation: Animator) {
                                animating = false
                                // The reset is started here only if a release or cancel came in
                                // while the shrink was still running.
                                if (releasePending) {
                                    animateScaleReset()
                                }
                                releasePending = false
                            }
                        })
                // A cancel restores the scale but never sets clicked.
                MotionEvent.ACTION_CANCEL -> {
                    if (!animating) {
                        animateScaleReset()
                    } else {
                        releasePending = true
                    }
                }
                MotionEvent.ACTION_BUTTON_RELEASE, MotionEvent.ACTION_UP -> {
                    val x = event.x
                    val y = event.y

                    // A release counts as inside when 0 <= x <= width and 0 <= y <= height. For
                    // example, on a 100x40 view, (50, 20) sets clicked, while (120, 20) does not,
                    // because the width of 100 is less than 120.
                    if (!(x < 0 || y < 0)) {
                        touchAreaWidth = this.width
                        touchAreaHeight = this.height

                        if (!(touchAreaWidth < x) && !(touchAreaHeight < y)) {
                            clicked = true
                        }
                    }

                    // If the shrink is still running, the reset is deferred to that animation's
                    // end callback.
                    if (!animating) {
                        animateScaleReset()
                    } else {
                        releasePending = true
                    }
                }
            }
        }
        // The event is consumed even when the view is disabled or the action is not handled above.
        return true
    }

    override fun setBackgroundResource(backgroundResource: Int) {
        super.setBackgroundResource(backgroundResource)
        this.backgroundResource = backgroundResource
    }

    companion object {
        /**
         * Duration in milliseconds, used by both the shrink and the reset animations.
         */
        private const val animationDuration = 35
    }
}
