/*
 * Constraint block placing an element between two texts: its start links to the first text's end,
 * its end to the second's start, and it is centred vertically in the parent.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AthletePriceRowChainAnchors(
    private val athleteOneText: ConstrainedLayoutReference,
    private val athleteTwoText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(athleteOneText.end)
        scope.end.linkTo(athleteTwoText.start)

        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
