/*
 * Holds one sponsored league entry from the /patrocinadores map, including its cards.
 */
package com.selvoro.cartolafc.api.sponsors.model

import com.google.gson.annotations.SerializedName

/**
 * Five parameters have no defaults, so there is no no-argument constructor; Gson then builds
 * instances without running a constructor, Kotlin defaults are skipped, and absent keys end up
 * null. Only id is a var.
 */
data class EditorialModel(
    @SerializedName("liga_id") var id: Int?,
    @SerializedName("tipo_ranking") val rankingType: String? = null,
    @SerializedName("optin") val optIn: Boolean?,
    @SerializedName("destaque") val highlight: Boolean?,
    @SerializedName("servico_glive") val serviceId: Int? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("img_marca_patrocinador_png") val sponsorBrandImage: String? = null,
    @SerializedName("nome") val leagueName: String? = null,
    @SerializedName("nome_patrocinador") val sponsorName: String? = null,
    @SerializedName("url_termo_uso") val rule: String? = null,
    @SerializedName("url_link") val link: String? = null,
    @SerializedName("img_background") val background: String? = null,
    @SerializedName("cards") val sponsorCardList: List<SponsorCardModel>? = null,
    @SerializedName("premiada") val hasPrize: Boolean?,
    @SerializedName("externo") val external: Boolean?
)
