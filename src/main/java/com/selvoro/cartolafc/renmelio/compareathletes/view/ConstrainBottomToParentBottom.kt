/*
 * Constraint block that pins an element's bottom to its parent's bottom.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainBottomToParentBottom: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
}
