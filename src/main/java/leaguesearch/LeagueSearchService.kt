package leaguesearch

import br.com.ralratro.cartolafc.common.Bus

/**
 * Searches leagues by name for the league search screen; results reach the screen on the bus.
 */
interface LeagueSearchService : Bus.Bind {
    fun search(query: String)
}
