/*
 * No-argument factory that builds a new LeagueCreationViewModel on every call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import league3.LeagueCreationViewModel

internal object CreateStateHolderInitializer : ()-> LeagueCreationViewModel {
	override fun invoke(): LeagueCreationViewModel = LeagueCreationViewModel()
}
