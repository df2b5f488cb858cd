/*
 * Wraps a Measurer as a semantics block, so it fits where a (SemanticsPropertyReceiver) -> Unit is
 * expected. Each call passes the receiver and the stored measurer on.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.r_2

// Attaches the layout's measurer to its semantics.
class MeasurerSemanticsLambda(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        r_2.a(semantics, measurer)
    }
}
