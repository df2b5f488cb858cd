/*
 * Gson model for one followed team, with each JSON key mapped to a property through
 * @SerializedName. Every property is nullable with a null default, so Kotlin generates a
 * no-argument constructor and keys missing from the response stay null.
 */
package com.selvoro.cartolafc.api.auth.social.followed.model

import com.google.gson.annotations.SerializedName

data class FriendModel(
        @SerializedName("assinante") val isPro : Boolean? = null,
        @SerializedName("time_id") val teamId : Int? = null,
        @SerializedName("foto_perfil") val photo : String? = null,
        @SerializedName("nome") val teamName : String? = null,
        @SerializedName("nome_elravex") val playerName : String? = null,
        @SerializedName("slug") val teamSlug : String? = null,
        @SerializedName("url_escudo_png") val crestPngUrl : String? = null,
        @SerializedName("url_escudo_svg") val crestSvgUrl : String? = null,
        @SerializedName("facebook_id") val facebookId : Long? = null
)
