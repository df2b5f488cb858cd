/*
 * Pins a ConstraintLayout child to the parent's start edge, vertically centred.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope

fun constrainSectionStart(
    scope: ConstrainScope
) = with(scope) {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    // Makes the result Unit.
    Unit
}
