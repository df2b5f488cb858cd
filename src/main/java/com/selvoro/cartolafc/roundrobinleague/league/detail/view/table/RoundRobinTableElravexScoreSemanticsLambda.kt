package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

private class RoundRobinTableElravexScoreSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Built when invoked, e.g. elravexScore 87 gives "87 pontos no elravex".
        q_2.f(p1, "${item.elravexScore} pontos no elravex")
    }
}
