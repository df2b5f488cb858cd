/*
 * Carries a league's details with its first-, second- and third-placed teams, each of which may be
 * null, plus an IOException that may also be null.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.TeamVO

import java.io.IOException

class ChampionLeagueEvent(
        val leagueDetailsVO: LeagueDetailsVO,
        val championTeamVO: TeamVO?,
        val viceChampionTeamVO: TeamVO?,
        val thirdTeamVO: TeamVO?,
        val myLeaguesInvalidCacheException: IOException?)
