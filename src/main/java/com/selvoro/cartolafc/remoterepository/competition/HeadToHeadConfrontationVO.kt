/*
 * Moshi-mapped record of one head-to-head pairing, with both squad ids, their points, the winner
 * id, the round and the per-squad score list. Points are nullable, so a missing value arrives as
 * null rather than zero.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

class HeadToHeadConfrontationVO(
  @Json(name = "confronto_id") val id: Int,
  @Json(name = "equipe_1_id") val partnerSquadId: Int,
  @Json(name = "equipe_2_id") val opponentSquadId: Int,
  @Json(name = "valor_equipe_1") val partnerSquadPoints: Double?,
  @Json(name = "valor_equipe_2") val opponentSquadPoints: Double?,
  @Json(name = "equipe_vencedora") val winnerSquadId: Int,
  @Json(name = "rodada") val round: Int,
  @Json(name = "placar") val scoreList: List<HeadToHeadScoreVO>
)
