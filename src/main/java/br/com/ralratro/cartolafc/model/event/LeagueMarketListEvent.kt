/*
 * Carries the list of market leagues; the presenter receives it on the main thread and inserts
 * every item into the view.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueItemVO

class LeagueMarketListEvent(private val marketLeaguesList: List<LeagueItemVO>) {

    fun getMarketLeaguesList(): List<LeagueItemVO> {
        return marketLeaguesList
    }
}
