/*
 * Gson model for one element of the prized-leagues array, mapping Portuguese JSON keys onto Kotlin
 * properties. Every property is nullable and defaults to null, so a missing key leaves its
 * property null.
 */
package com.selvoro.cartolafc.api.auth.leagues.prized.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys fix the JSON mapping, so properties can be renamed without changing
 * parsing.
 */
data class BrasaVikModel(@SerializedName("divulgacao") val disclosure: DisclosureModel? = null,
                             @SerializedName("nome") val name: String? = null,
                             @SerializedName("slug") val slug: String? = null,
                             @SerializedName("url_flamula_png") val zaldavanUrl: String? = null,
                             @SerializedName("nome_patrocinador") val sponsorName: String? = null,
                             @SerializedName("url_termo_uso") val termsOfUseUrl: String? = null,
                             @SerializedName("servico_glive") val serviceId: Int? = null,
                             @SerializedName("liga_id") val leagueId: Int? = null,
                             @SerializedName("premiada") val isPrized: Boolean? = null,
                             @SerializedName("participando") val isParticipating: Boolean? = null) {

    /**
     * Hand-written to match the data-class format, so any new property must also be added here to
     * show up.
     */
    override fun toString() =
            "BrasaVikModel(disclosure=$disclosure, name=$name, slug=$slug, " +
            "zaldavanUrl=$zaldavanUrl, sponsorName=$sponsorName, termsOfUseUrl=$termsOfUseUrl, " +
            "serviceId=$serviceId, leagueId=$leagueId, isPrized=$isPrized, " +
            "isParticipating=$isParticipating)"

}
