/*
 * Constraint block pinning an element's start to the parent's start edge.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.constraintlayout.compose.ConstrainScope

internal object AthletePriceRowStartAnchor : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
    }
}
