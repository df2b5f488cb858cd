/*
 * Keeps each confrontation's per-squad scores and the winning squad's id.
 */
package com.selvoro.cartolafc.room.competition

data class HeadToHeadResultDTO(
    val confrontationList: List<HeadToHeadConfrontationDTO>,
    val winnerSquadId: Int
) {

    // Sums the squad's scores over the confrontations that come before the given round index
    fun getSquadScoreByRound(squadId: Int, round: Int): Int {
        return confrontationList.foldIndexed(0) { index, acc, headToHeadConfrontationDTO ->
            if (index == round) {
                // This return leaves the whole inline fold early: for round 2, indices 0 and 1 are
                // summed; a round outside the list sums every confrontation.
                return acc
            } else {
                // singleOrNull yields null when the squad is absent or listed twice, so that
                // confrontation adds 0.
                val confrontationsSquadScore = headToHeadConfrontationDTO.scoreList
                    .singleOrNull { headToHeadScoreDTO ->
                        headToHeadScoreDTO.squadId == squadId
                    }
                return@foldIndexed acc + (confrontationsSquadScore?.score ?: 0)
            }
        }
    }
}
