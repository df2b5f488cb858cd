/*
 * Per-row semantics block that reads item.victories each time it is invoked and writes it with a
 * suffix, so victories 5 gives "5 vitórias".
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class RoundRobinTableVictoriesSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "${item.victories} vitórias"
    }
}
