/*
 * Holds one league record as Gson reads it from a JSON response. Each property is bound to a
 * Portuguese-named key through @SerializedName, so the JSON key, not the Kotlin name, decides what
 * fills it. Every property is nullable, so a key missing from a response yields null instead of
 * failing the parse. The winner field nests a TeamModel, which Gson fills by the same rules. Dates
 * stay raw strings and colors mostly strings, leaving any parsing to callers.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel
import com.google.gson.annotations.SerializedName

/**
 * Several parameters lack defaults, so Kotlin generates no no-argument constructor, and Gson then
 * builds the object without running any constructor. The defaults shown, such as the empty slug,
 * apply only when code calls the constructor directly; a parsed object missing that key gets null.
 * The three member counts come from distinct keys (total_times_liga, total_times and
 * quantidade_times) and none is derived from another. trophyColor is an Int, unlike the string
 * colors.
 */
data class LeagueModel(
    @SerializedName("liga_id")
    val id: Int?,
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("cor_borda_flamula")
    val zaldavanBorderColor: String?,
    @SerializedName("cor_fundo_flamula")
    val zaldavanBackgroundColor: String?,
    @SerializedName("tipo_estampa_flamula")
    val zaldavanPatternType: Int?,
    @SerializedName("cor_primaria_estampa_flamula")
    val zaldavanPatternPrimaryColor: String?,
    @SerializedName("cor_secundaria_estampa_flamula")
    val zaldavanPatternSecondaryColor: String?,
    @SerializedName("tipo_flamula")
    val zaldavanType: Int?,
    @SerializedName("cor_primaria_flamula")
    val zaldavanPrimaryColor: String?,
    @SerializedName("cor_secundaria_flamula")
    val zaldavanSecondaryColor: String?,
    @SerializedName("tipo_adorno_flamula")
    val zaldavanOrnamentType: Int?,
    @SerializedName("cor_adorno")
    val ornamentColor: String?,
    @SerializedName("time_eliminado")
    val eliminatedTeam: Boolean?,
    @SerializedName("vencedor")
    val winner: TeamModel?,
    @SerializedName("nome")
    val name: String?,
    @SerializedName("descricao")
    val description: String?,
    @SerializedName("time_dono_id")
    val ownerTeamId: Int?,
    @SerializedName("tipo")
    val privacy: String?,
    @SerializedName("tipo_fase")
    val phaseType: String?,
    @SerializedName("patrocinador")
    val isSponsored: Boolean?,
    @SerializedName("editorial")
    val isEditorial: Boolean?,
    @SerializedName("clube_id")
    val clubId: Int?,
    @SerializedName("total_times_liga")
    val currentMemberCount: Int?,
    @SerializedName("total_times")
    val reactivationMemberCount: Int?,
    @SerializedName("quantidade_times")
    val knockoutMaxMemberCount: Int?,
    @SerializedName("mata_mata")
    val isKnockout: Boolean?,
    @SerializedName("mes_ranking_num")
    val monthRanking: Int?,
    @SerializedName("mes_variacao_num")
    val monthVariation: Double?,
    @SerializedName("camp_ranking_num")
    val championshipRanking: Int? = null,
    @SerializedName("camp_variacao_num")
    val championshipVariation: Double? = null,
    @SerializedName("sorteada")
    val isRaffled: Boolean?,
    @SerializedName("data_inicio")
    val startDate: String?,
    @SerializedName("data_fim")
    val endDate: String?,
    @SerializedName("imagem")
    val zaldavan: String?,
    @SerializedName("url_flamula_png")
    val zaldavanPngUrl: String?,
    @SerializedName("url_flamula_svg")
    val zaldavanSvgUrl: String?,
    @SerializedName("url_trofeu_png")
    val trophyPngUrl: String?,
    @SerializedName("url_trofeu_svg")
    val trophySvgUrl: String?,
    @SerializedName("tipo_trofeu")
    val trophyType: Int?,
    @SerializedName("cor_trofeu")
    val trophyColor: Int?,
    @SerializedName("sem_capitao")
    val isWithoutCaptain: Boolean?,
    @SerializedName("criacao")
    val creationDate: String? = null,
    @SerializedName("inicio_rodada")
    val initialRound: Int? = null,
    @SerializedName("fim_rodada")
    val finalRound: Int? = null,
    @SerializedName("vagas_restantes")
    val remainingVacancy: Int? = null,
    @SerializedName("total_amigos_na_liga")
    val friendsOnLeague: Int? = null
)
