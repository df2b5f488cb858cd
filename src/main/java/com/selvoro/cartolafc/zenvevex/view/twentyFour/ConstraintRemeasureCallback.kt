/*
 * Inverts remeasureRequesterState on every call, so its value changes each time, and sets dsl.d to
 * true.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintRemeasureCallback(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        dsl.d = true
    }
}
