/*
 * Groups a head-to-head's confrontations with its winner squad and totals one squad's points
 * across them.
 */
package app.headtohead.db

data class HeadToHeadResultDTO(@JvmField val confrontationList: List<HeadToHeadConfrontationDTO>,
                               @JvmField val winnerSquadId: Int) {
    fun pointsUpToRound(squadId: Int, round: Int) : Int{
        var squadPoints = 0
        for ((index, confrontation) in confrontationList.withIndex()) {
            // round counts list positions, not each confrontation's round field: round 2 sums
            // indexes 0 and 1, round 0 returns 0.
            if (index == round) break
            squadPoints +=
                confrontation.scoreList.singleOrNull { it.squadId == squadId }?.score
                    ?: continue // no single score for the squad in this confrontation
        }
        return squadPoints
    }
}
