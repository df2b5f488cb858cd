/*
 * Constraint callable that keeps a title header reference and places the element's top 20dp below
 * that header's bottom; it sets no other links.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TitleHeaderConstraints(
    private val titleHeader: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(titleHeader.bottom, 20.dp)
    }
}
