/*
 * Club entry of the matches response, mapping Portuguese JSON keys to English properties, with
 * shield holding the nested escudos object.
 */
package com.selvoro.cartolafc.remoterepository.matches

import com.squareup.moshi.Json

class ClubVO(
    @Json(name = "id") val id: Int,
    @Json(name = "nome") val name: String,
    @Json(name = "abreviacao") val abreviation: String,
    @Json(name = "posicao") val position: Int,
    @Json(name = "escudos") val shield: ShieldVO
)
