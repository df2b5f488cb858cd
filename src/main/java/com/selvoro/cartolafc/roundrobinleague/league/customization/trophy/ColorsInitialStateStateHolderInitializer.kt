/*
 * Supplies a fresh, empty TrophyColorStore each time it is invoked, acting as a no-argument
 * factory.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import trophy.state.TrophyColorStore

internal object ColorsInitialStateStateHolderInitializer : ()-> TrophyColorStore {
	override fun invoke(): TrophyColorStore = TrophyColorStore()
}
