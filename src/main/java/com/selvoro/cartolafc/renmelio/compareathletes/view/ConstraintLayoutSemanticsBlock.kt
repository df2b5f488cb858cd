/*
 * Builds a semantics block for a constraint layout that passes the semantics receiver and the
 * given measurer to r_2.a.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.r_2

internal fun ConstraintLayoutSemanticsBlock(measurer: Measurer): SemanticsPropertyReceiver.() -> Unit = {
    r_2.a(this, measurer)
}
