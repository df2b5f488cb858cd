/*
 * Wraps a single RoundRobinLeagueDetail as an immutable value with data-class equality.
 */
package app.roundrobin

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail

data class RoundRobinSettingsViewModel(
    val league: RoundRobinLeagueDetail
)
