/*
 * Anchors an element to the parent's start edge, centered vertically by linking both top and
 * bottom.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal val CardSectionTopLinks: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 0.dp)
    start.linkTo(parent.start, margin = 0.dp)
    bottom.linkTo(parent.bottom, margin = 0.dp)
}
