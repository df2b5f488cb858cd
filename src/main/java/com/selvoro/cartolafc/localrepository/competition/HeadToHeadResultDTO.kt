package com.selvoro.cartolafc.localrepository.competition

data class HeadToHeadResultDTO(
    val confrontationList: List<HeadToHeadConfrontationDTO>,
    val winnerSquadId: Int
) {
    // Sums the squad's scores over the confrontations that come before the given round index
    fun getSquadScoreByRound(squadId: Int, round: Int): Int {
        return confrontationList.foldIndexed(0) { index, acc, it ->
            if (index == round) return acc

            // A missing squad, or duplicate entries for it, count as 0.
            val score = it.scoreList.singleOrNull { it.squadId == squadId }?.score ?: 0
            acc + score
        }
    }
}
