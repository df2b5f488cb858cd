package app.league.events2

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import java.io.IOException

/**
 * The user's invitations, posted with the leagues and query that asked for them; exception is the
 * invitations' cache error, if any.
 */
class LeagueInvitesRecoveredEvent {
    var query: String? = null
    var leagueInviteVO: LeagueInviteVO? = null
    var myLeaguesVO: MyLeaguesVO? = null
    var myRoundRobinLeagues: List<RoundRobinLeague>? = null
    var origin: Int = 0
    var exception: IOException? = null
}
