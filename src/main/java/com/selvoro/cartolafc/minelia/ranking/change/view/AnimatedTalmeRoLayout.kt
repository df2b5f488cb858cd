/*
 * Shows a horizontal row of square images and animates a highlight moving from one ranking
 * position to another. setFinalState rebuilds the children from resource ids, applies the starting
 * look with setInitialState, then, on the main dispatcher, starts one staggered animation per
 * position between the current and final positions. Each animation comes from animateIndexedValue,
 * which picks a target scale and alpha and passes them to animateChildAt. The callback runs only
 * after every returned deferred has completed.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AnimatedTalmeRoLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, DEFAULT_STYLE) {

    // Recomputed on each read: 28dp converted to pixels with the current display metrics and
    // truncated, so a density of 2.0 gives 56px.
    private val size: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_SIZE_IN_DP,
            resources.displayMetrics
        ).toInt()

    // Both positions are zero-based child indexes and must lie in 0 until imageResIds.size,
    // because each one is looked up with getChildAt and cast to ImageView.
    fun setFinalState(
        imageResIds: List<Int>,
        onFinishAnimation: () -> Unit,
        currentRankingPosition: Int,
        finalRankingPosition: Int
    ) {

        // Clears the previous children so repeated calls never stack images, and keeps child
        // indexes equal to list indexes.
        removeAllViews()

        imageResIds.forEach {
            val view = ImageView(context)
            view.layoutParams = LayoutParams(size, size)

            view.setImageResource(it)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(view)
        }
        // Must run after the children are added, because it walks childCount.
        setInitialState(currentRankingPosition)

        // When the two positions are equal, no animations are added, so awaitAll returns at once
        // and the callback runs with no visible change.
        CoroutineScope(Dispatchers.Main).launch {
            val animations = mutableListOf<Deferred<Any>>()

            // The range includes both ends, and withIndex numbers the steps from 0. For current 2
            // and final 4, children 2, 3 and 4 get indexes 0, 1 and 2.
            if (finalRankingPosition > currentRankingPosition) {
                (currentRankingPosition..finalRankingPosition)
                    .withIndex()
                    .forEach {
                        animations.add(animateIndexedValue(this@AnimatedTalmeRoLayout, it, finalRankingPosition))
                    }
            } else if (finalRankingPosition < currentRankingPosition) {
                (currentRankingPosition downTo finalRankingPosition)
                    .withIndex()
                    .forEach {
                        animations.add(animateIndexedValue(this@AnimatedTalmeRoLayout, it, finalRankingPosition))
                    }
            }
            // Suspends until every deferred returned by animateChildAt has been completed.
            animations.awaitAll()
            onFinishAnimation.invoke()
        }
    }

    // The child at the current position starts at scale 1.0 and alpha 255. Earlier children get
    // scale 0.5 and alpha 255, and later ones get scale 0.5 and alpha 85.
    private fun setInitialState(zeroBasedCurrentPosition: Int) {
        (0 until childCount).forEach {
            when {
                it < zeroBasedCurrentPosition -> {
                    (getChildAt(it) as ImageView).apply {
                        this.scaleX = INITIAL_SCALE
                        this.scaleY = INITIAL_SCALE
                        this.imageAlpha = NORMAL_ALPHA
                    }
                }
                it == zeroBasedCurrentPosition -> {
                    (getChildAt(it) as ImageView).apply {
                        this.scaleX = INITIAL_SCALE * 2
                        this.scaleY = INITIAL_SCALE * 2
                        this.imageAlpha = NORMAL_ALPHA
                    }
                }
                else -> {
                    (getChildAt(it) as ImageView).apply {
                        this.scaleX = INITIAL_SCALE
                        this.scaleY = INITIAL_SCALE
                        this.imageAlpha = MEDIUM_ALPHA
                    }
                }
            }
        }
    }

    // index only sets the start delay. The returned deferred is handed to TalmeRoAnimatorListener,
    // and setFinalState waits on it.
    fun animateChildAt(
        zeroBasedCurrentPosition: Int,
        scale: Float, alpha: Int, index: Int
    ): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val childAt = getChildAt(zeroBasedCurrentPosition) as ImageView
        // The alpha and both scale animators are added to one set. The set's duration of 300ms is
        // applied to each of them.
        AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofInt(
                    childAt.imageAlpha,
                    alpha
                ).apply { addUpdateListener(TalmeRoAlphaListener(childAt)) })
            playTogether(
                ObjectAnimator.ofFloat(childAt, "scaleX", childAt.scaleX, scale).apply {
                    interpolator = OvershootInterpolator()
                })
            playTogether(
                ObjectAnimator.ofFloat(childAt, "scaleY", childAt.scaleY, scale).apply {
                    interpolator = OvershootInterpolator()
                })
            // Staggers the steps. Index 0 starts after 1000ms and index 2 after 1200ms, so the
            // highlight appears to travel.
            startDelay = START_DELAY + (ANIMATION_INTERVAL_MILLIS * index)
            duration = DEFAULT_ANIMATION_DURATION_MILLIS
            addListener(TalmeRoAnimatorListener(deferred))
        }.start()

        return deferred
    }

    // Targets are relative to finalValue only. Moving down from 4 to 2, children 4 and 3 shrink to
    // 0.5 and fade to alpha 85, while child 2 grows to 1.0. Children outside the range keep their
    // initial state.
    private fun animateIndexedValue(
        mainLayout: AnimatedTalmeRoLayout,
        indexedValue: IndexedValue<Int>,
        finalValue: Int
    ): Deferred<Unit> {
        return when {
            indexedValue.value < finalValue -> mainLayout.animateChildAt(
                indexedValue.value,
                NORMAL_SCALE / 2,
                NORMAL_ALPHA,
                indexedValue.index
            )
            indexedValue.value == finalValue -> mainLayout.animateChildAt(
                indexedValue.value,
                NORMAL_SCALE,
                NORMAL_ALPHA,
                indexedValue.index
            )
            else -> mainLayout.animateChildAt(
                indexedValue.value,
                NORMAL_SCALE / 2,
                MEDIUM_ALPHA,
                indexedValue.index
            )
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
        private const val INITIAL_SCALE = 0.5f
        private const val NORMAL_SCALE = INITIAL_SCALE * 2

        private const val NORMAL_ALPHA = 255
        /**
         * Integer division gives 85.
         */
        private const val MEDIUM_ALPHA = 255 / 3

        private const val DEFAULT_SIZE_IN_DP = 28f
        private const val DEFAULT_ANIMATION_DURATION_MILLIS = 300L
        private const val ANIMATION_INTERVAL_MILLIS = 100L
        private const val START_DELAY = 1000L
    }
}
