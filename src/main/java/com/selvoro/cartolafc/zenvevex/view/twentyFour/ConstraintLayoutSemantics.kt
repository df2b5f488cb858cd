/*
 * Returns a semantics block that sets the given measurer as the node's design info provider, so
 * its layout data is exposed through semantics.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal fun ConstraintLayoutSemantics(measurer: Measurer): SemanticsPropertyReceiver.() -> Unit = {
    designInfoProvider = measurer
}
