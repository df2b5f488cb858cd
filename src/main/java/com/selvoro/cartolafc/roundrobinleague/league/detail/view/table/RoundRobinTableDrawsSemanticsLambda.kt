/*
 * Per-row semantics block that reads item.draws each time it is invoked and writes it with a
 * suffix, so draws 2 gives "2 empates".
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class RoundRobinTableDrawsSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "${item.draws} empates"
    }
}
