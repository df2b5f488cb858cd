/*
 * Constraint block that places an element directly under another referenced element.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The top of the constrained element is linked to the bottom of selectedItems, with no margin.
 */
internal fun ConstrainBelowSelectedItems(selectedItems: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(selectedItems.bottom)
}
