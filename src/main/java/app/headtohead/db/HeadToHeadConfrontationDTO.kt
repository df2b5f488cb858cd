/*
 * Holds one round's confrontation between partner and opponent squads, with nullable point totals,
 * winner id and per-squad scores.
 */
package app.headtohead.db

data class HeadToHeadConfrontationDTO(val id: Int, val partnerSquadId: Int, val opponentSquadId: Int,
                                      val partnerSquadPoints: Double?, val opponentSquadPoints: Double?,
                                      val winnerSquadId: Int, val round: Int, val scoreList : List<SquadScore>)
