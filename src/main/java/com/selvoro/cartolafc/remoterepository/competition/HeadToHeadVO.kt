/*
 * Moshi model of a competition with rule, title and partner and opponent teams; description,
 * opponent leader and both id lists may be null.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class HeadToHeadVO(
    val id: Int,
    @Json(name = "regra") val rule: Int,
    @Json(name = "titulo") val title: String,
    @Json(name = "descricao") val description: String?,
    @Json(name = "times_parceiros") val partnersTeamIds: List<Int>?,
    @Json(name = "lider_adversario") val opponentLeaderId: Int?,
    @Json(name = "times_adversarios") val opponentsTeamIds: List<Int>?
)
