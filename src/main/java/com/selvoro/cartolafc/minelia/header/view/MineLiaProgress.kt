/*
 * Inflates the progress layout into this ConstraintLayout, binds its required children, and throws
 * during construction if any is absent. Once registered on an animator, the view reacts to that
 * animator's start by tilting the score holder to -15 degrees. It reacts to the animator's end by
 * swinging the score holder through the companion keyframes to 0, and it ignores cancel and
 * repeat.
 */
package com.selvoro.cartolafc.minelia.header.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.MineLiaProgressBinding
import app.interpolator.AnimationInterpolator

class MineLiaProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Animator.AnimatorListener {

    val interpolator = AccelerateDecelerateInterpolator()

    val binding: MineLiaProgressBinding

    init {
        // Passing this as parent with attachToRoot false builds the root's layout params for this
        // ConstraintLayout, and addView then attaches it.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_mine_lia_progress, this, false)
        addView(view)
        // Binds the required child views, remembering the id of the first one that is missing
        var missingId = R.id.post_round_progress_bar
        var found: MineLiaProgressBinding? = null
        // Each id is stored before its lookup, so if the bar and row exist but the label does not,
        // missingId ends as post_round_progress_label.
        val bar = ViewBindings.findChildViewById<View>(view, R.id.post_round_progress_bar)
        if (bar != null) {
            missingId = R.id.post_round_progress_row
            val row = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
            if (row != null) {
                missingId = R.id.post_round_progress_label
                val label = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (label != null) {
                    missingId = R.id.post_round_progress_icon
                    if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
                        missingId = R.id.post_round_progress_score_holder
                        val scoreHolder = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                        if (scoreHolder != null) {
                            missingId = R.id.post_round_progress_score
                            val scoreLabel = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (scoreLabel != null) {
                                missingId = R.id.post_round_progress_caption
                                val caption = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if (caption != null) {
                                    // The layout's top element must be a ConstraintLayout, or this
                                    // cast throws ClassCastException instead of the message below.
                                    found = MineLiaProgressBinding(
                                        view as ConstraintLayout,
                                        bar,
                                        row,
                                        label,
                                        scoreHolder,
                                        scoreLabel,
                                        caption
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Swings the score holder through the rotation keyframes until it rests at zero.
     */
    override fun onAnimationEnd(animation: Animator) =
        ObjectAnimator.ofFloat(binding.scoreHolder, "rotation", *ANIMATION_VALUES)
            .setDuration(500L)
            .start()

    /**
     * Tilts the score holder before the animation runs.
     */
    override fun onAnimationStart(animation: Animator) {
        // A ViewPropertyAnimator starts by itself. The end animation also begins at -15, so the
        // swing continues from this tilt without a jump.
        binding.scoreHolder
            .animate()
            .setInterpolator(AnimationInterpolator())
            .setDuration(200L)
            .rotation(-15f)
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    companion object {
        /**
         * ObjectAnimator spaces these five values evenly, so over 500 ms each of the four swings
         * takes 125 ms, with the amplitude shrinking from 15 to 10, 5 and 2 degrees.
         */
        @JvmField
        val ANIMATION_VALUES = floatArrayOf(-15f, 10f, -5f, 2f, 0f)
    }
}
