package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

/**
 * Stateless, so one shared instance can be reused wherever this semantics block is needed.
 */
internal object MatchesSemanticsContra : Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    public override fun invoke(p1: SemanticsPropertyReceiver): Unit {
        q_2.f(p1, "contra")
        
    }

}
