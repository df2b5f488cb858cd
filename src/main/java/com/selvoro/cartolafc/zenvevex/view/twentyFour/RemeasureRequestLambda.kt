/*
 * Flips the boolean held in remeasureRequesterState on every call, so readers of that state see a
 * change, and sets d on the constraint set to true.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequestLambda(private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
