/*
 * Supplies a new, empty TrophyPatternStore each time it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import trophy.state.TrophyPatternStore

object TrophyPatternsInitialStateFactory : () -> TrophyPatternStore {
    override fun invoke(): TrophyPatternStore {
        return TrophyPatternStore()
    }
}
