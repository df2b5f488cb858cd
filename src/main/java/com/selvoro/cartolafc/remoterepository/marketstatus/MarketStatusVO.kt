package com.selvoro.cartolafc.remoterepository.marketstatus

import com.squareup.moshi.Json

/**
 * Snapshot of the market status. rafflePro is the only nullable field; every other property
 * assumes its key is present and non-null.
 */
class MarketStatusVO(
    @field:Json(name = "sorteio_pro") val rafflePro: RaffleProVO?,
    @field:Json(name = "rodada_atual") val currentRound: Int,
    @field:Json(name = "status_mercado") val marketStatus: Int,
    @field:Json(name = "times_escalados") val scaledTeams: Int,
    @field:Json(name = "max_ligas_free") val maxClassicLeaguesFree: Int,
    @field:Json(name = "max_ligas_pro") val maxClassicLeaguesPro: Int,
    @field:Json(name = "max_ligas_matamata_free") val maxKnockoutLeaguesFree: Int,
    @field:Json(name = "max_ligas_matamata_pro") val maxKnockoutLeaguesPro: Int,
    @field:Json(name = "mercado_pos_rodada") val mineLia: Boolean,
    @field:Json(name = "temporada") val seasonYear: Int,
    @field:Json(name = "fechamento") val closedDate: ClosedDateVO,
    @field:Json(name = "reativar") val reactivate: Boolean,
    @field:Json(name = "exibe_sorteio_pro") val canShowRafflePro: Boolean,
    @field:Json(name = "aviso") val warning: String
)
