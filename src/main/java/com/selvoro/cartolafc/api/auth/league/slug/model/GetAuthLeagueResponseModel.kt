/*
 * Gson model for the reply to the league read call. Each JSON key is mapped through
 * SerializedName. Every field is nullable and defaults to null, so a key missing from the reply
 * reads as null and does not cause an error. The inline comments group the fields that belong to
 * classic leagues, knockout leagues, friends and editorial data.
 */
package com.selvoro.cartolafc.api.auth.league.slug.model

import com.selvoro.cartolafc.api.auth.league.model.HighlightsModel
import com.selvoro.cartolafc.api.auth.league.model.KnockoutInviteModel
import com.selvoro.cartolafc.api.auth.league.model.KnockoutKeyModel
import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import com.selvoro.cartolafc.api.auth.league.model.TeamModel
import com.selvoro.cartolafc.api.sponsors.model.EditorialModel
import com.google.gson.annotations.SerializedName

data class GetAuthLeagueResponseModel(
    @SerializedName("liga")
    val league: LeagueModel? = null,
    @SerializedName("membro")
    val isMember: Boolean? = null,
    @SerializedName("pagina")
    val page: Int? = null,
    @SerializedName("time_dono")
    val ownerTeam: TeamModel? = null,
    @SerializedName("times")
    val teams: List<TeamModel>? = null,
    // Classic
    @SerializedName("destaques")
    val classicHighlights: HighlightsModel? = null,
    @SerializedName("time_usuario")
    val classicPlayerTeam: TeamModel? = null,
    // Knockout
    @SerializedName("convites_enviados")
    val knockoutInvitesSent: List<KnockoutInviteModel>? = null,
    @SerializedName("pedidos")
    val knockoutInvitesRequested: List<KnockoutInviteModel>? = null,
    @SerializedName("time_usuario_mata_mata")
    val knockoutPlayerTeam: TeamModel? = null,
    @SerializedName("chaves_mata_mata")
    val knockoutKeys: Map<String, List<KnockoutKeyModel>>? = null,
    @SerializedName("convite_pendente")
    val isPendingInvite: Boolean? = null,
    @SerializedName("convite_pendente_id")
    val pendingInviteId: Int? = null,
    // Friends
    @SerializedName("amigos")
    val friends: List<TeamModel>? = null,
    // Editorial
    @SerializedName("info_editorial")
    val editorial: EditorialModel? = null
)
