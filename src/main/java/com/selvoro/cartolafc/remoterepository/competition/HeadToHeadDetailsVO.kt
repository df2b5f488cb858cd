/*
 * Moshi-mapped head-to-head details: title, description, owner, rule, start and end rounds, both
 * squads and a nested result. Status, type and creation date stay raw strings, with nothing parsed
 * or validated here.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class HeadToHeadDetailsVO(
  @Json(name = "confronto_id") val id: Int,
  @Json(name = "titulo") val title: String,
  @Json(name = "descricao") val description: String?,
  @Json(name = "time_dono_id") val ownerTeamId: Int,
  @Json(name = "regra") val rule: Int,
  @Json(name = "rodada_inicio") val startRound: Int,
  @Json(name = "rodada_fim") val endRound: Int,
  @Json(name = "status") val status: String,
  @Json(name = "tipo") val type: String,
  @Json(name = "criado_em") val createDate: String,
  @Json(name = "equipe_1") val partnerSquad: SquadVO,
  @Json(name = "equipe_2") val opponentSquad: SquadVO,
  @Json(name = "resultado") val resultVO: HeadToHeadResultVO
)
