/*
 * A ConstraintLayout that inflates the step indicator layout into itself and, on request,
 * re-positions its children using constraints taken from another layout resource while rotating
 * the ball image. The layout passed in should use the same view IDs as the indicator's children,
 * since constraints are matched by view ID.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selvoro.cartolafc.challenge.R

class CustomViewStepIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_step_indicator, this)
    }

    /**
     * The inflated copy of layout id is never attached; it only serves as the source of
     * constraints.
     */
    fun transitionToLayout(id: Int) {
        val root by lazy {
            findViewById<ConstraintLayout>(R.id.root_constraint_layout)
        }

        val ball by lazy {
            findViewById<AppCompatImageView>(R.id.animatedBall)
        }

        val constraintSet = ConstraintSet()
        val changeBounds: Transition = ChangeBounds().apply {
            setDuration(500L)
        }
        constraintSet.clone(inflate(context, id, null) as ConstraintLayout?)
        constraintSet.applyTo(root)
        TransitionManager.beginDelayedTransition(root, changeBounds)
        // Uses the same 500 ms as the bounds transition.
        ball.animate().rotation(360F).setDuration(500)
    }
}
