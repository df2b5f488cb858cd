package com.selvoro.cartolafc.api.auth.mastercat.pills.model

import com.google.gson.annotations.SerializedName

/**
 *          "incompativeis": {
 *              "ataque_defesa": [], -> Ids incompatíveis entre ataque e defesa.
 *              "meia_defesa": [], -> Ids incompatíveis entre meio-campo e defesa.
 *              "defense_defesa": [], -> Ids incompatíveis entre defesa e defesa.
 *              "potenciais": {}
 *          }
 */
data class IncompatibleModel(
    @SerializedName("ataque_defesa") val attackDefense: List<Int>? = null,
    @SerializedName("meia_defesa") val midDefense: List<Int>? = null,
    @SerializedName("defense_defesa") val defenseDefense: List<Int>? = null,
    @SerializedName("potenciais") val potentials: PotentialsModel? = null
)
