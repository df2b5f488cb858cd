/*
 * Groups the league lists, received invitations, two limit flags, the pro flag and the market
 * status into one immutable value. As a data class it gets structural equality, copy and toString.
 */
package com.selvoro.cartolafc.competition.market.presenter

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.invitation.LeagueInvitation
import com.selvoro.cartolafc.market.status.StatusEnum

/**
 * Every property is a non-nullable val, so each list must be supplied at construction, even when
 * empty, and none can be reassigned later.
 */
data class CompetitionPresenterRequestModel(
    val highlights: List<League>,
    val lastCreated: List<League>,
    val lastCreatedParticipating: List<League>,
    val inviteOnlyNotParticipating: List<League>,
    val receivedInvitesLeagues: List<League>,
    val sentInvitesLeagues: List<League>,
    val receovedInvites: List<LeagueInvitation>,
    val isAtLimitOnClassicLeagues: Boolean,
    val isAtLimitOnKnockoutLeagues: Boolean,
    val isPro: Boolean,
    val marketStatusEnum: StatusEnum,
)
