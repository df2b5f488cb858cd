package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

private class RoundRobinTableDefeatsSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Builds the text when invoked, e.g. defeats 2 gives "2 derrotas".
        q_2.f(p1, "${item.defeats} derrotas")
    }
}
