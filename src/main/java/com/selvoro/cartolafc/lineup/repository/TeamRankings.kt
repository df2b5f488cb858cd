/*
 * Pairs a team's current and previous ranking with a best-ranking id.
 */
package com.selvoro.cartolafc.lineup.repository

data class TeamRankings(val current: TeamRanking, val previous: TeamRanking, val bestRankingId: Int)
