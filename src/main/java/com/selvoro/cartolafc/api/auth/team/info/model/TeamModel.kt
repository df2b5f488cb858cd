/*
 * Holds one team's profile as Gson reads it from a JSON reply, with each property bound to its
 * JSON key by its SerializedName annotation; it covers team, club and scheme ids, names, crest and
 * shirt styling with colors and image URLs, sponsors, account flags and the first season.
 */
package com.selvoro.cartolafc.api.auth.team.info.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a reply that lacks any key still parses, and that property is
 * left null. The null defaults on a few properties help only when Kotlin code builds the object by
 * hand and skips those arguments. As a data class, it compares by value across all properties and
 * supports copy with changed fields.
 */
data class TeamModel(
    @SerializedName("time_id")
    val id: Int?,
    @SerializedName("clube_id")
    val clubId: Int?,
    @SerializedName("esquema_id")
    val schemeId: Int?,
    @SerializedName("globo_id")
    val obdeRix: String?,
    @SerializedName("facebook_id")
    val facebookId: Long? = null,
    @SerializedName("foto_perfil")
    val profilePhotoUrl: String?,
    @SerializedName("nome")
    val name: String?,
    @SerializedName("nome_elravex")
    val playerName: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("tipo_escudo")
    val crestFormatId: Int?,
    @SerializedName("tipo_estampa_escudo")
    val crestPatternId: Int?,
    @SerializedName("cor_fundo_escudo")
    val crestBackgroundColor: String?,
    @SerializedName("cor_borda_escudo")
    val crestBorderColor: String?,
    @SerializedName("cor_primaria_estampa_escudo")
    val crestPatternPrimaryColor: String?,
    @SerializedName("cor_secundaria_estampa_escudo")
    val crestPatternSecondaryColor: String? = null,
    @SerializedName("url_escudo_svg")
    val crestSvgUrl: String?,
    @SerializedName("url_escudo_png")
    val crestPngUrl: String?,
    @SerializedName("tipo_adorno")
    val crestAdornmentId: Int?,
    @SerializedName("url_camisa_svg")
    val shirtSvgUrl: String?,
    @SerializedName("url_camisa_png")
    val shirtPngUrl: String?,
    @SerializedName("tipo_camisa")
    val shirtFormatId: Int?,
    @SerializedName("tipo_estampa_camisa")
    val shirtPatternId: Int?,
    @SerializedName("cor_camisa")
    val shirtColor: String?,
    @SerializedName("cor_primaria_estampa_camisa")
    val shirtPatternPrimaryColor: String? = null,
    @SerializedName("cor_secundaria_estampa_camisa")
    val shirtPatternSecondaryColor: String? = null,
    @SerializedName("rodada_time_id")
    val lastRoundScaledId: Int?,
    @SerializedName("assinante")
    val isPro: Boolean?,
    @SerializedName("cadastro_completo")
    val completedRegister: Boolean?,
    @SerializedName("patrocinador1_id")
    val sponsorIdChest: Int?,
    @SerializedName("patrocinador2_id")
    val sponsorIdArm: Int?,
    @SerializedName("temporada_inicial")
    val firstSeasonYear: Int?,
    @SerializedName("sorteio_pro_num")
    val proRaffleToken: String?
)
