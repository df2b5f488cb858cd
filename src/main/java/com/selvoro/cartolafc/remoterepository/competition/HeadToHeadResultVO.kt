/*
 * Keeps the ordered confrontations and the winner id, and sums one squad's scores over a leading
 * slice of that list.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

class HeadToHeadResultVO(
  @Json(name = "confrontos") val confrontationList: List<HeadToHeadConfrontationVO>,
  @Json(name = "vencedor") val winnerSquadId: Int
) {

  // Sums the squad's score over the confrontations listed before index [round]
  fun getSquadScoreByRound(squadId: Int, round: Int): Int {
    var total = 0
    // The index is zero-based, so round 2 totals confrontations 0 and 1, and the return inside the
    // lambda exits the whole function.
    confrontationList.forEachIndexed { index, confrontation ->
      if (index == round) return total
      // singleOrNull yields null when the squad has zero or several matching entries, so that
      // confrontation adds nothing.
      confrontation.scoreList.singleOrNull { it.squadId == squadId }?.let { total += it.score }
    }
    return total
  }
}
