/*
 * Contract for storing a list of leagues as the finished-knockout cache.
 */
package br.com.ralratro.cartolafc.leagues.cache.saver

import br.com.ralratro.cartolafc.model.entities.LeagueVO

interface LeaguesCacheSaver {
	fun saveFinishedKnockouts(leaguesVO: List<LeagueVO>)
}
