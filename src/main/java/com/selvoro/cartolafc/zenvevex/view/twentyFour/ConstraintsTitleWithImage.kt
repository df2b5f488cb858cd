/*
 * Constraint block that starts an element 6dp past the end of the supplied reference and centres
 * it vertically between the parent's top and bottom, so it sits beside that element.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintsTitleWithImage(private val imageId: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(imageId.end, margin = 6.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
