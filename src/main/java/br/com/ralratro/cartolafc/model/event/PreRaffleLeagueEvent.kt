/*
 * Immutable data-class event that pairs a required LeagueDetailsVO with two nullable IOExceptions.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import java.io.IOException

data class PreRaffleLeagueEvent(
    val leagueDetailsVO: LeagueDetailsVO,
    val myLeaguesInvalidCacheException: IOException?,
    val leagueInvitationInvalidCacheException: IOException?
)
