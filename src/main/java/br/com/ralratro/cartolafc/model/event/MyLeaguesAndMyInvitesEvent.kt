/*
 * Bundles league and invite data with two optional IOExceptions into one immutable data-class
 * event; every field may be null, so a receiver must check each one.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import java.io.IOException

/**
 * As a data class, events with equal fields compare equal, and copy() can replace single fields.
 */
data class MyLeaguesAndMyInvitesEvent(
    val myLeaguesVO: MyLeaguesVO?,
    val leagueInviteVO: LeagueInviteVO?,
    val headToHeadInviteVOList: List<HeadToHeadInviteVO>?,
    val leagueVOListReactivate: List<LeagueVO>?,
    val myLeaguesInvalidCacheException: IOException?,
    val leagueInvitationInvalidCacheException: IOException?)
