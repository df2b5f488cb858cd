/*
 * Constraint block that pins an element to the parent's end edge and centres it vertically in the
 * parent.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintsValue : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
