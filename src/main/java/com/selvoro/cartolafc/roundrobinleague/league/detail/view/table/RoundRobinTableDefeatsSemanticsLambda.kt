/*
 * Per-row semantics block that reads item.defeats each time it is invoked and writes it with a
 * suffix, so defeats 3 gives "3 derrotas".
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class RoundRobinTableDefeatsSemanticsLambda(
    private val item: RoundRobinTableItemViewModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "${item.defeats} derrotas"
    }
}
