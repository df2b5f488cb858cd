/*
 * Per-row semantics block holding one table item; each invocation reads the item's current
 * elravexScore and writes it, followed by the "pontos no elravex" suffix, as the content
 * description.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class RoundRobinTableElravexScoreSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Built when invoked, e.g. elravexScore 87 gives "87 pontos no elravex".
        p1.contentDescription = "${item.elravexScore} pontos no elravex"
    }
}
