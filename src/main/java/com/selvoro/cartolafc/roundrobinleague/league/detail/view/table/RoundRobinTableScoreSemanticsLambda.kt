/*
 * Per-row semantics block that reads item.score each time it is invoked and writes it with a
 * suffix, so score 12 gives "12 pontos".
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class RoundRobinTableScoreSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "${item.score} pontos"
    }
}
