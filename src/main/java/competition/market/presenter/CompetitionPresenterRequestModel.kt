/*
 * Gathers in one immutable value everything selectPlayer needs to build the market list. That is
 * the highlight and recently created leagues and the league lists matched against them by id or
 * slug, plus limit flags, pro status, market status and optional touchpoint texts.
 */
package competition.market.presenter

import com.selvoro.cartolafc.league.League
import league.invite.LeagueInvite
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum

data class CompetitionPresenterRequestModel(
    val highlights: List<League>,
    val lastCreated: List<LastCreatedLeague>,
    val lastCreatedParticipating: List<LastCreatedLeague>,
    val inviteOnlyNotParticipating: List<LastCreatedLeague>,
    val receivedInvitesLeagues: List<LastCreatedLeague>,
    val sentInvitesLeagues: List<LastCreatedLeague>,
    val receivedInvites: List<LeagueInvite>,
    val isAtLimitOnClassicLeagues: Boolean,
    val isAtLimitOnKnockoutLeagues: Boolean,
    val isPro: Boolean,
    val marketStatusEnum: StatusEnum,
    val touchpointExpressTitle: String?,
    val touchpointExpressDescription: String?,
    val touchpointExpressLink: String?
)
