/*
 * Semantics block that sets nothing, leaving the receiver's properties as other modifiers left
 * them.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object RoundRobinLeagueTableNoOpSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
    }
}
