/*
 * A reusable Compose semantics block for match views that sets no properties. Nodes that apply it
 * get no description.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object MatchesSemanticsEmpty : Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    public override fun invoke(p1: SemanticsPropertyReceiver): Unit {
        
    }

}
