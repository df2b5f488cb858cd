/*
 * A reusable Compose semantics block for match views. It sets the content description to "contra"
 * on whatever node applies it.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object MatchesSemanticsContra : Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    public override fun invoke(p1: SemanticsPropertyReceiver): Unit {
        p1.contentDescription = "contra"
        
    }

}
