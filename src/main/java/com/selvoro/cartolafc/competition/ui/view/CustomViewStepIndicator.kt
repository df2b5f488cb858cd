/*
 * Shows progress through three steps by swapping constraint sets on an inflated layout. On
 * creation it inflates the step-one layout into itself. Each moveToStep call clones constraints
 * from that step's layout, applies them to the inner root view, animates the change over 500 ms
 * and rotates the ball view. All three layouts must use the ids root and ball that this code looks
 * up.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selvoro.cartolafc.competition.R

class CustomViewStepIndicator @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0

) : ConstraintLayout(context, attributeSet, defStyle) {

    init {
        LayoutInflater.from(context).apply {
            // attachToRoot is true, so the inflated views become children of this view and
            // findViewById can later find root and ball.
            inflate(R.layout.custom_view_step_indicator_one, this@CustomViewStepIndicator, true)
        }
    }

    fun moveToStepOne() = updateConstraints(R.layout.custom_view_step_indicator_one)

    fun moveToStepTwo() = updateConstraints(R.layout.custom_view_step_indicator_two)

    fun moveToStepThree() = updateConstraints(R.layout.custom_view_step_indicator_three)

    // Applies the constraints of the given layout with an animated transition and spins the ball
    private fun updateConstraints(@LayoutRes layout: Int) {
        // These lazy locals are rebuilt on every call, so each lookup runs at most once per call.
        val root: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.root) }
        val ball: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ball) }

        val constraintSet = ConstraintSet()
        val transition = AutoTransition()
                .apply {
                    duration = 500
                }
        constraintSet.clone(context, layout)
        constraintSet.applyTo(root)

        TransitionManager.beginDelayedTransition(root, transition)
        ball.animate()
                .rotation(360F)
                .setDuration(500L)
    }
}
