/*
 * Carries nullable last and highlighted league lists, non-null invite and my-leagues objects, and
 * an origin whose Int carries no BaseErrorEvent.Origin tag.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO

class LastLeaguesEvent(
        val lastLeagues: List<LeagueVO>?,
        val highlightLeagues: List<LeagueVO>?,
        val leagueInviteVO: LeagueInviteVO,
        val myLeaguesVO: MyLeaguesVO,
        val origin: Int)
