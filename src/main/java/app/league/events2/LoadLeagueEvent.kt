package app.league.events2

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import java.io.IOException

/**
 * A league's details with what was loaded before them; round is the caller's origin and message
 * whether the knockout-ended dialog was already shown.
 */
data class LoadLeagueEvent(
    val details: LeagueDetailsVO,
    val myLeagues: MyLeaguesVO?,
    val leagueInvite: LeagueInviteVO?,
    val marketStatus: MarketStatusVO?,
    val myTeam: MyTeamVO?,
    val round: Int,
    val error: IOException?,
    val message: Boolean
)
