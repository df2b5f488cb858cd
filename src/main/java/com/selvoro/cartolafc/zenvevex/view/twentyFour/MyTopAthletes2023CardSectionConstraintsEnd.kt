/*
 * Pins a ConstraintLayout child to the parent's end edge, vertically centred.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope

fun constrainSectionEnd(
    scope: ConstrainScope
) = with(scope) {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
