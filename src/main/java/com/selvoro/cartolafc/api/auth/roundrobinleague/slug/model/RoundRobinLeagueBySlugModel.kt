/*
 * Holds a league record read by Gson, where each @SerializedName maps a Portuguese JSON key onto
 * an English-named property. Participants, invited teams, ranking entries and match lists grouped
 * under string keys are read into TeamModel, RankTeamModel and RoundRobinLeagueMatchesByRoundModel
 * instances.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model

import com.selvoro.cartolafc.api.auth.roundrobinleague.model.TeamModel
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every parameter is nullable with a null default, so Kotlin emits a no-argument constructor and
 * any JSON key that is absent leaves its property null. The participant and invitee maps need
 * numeric JSON object keys, because Gson converts those keys to Int.
 */
data class RoundRobinLeagueBySlugModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("privacidade") val privacy: String? = null,
    @SerializedName("finalizada") val hasEnded: Boolean? = null,
    @SerializedName("tipo_taca_id") val trophyType: Int? = null,
    @SerializedName("url_taca_png") val trophyPngUrl: String? = null,
    @SerializedName("cor_taca_id") val trophyColor: Int? = null,
    @SerializedName("quantidade_times") val memberCount: Int? = null,
    @SerializedName("tem_returno") val isDoubleRound: Boolean? = null,
    @SerializedName("time_dono_id") val ownerTeamId: Int? = null,
    @SerializedName("sorteada") val isRaffled: Boolean? = null,
    @SerializedName("rodada_inicial") val initialRound: Int? = null,
    @SerializedName("rodada_final") val finalRound: Int? = null,
    @SerializedName("patrocinador_id") val sponsorId: Int? = null,
    @SerializedName("participantes") val members: Map<Int, TeamModel>? = null,
    @SerializedName("convidados") val invitedTeams: Map<Int, TeamModel>? = null,
    @SerializedName("ranking") val ranking: List<RankTeamModel>? = null,
    @SerializedName("confrontos") val matches: HashMap<String, List<RoundRobinLeagueMatchesByRoundModel>>? = null,
    @SerializedName("ultima_atualizacao_ranking") val rankingLastUpdate: String? = null
)
