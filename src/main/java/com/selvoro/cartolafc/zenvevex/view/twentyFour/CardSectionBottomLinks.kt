/*
 * Anchors an element to the parent's end edge, centered vertically by linking both top and bottom.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal val CardSectionBottomLinks: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, margin = 0.dp)
    top.linkTo(parent.top, margin = 0.dp)
    bottom.linkTo(parent.bottom, margin = 0.dp)
}
