package com.selvoro.cartolafc.api.auth.mastercat.pills.model

import com.google.gson.annotations.SerializedName

/**
 * {
 *     "equipe": -> id do clube do atleta
 *     "textos": [], -> texto com sentimento das pilulas do atleta
 *     "tags": [], -> hashtags relacionadas ao atleta na rodada.
 *     "confronto": [], -> ids dos clubes que estao se enfrentando nesta rodada.
 *     "incompativeis": {}, -> jogadores que nao podem ser escalados.
 *     "potenciais": {}
 * }
 */
data class AthleteScorePillModel(
    @SerializedName("equipe") val clubId: Int? = null,
    @SerializedName("textos") val feelingTextModels: List<FeelingTextModel>? = null,
    @SerializedName("tags") val hashtags: List<String>? = null,
    @SerializedName("confronto") val matchClubs: List<Int>? = null,
    @SerializedName("incompativeis") val incompatible: IncompatibleModel? = null,
    @SerializedName("potenciais") val potentials: PotentialsModel? = null
)
