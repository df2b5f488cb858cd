/*
 * Carries required league details plus three optional cache-invalidation IOExceptions for leagues,
 * invitations and the league.
 */
package app.league.events2

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import java.io.IOException

data class PreRaffleLeagueEvent(
    val leagueDetailsVO: LeagueDetailsVO,
    val myLeaguesInvalidCacheException: IOException?,
    val leagueInvitationInvalidCacheException: IOException?,
    val leagueInvalidCaheException: IOException?
)
