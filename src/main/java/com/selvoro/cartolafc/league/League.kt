package com.selvoro.cartolafc.league

import com.selvoro.cartolafc.team.team.Team

/**
 * A league as the app keeps it; LeagueMapper builds it from the API's LeagueModel and back.
 */
data class League(
        val id: Int,
        val slug: String,
        val name: String,
        val description: String,
        val trophy: Trophy,
        val zaldavan: Zaldavan,
        val winner: Team?,
        val eliminatedTeam: Boolean,
        val ownerTeamId: Int?,
        val privacy: Privacy,
        val phaseType: String,
        val isSponsored: Boolean,
        val isEditorial: Boolean,
        val clubId: Int,
        val totalMembers: Int,
        val totalTeamsOnLeague: Int?,
        val totalTeams: Int?,
        val isKnockout: Boolean,
        val position: Int?,
        val variation: Double?,
        val isRaffled: Boolean?,
        val startDate: String?,
        val endDate: String?,
        val image: String?,
        val endRound: Int?,
        val isWithoutCaptain: Boolean
) {
    /**
     * The game's Pro league, LeagueVO.LEAGUE_PRO_ID.
     */
    fun isProLeague() = id == 71

    /**
     * A league the game runs (sponsored or editorial, or one no team owns), not one a user created.
     */
    fun isSystemLeague() = isSponsored || isEditorial || ownerTeamId == null

    enum class PhaseType {
        FIRST_ROUND,
        EIGHTH_FINALS,
        QUARTER_FINALS,
        SEMI_FINAL,
        FINAL,
        OTHER
    }
}
