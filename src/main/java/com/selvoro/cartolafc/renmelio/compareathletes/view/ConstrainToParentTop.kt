/*
 * Constraint block that pins an element's top to its parent's top with an 8dp margin.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainToParentTop: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 8.dp)
}
