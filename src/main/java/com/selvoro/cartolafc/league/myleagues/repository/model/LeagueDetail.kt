/*
 * Holds one page of a league's detail as an immutable Serializable value. It covers the league,
 * membership flags, teams, classic and knockout data, invites, friends and editorial content, and
 * derives from them whether the user plays in the league and which ranking applies.
 */
package com.selvoro.cartolafc.league.myleagues.repository.model

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import editorial.Editorial
import java.io.Serializable
import league.results.Highlights
import league.results.KnockoutInvite
import league.results.KnockoutKey
import league.results.Team

data class LeagueDetail(
        val league: League,
        val isMember: Boolean,
        val page: Int,
        val ownerTeam: Team?,
        val teams: List<Team>,
        val classicHighlights: Highlights?,
        val classicPlayerTeam: Team?,
        val knockoutInvitationsSent: List<KnockoutInvite>?,
        val knockoutInvitationsRequested: List<KnockoutInvite>?,
        val knockoutPlayerTeam: Team?,
        val knockoutKeys: Map<String, List<KnockoutKey>>?,
        val isPendingInvite: Boolean?,
        val pendindInviteId: Int?,
        val friends: List<Team>?,
        val editorial: Editorial?
): Serializable {
    /**
     * Membership is judged by classicPlayerTeam being present, not by isMember.
     */
    fun userIsInTheLeague(): Boolean {
        return classicPlayerTeam != null
    }

    /**
     * Computed on every access. Other leagues take the editorial's ranking type, which is null
     * when editorial is null.
     */
    val rankingType: RankingType?
        get() {
            // League 61 is always ranked by patrimony
            return if(league.id == 61) {
                RankingType.PATRIMONY
            }
            else {
                editorial?.rankingType
            }
        }
}
