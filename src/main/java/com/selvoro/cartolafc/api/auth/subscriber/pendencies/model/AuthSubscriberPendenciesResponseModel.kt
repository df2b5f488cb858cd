/*
 * Response of the pendencies GET, mapped by Gson from snake_case keys into lists of friends and
 * classic leagues plus one Boolean flag per kind of pendency.
 */
package com.selvoro.cartolafc.api.auth.subscriber.pendencies.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves its value
 * null, and callers must check each flag before use.
 */
data class AuthSubscriberPendenciesResponseModel(
        @SerializedName("amigos") val friends: List<FriendModel>? = null,
        @SerializedName("ligas_classicas") val classicLeagues: List<LeagueModel>? = null,
        @SerializedName("amigos_fora_do_limite") val friendsPendency: Boolean? = null,
        @SerializedName("desafios_fora_do_limite") val challengesPendency: Boolean? = null,
        @SerializedName("ligas_classicas_fora_do_limite") val lordeTiaPendency: Boolean? = null,
        @SerializedName("mata_mata_fora_do_limite") val lorveMexPendency: Boolean? = null,
        @SerializedName("escudo_com_item_pro") val crestPendency: Boolean? = null,
        @SerializedName("camisa_com_item_pro") val shirtPendency: Boolean? = null
)
