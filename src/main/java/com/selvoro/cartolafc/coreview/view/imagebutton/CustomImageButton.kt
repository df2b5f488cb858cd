/*
 * An image button that shrinks to 95% scale when pressed and grows back to full scale on release
 * or cancel. It performs its click only when the scale-up starts, and only if the release landed
 * inside its bounds. Three flags link the touch handler to the animator listeners. isAnimating
 * holds off a scale-up while the shrink is still running. shouldAnimateBack queues that scale-up
 * until the shrink ends. shouldPerformClick carries the in-bounds result forward to the start of
 * the scale-up.
 */
package com.selvoro.cartolafc.coreview.view.imagebutton

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageButton
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

open class CustomImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * Set by an in-bounds release and cleared when the scale-up starts, so one release causes at
     * most one click.
     */
    private var shouldPerformClick = false
    private var isAnimating = false
    /**
     * Records a release or cancel that arrived during the scale-down, so the scale-up runs after
     * the shrink ends instead of cutting it short.
     */
    private var shouldAnimateBack = false

    private var cachedWidth = 0
    private var cachedHeight = 0

    private var backgroundResourceId = 0

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        this.backgroundResourceId = resId
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> animateScaleDown()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> {
                    checkClickFlag(event)
                    eventToAnimate()
                }
                MotionEvent.ACTION_CANCEL -> eventToAnimate()
            }
        }

        // super.onTouchEvent is never called, and true is returned even when the view is disabled.
        // The view therefore consumes every gesture, and clicks come only from performClick in the
        // scale-up listener.
        return true
    }

    private fun checkClickFlag(event: MotionEvent) {
        if (this.isAClick(event.x, event.y)) {
            shouldPerformClick = true
        }
    }

    private fun eventToAnimate() {
        if (!isAnimating) {
            animateScaleUp()
        } else {
            shouldAnimateBack = true
        }
    }

    private fun isAClick(endX: Float, endY: Float): Boolean {
        // Coordinates are relative to the view, so a release left of or above it fails here. The
        // right and bottom edges are inclusive: with width 100, a release at x = 100 counts and
        // one at x = 100.5 does not.
        if (endX < 0 || endY < 0) return false
        // Size is read again on every release, so later resizes are picked up.
        cachedWidth = width
        cachedHeight = height
        if (cachedWidth < endX || cachedHeight < endY) return false
        return true
    }

    private fun animateScaleDown() {
        animate().scaleX(SCALE_DOWN).scaleY(SCALE_DOWN)
            .setInterpolator(FastOutLinearInInterpolator())
            .setDuration(ANIMATION_DURATION)
            .setListener(getScaleDownListener())
    }

    private fun getScaleDownListener() = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            isAnimating = false
            if (shouldAnimateBack) animateScaleUp()
            shouldAnimateBack = false
        }

        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {
            isAnimating = true
        }

    }

    private fun animateScaleUp() {
        animate().scaleX(SCALE_NORMAL).scaleY(SCALE_NORMAL)
            .setInterpolator(FastOutLinearInInterpolator())
            .setDuration(ANIMATION_DURATION)
            .setListener(getScaleUpListener())
    }

    private fun getScaleUpListener() = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {
            if (shouldPerformClick) {
                performClick()
            }
            shouldPerformClick = false
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 35L
        private const val SCALE_DOWN = 0.95f
        private const val SCALE_NORMAL = 1f
    }
}
