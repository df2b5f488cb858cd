package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

/**
 * Singleton; every call passes an empty label to q_2.f.
 */
internal object RoundRobinTableEmptyLabelSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        q_2.f(p1, "")
    }
}
