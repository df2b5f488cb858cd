/*
 * Constrains the card to the parent on all sides, keeping its bottom 25dp above the parent's
 * bottom.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val CompareAthletesOpenMarketCardConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom, 25.dp)
}
