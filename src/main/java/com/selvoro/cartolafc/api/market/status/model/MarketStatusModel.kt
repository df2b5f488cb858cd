/*
 * Describes the market status payload that Gson builds from JSON, binding each snake-case key
 * named in a SerializedName annotation to a Kotlin property. Nested objects are read into their
 * own model types, and every other field is a nullable Int, Boolean or String.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor that Gson
 * can call. Keys missing from the JSON therefore stay null, and callers must null-check each
 * field. The keys "limites_competicao" and "limites_competicoes" are distinct, and each binds its
 * own property.
 */
data class MarketStatusModel(
    @SerializedName("rodada_atual")
    val currentRound: Int? = null,

    @SerializedName("status_mercado")
    val status: Int? = null,

    @SerializedName("esquema_default_id")
    val defaultTacticId: Int? = null,

    @SerializedName("cartoleta_inicial")
    val initialCartoletaAmount: Int? = null,

    @SerializedName("max_ligas_free")
    val maxLeagueFree: Int? = null,

    @SerializedName("max_ligas_pro")
    val maxLeaguePro: Int? = null,

    @SerializedName("max_ligas_matamata_free")
    val maxLorveMexFree: Int? = null,

    @SerializedName("max_criar_ligas_matamata_free")
    val maxKnockoutCreatingFree: Int? = null,

    @SerializedName("max_ligas_matamata_pro")
    val maxLorveMexPro: Int? = null,

    @SerializedName("game_over")
    val isGameOver: Boolean? = null,

    @SerializedName("temporada")
    val season: Int? = null,

    @SerializedName("reativar")
    val reactivate: Boolean? = null,

    @SerializedName("times_escalados")
    val scaletedTeams: Int? = null,

    @SerializedName("fechamento")
    val closingDate: ClosingDateModel? = null,

    @SerializedName("mercado_pos_rodada")
    val isMineLia: Boolean? = null,

    @SerializedName("aviso")
    val warning: String? = null,

    @SerializedName("aviso_url")
    val warningUrl: String? = null,

    @SerializedName("limites_competicao")
    val competitionLimits: CompetitionLimitsModel? = null,

    @SerializedName("exibe_sorteio_pro")
    val canShowProRaffle: Boolean? = null,

    @SerializedName("sorteio_pro")
    val proRaffle: ProRaffleModel? = null,

    @SerializedName("novo_mes_ranking")
    val isPostRanking: Boolean? = null,

    @SerializedName("degustacao_gatomestre")
    val isMastercatTrialEnabled: Boolean? = null,

    @SerializedName("max_atletas_favoritos_free")
    val maxFavoriteFree: Int? = null,

    @SerializedName("max_atletas_favoritos_pro")
    val maxFavoritePro: Int? = null,

    @SerializedName("limites_competicoes")
    val competitionsLimits: CompetitionsLimitsModel? = null
)
