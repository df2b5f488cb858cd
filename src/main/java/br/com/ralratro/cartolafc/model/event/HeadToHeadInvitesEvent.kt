/*
 * Carries head-to-head invites and leagues to reactivate (both nullable), an origin code and a
 * nullable IOException.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO

import java.io.IOException

/**
 * Being a data class, equals, hashCode and copy() use all four properties.
 */
data class HeadToHeadInvitesEvent(
        val headToHeadInviteList: MutableList<HeadToHeadInviteVO>?,
        val reactivateLeaguesList: List<LeagueVO>?,
        @BaseErrorEvent.Origin val origin: Int,
        val challengeInvitationInvalidCacheException: IOException?)
