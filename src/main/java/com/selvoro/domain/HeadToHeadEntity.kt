/*
 * Holds a head-to-head competition: owner, partner and opponent team ids, plus a status string per
 * team id that isConfirmed checks exactly against "A".
 */
package com.selvoro.domain

data class HeadToHeadEntity(
        val id: Int,
        var rule: Int,
        var title: String,
        var ownerTeamId: Int,
        var description: String? = null,
        var partnersTeamIds: List<Int>? = null,
        var opponentLeaderId: Int? = null,
        var opponentsTeamIds: List<Int>? = null,
        var createDate: String? = null,
        var teamStatus: Map<Int, String>
){

    companion object {
        const val ONE_ROUND_DURATION = 3

        const val THREE_ROUND_DURATION = 4
    }

    /**
     * Returns null when partnersTeamIds is null; otherwise drops every occurrence of the owner id.
     */
    fun partnersExcludingOwner(): List<Int>? = partnersTeamIds?.filter { it != ownerTeamId }

    fun opponentsExcludingLeader(): List<Int>? =  opponentsTeamIds?.filter { it != opponentLeaderId }

    fun isConfirmed(teamId: Int): Boolean = teamStatus[teamId] == "A"
 }
