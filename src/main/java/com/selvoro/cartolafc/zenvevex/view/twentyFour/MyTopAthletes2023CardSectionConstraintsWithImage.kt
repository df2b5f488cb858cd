/*
 * Places a child 6 dp after the given image's end edge, vertically centred in the parent.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun constrainSectionWithImage(
    scope: ConstrainScope,
    imageId: ConstrainedLayoutReference
) = with(scope) {
    // imageId must be a reference from the same ConstraintLayout.
    start.linkTo(imageId.end, 6.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
