/*
 * Maps the market status JSON, whose keys are Portuguese, onto Kotlin properties through Moshi
 * @Json names, nesting the closing date and optional raffle details.
 */
package com.selvoro.cartolafc.remoterepository.marketstatus

import com.squareup.moshi.Json

class MarketStatusVO(
    @Json(name = "sorteio_pro") val rafflePro: RaffleProVO?,
    @Json(name = "rodada_atual") val currentRound: Int,
    @Json(name = "status_mercado") val marketStatus: Int,
    @Json(name = "times_escalados") val scaledTeams: Int,
    @Json(name = "max_ligas_free") val maxClassicLeaguesFree: Int,
    @Json(name = "max_ligas_pro") val maxClassicLeaguesPro: Int,
    @Json(name = "max_ligas_matamata_free") val maxKnockoutLeaguesFree: Int,
    @Json(name = "max_ligas_matamata_pro") val maxKnockoutLeaguesPro: Int,
    @Json(name = "mercado_pos_rodada") val mineLia: Boolean,
    @Json(name = "temporada") val seasonYear: Int,
    @Json(name = "fechamento") val closedDate: ClosedDateVO,
    @Json(name = "reativar") val reactivate: Boolean,
    @Json(name = "exibe_sorteio_pro") val canShowRafflePro: Boolean,
    @Json(name = "aviso") val warning: String
)
