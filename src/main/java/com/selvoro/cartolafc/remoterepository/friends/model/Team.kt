/*
 * One team entry shared by both friends responses, mapping snake_case JSON keys to properties.
 * Every field has a default (empty string, 0 or false).
 */
package com.selvoro.cartolafc.remoterepository.friends.model

import com.squareup.moshi.Json

data class Team(
    @Json(name = "nome_elravex")
    val nomeElravex: String = "",
    @Json(name = "time_id")
    val timeId: Int = 0,
    @Json(name = "foto_perfil")
    val fotoPerfil: String = "",
    @Json(name = "nome")
    val nome: String = "",
    @Json(name = "url_escudo_png")
    val urlEscudoPng: String = "",
    @Json(name = "slug")
    val slug: String = "",
    @Json(name = "assinante")
    val assinante: Boolean = false
)
