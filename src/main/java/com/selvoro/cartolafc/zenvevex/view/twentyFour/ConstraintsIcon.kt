/*
 * Constraint block that pins an element to the parent's start edge and centres it vertically in
 * the parent.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintsIcon : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
