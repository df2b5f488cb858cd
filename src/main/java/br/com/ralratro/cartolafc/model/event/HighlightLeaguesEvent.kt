/*
 * Bundles a nullable list of highlighted leagues with non-null invite and my-leagues objects and
 * an origin code tagged BaseErrorEvent.Origin.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO

class HighlightLeaguesEvent(
        val highlightLeague: List<LeagueVO>?,
        val leagueInviteVO: LeagueInviteVO,
        val myLeaguesVO: MyLeaguesVO,
        @BaseErrorEvent.Origin val origin: Int)
