/*
 * Moshi model for one athlete entry, mapping the API's snake_case keys onto Kotlin property names.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

data class AthleteVO(
    @Json(name = "atleta_id") val id: Int,
    @Json(name = "nome") val name: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "apelido") val nickname: String,
    @Json(name = "foto") val photo: String?,
    @Json(name = "rodada_id") val roundId: Int,
    @Json(name = "clube_id") val clubId: Int,
    @Json(name = "status_id") val statusId: Int,
    @Json(name = "posicao_id") val positionId: Int,
    @Json(name = "pontos_num") val points: Double?,
    @Json(name = "preco_num") val price: Double?,
    @Json(name = "variacao_num") val variation: Double?,
    @Json(name = "media_num") val average: Double?,
    @Json(name = "jogos_num") val games: Int,
    @Json(name = "scout") val scoutVO: ScoutVO?
)
