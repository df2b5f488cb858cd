/*
 * Constraint block pinning an element's end to the parent's end edge.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.constraintlayout.compose.ConstrainScope

internal object AthletePriceRowEndAnchor : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
    }
}
