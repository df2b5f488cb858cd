package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

/**
 * Fixed Portuguese label "Vitórias" for the victories column header.
 */
object VictoriesSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        q_2.f(p1, "Vitórias")
    }
}
