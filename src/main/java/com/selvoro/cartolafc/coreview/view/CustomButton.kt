package com.selvoro.cartolafc.coreview.view

import android.animation.Animator
import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.view.animation.FastOutLinearInInterpolator
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Custom button that shrinks and comes back to its size in order to simulate
 * a spring animation.
 */
class CustomButton : AppCompatButton {

    /**
     * Set when the finger lifts while the shrink is still running, so the grow-back waits for the
     * shrink's onAnimationEnd.
     */
    private var shouldAnimateBack = false
    /**
     * A click on release is recorded here and fired only when the grow-back animation starts.
     */
    private var shouldPerformClick = false
    private var isAnimating = false
    private var w: Int = 0
    private var h: Int = 0
    @DrawableRes
    var backgroundResourceId: Int = 0
        private set

    override fun setBackgroundResource(backgroundResource: Int) {
        super.setBackgroundResource(backgroundResource)
        this.backgroundResourceId = backgroundResource
    }

    /**
     * Always returns true so the view keeps getting the rest of the gesture, even when disabled.
     * Clicks never come from the superclass, only from animateBack.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> animate().scaleX(TARGET_SCALE_VALUE)
                        .scaleY(TARGET_SCALE_VALUE)
                        .setInterpolator(FastOutLinearInInterpolator())
                        .setDuration(ANIMATION_DURATION)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                isAnimating = false

                                if (shouldAnimateBack) {
                                    animateBack()
                                }

                                shouldAnimateBack = false
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                                isAnimating = true
                            }
                        })
                MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> {
                    // A release inside the bounds is only marked here; the click fires later, when
                    // the button starts growing back.
                    if (isAClick(event!!.x, event.y)) {
                        shouldPerformClick = true
                    }

                    eventToAnimate()
                }
                MotionEvent.ACTION_CANCEL ->
                    eventToAnimate()
            }
        }

        return true
    }

    /**
     * While the shrink is running, the grow-back is deferred, so the button always reaches the
     * shrunk size before returning.
     */
    private fun eventToAnimate() {
        if (!isAnimating) {
            animateBack()
        } else {
            shouldAnimateBack = true
        }
    }

    /**
     * Verify if given parameters represents an click action
     * In this case we just need to be sure if position was inside of current view's width and height
     * @param positionX current X position
     * @param positionY current Y position
     */
    private fun isAClick(positionX: Float, positionY: Float): Boolean {
        // Coordinates are relative to the view, so a negative value means the finger ended left of
        // or above it.
        if (positionX < 0 || positionY < 0) return false

        // The size is read again on every release. With width 200, x
        // = 200 still counts as inside and x = 201 does not.
        w = width
        h = height

        // We need to verify if it is inside the defined width (w) and height (h)
        return !(w < positionX || h < positionY)
    }

    private fun animateBack() {
        animate().scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(FastOutLinearInInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        // The flag is cleared after the check, so one release gives at most one
                        // click.
                        if (shouldPerformClick) {
                            performClick()
                        }

                        shouldPerformClick = false
                    }
                })
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // Each phase lasts 35 ms. A 200 px wide button shrinks to 170 px at the 0.85 scale.
        private const val ANIMATION_DURATION = 35L
        private const val TARGET_SCALE_VALUE = .85f
    }
}
