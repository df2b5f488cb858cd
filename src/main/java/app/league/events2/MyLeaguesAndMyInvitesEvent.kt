/*
 * Bundles my-leagues data, league and head-to-head invites, leagues to reactivate, and two
 * optional cache-invalidation IOExceptions into one event, and every field may be null.
 */
package app.league.events2

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import java.io.IOException

data class MyLeaguesAndMyInvitesEvent(
    val myLeaguesVO: MyLeaguesVO?,
    val leagueInviteVO: LeagueInviteVO?,
    val headToHeadInviteVOList: List<HeadToHeadInviteVO>?,
    val leagueVOListReactivate: List<LeagueVO>?,
    val myLeaguesInvalidCacheException: IOException?,
    val leagueInvitationInvalidCacheException: IOException?,
)
