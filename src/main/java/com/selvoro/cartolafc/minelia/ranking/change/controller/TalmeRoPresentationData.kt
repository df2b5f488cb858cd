/*
 * Bundle passed to presentRanking: the lineup's team rankings and nullable team, the fetched
 * rankings and the season.
 */
package com.selvoro.cartolafc.minelia.ranking.change.controller

import com.selvoro.cartolafc.lineup.repository.TeamRankings
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.team.team.Team

data class TalmeRoPresentationData(
    val teamRank: TeamRankings,
    val rankings: List<Ranking>,
    val team: Team?,
    val season: Int
)
