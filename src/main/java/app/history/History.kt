/*
 * Per-round history of one athlete: club, stats, match details and scout data.
 */
package app.history

import com.selvoro.cartolafc.athlete.Scout

data class History(
    val athleteId: Int,
    val round: Int,
    val clubId: Int,
    val historyByRound: HistoryStats,
    val matchByRound: MatchByRound,
    val scout: Scout,
)
