/*
 * Constraint block that links the element's top to the parent's bottom, placing it below the
 * parent.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.constraintlayout.compose.ConstrainScope

private object CenteredChainConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.bottom)
    }
}
