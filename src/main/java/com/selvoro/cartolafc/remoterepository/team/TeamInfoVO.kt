/*
 * Holds one team's profile as Moshi decodes it from a JSON object whose keys are set by each @Json
 * name. It covers identity, subscription flags, shield and shirt styling, sponsors and image URLs,
 * with no logic beyond the generated data-class members.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

/**
 * Properties with a default may be missing from the JSON and then take that default. Non-null ones
 * without a default, such as id, slug, name and shieldPicture, must be present for decoding to
 * succeed. The nullable roundTeamId and proRaffleToken also accept a JSON null.
 */
data class TeamInfoVO(
    @Json(name = "time_id") val id: Int,
    @Json(name = "clube_id") val clubId: Int = 0,
    @Json(name = "slug") val slug: String,
    @Json(name = "nome") val name: String,
    @Json(name = "nome_elravex") val playerName: String,
    @Json(name = "assinante") val isPro: Boolean,
    @Json(name = "simplificado") val isSimplified: Boolean = false,
    @Json(name = "rodada_time_id") val roundTeamId: Int?,
    @Json(name = "foto_perfil") val profilePicture: String,
    @Json(name = "sorteio_pro_num") val proRaffleToken: String?,
    @Json(name = "temporada_inicial") val firstSeason: Int = 0,
    @Json(name = "tipo_escudo") val shieldType: Int = 0,
    @Json(name = "tipo_estampa_escudo") val shieldPrintType: Int = 0,
    @Json(name = "tipo_adorno") val shieldDecorationType: Int = 0,
    @Json(name = "cor_fundo_escudo") val shieldBackgroundColor: String = "",
    @Json(name = "cor_borda_escudo") val shieldBorderColor: String = "",
    @Json(name = "cor_primaria_estampa_escudo") val shieldPrintPrimaryColor: String = "",
    @Json(name = "cor_secundaria_estampa_escudo") val shieldPrintSecondaryColor: String = "",
    @Json(name = "tipo_camisa") val shirtType: Int = 0,
    @Json(name = "tipo_estampa_camisa") val shirtPrintType: Int = 0,
    @Json(name = "cor_camisa") val shirtColor: String = "",
    @Json(name = "cor_primaria_estampa_camisa") val shirtPrintPrimaryColor: String = "",
    @Json(name = "cor_secundaria_estampa_camisa") val shirtPrintSecondaryColor: String = "",
    @Json(name = "patrocinador1_id") val sponsorChestId: Int = 0,
    @Json(name = "patrocinador2_id") val sponsorArmId: Int = 0,
    @Json(name = "url_escudo_png") val shieldPicture: String,
    @Json(name = "url_camisa_png") val shirtPicture: String = ""
)
