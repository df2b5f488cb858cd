package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

private class RoundRobinTableVictoriesSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Builds the text when invoked, e.g. victories 5 gives "5 vitórias".
        q_2.f(p1, "${item.victories} vitórias")
    }
}
