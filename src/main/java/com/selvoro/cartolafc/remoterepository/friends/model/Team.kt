package com.selvoro.cartolafc.remoterepository.friends.model

import com.squareup.moshi.Json

/**
 * Every field has a default, so missing keys yield empty strings, a zero timeId or a false
 * assinante.
 */
data class Team(
    @field:Json(name = "nome_elravex")
    val nomeElravex: String = "",
    @field:Json(name = "time_id")
    val timeId: Int = 0,
    @field:Json(name = "foto_perfil")
    val fotoPerfil: String = "",
    @field:Json(name = "nome")
    val nome: String = "",
    @field:Json(name = "url_escudo_png")
    val urlEscudoPng: String = "",
    @field:Json(name = "slug")
    val slug: String = "",
    @field:Json(name = "assinante")
    val assinante: Boolean = false
)
