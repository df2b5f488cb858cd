/*
 * Head-to-head contest between two squads, with its round range, history and winner id.
 */
package com.selvoro.domain

data class HeadToHeadDetailsEntity(
  val id: Int,
  val title: String,
  val description: String?,
  val ownerTeamId: Int,
  val rule: Int,
  val startRound: Int,
  val endRound: Int,
  val status: String,
  val type: String,
  val createDate: String,
  val partnerSquad: SquadEntity,
  val opponentSquad: SquadEntity,
  val historyList: List<HeadToHeadHistoryEntity>,
  val winnerSquadId: Int
) {

  /**
   * Inclusive count: rounds 3 to 5 give 3.
   */
  val totalRounds get() = (endRound - startRound + 1)

  /**
   * Any winner id that does not match the partner squad falls to the opponent squad.
   */
  fun isChampion(teamId: Int): Boolean {
    return (if(partnerSquad.id == winnerSquadId) partnerSquad else opponentSquad).isSquadParticipant(teamId)
  }
}
