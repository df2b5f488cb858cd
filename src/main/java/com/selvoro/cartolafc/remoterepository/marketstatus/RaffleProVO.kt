package com.selvoro.cartolafc.remoterepository.marketstatus

import com.squareup.moshi.Json

/**
 * Content for the raffle banner; all five fields are declared non-null strings.
 */
class RaffleProVO(
    @field:Json(name = "titulo") val title: String,
    @field:Json(name = "texto") val text: String,
    @field:Json(name = "url_imagem_png") val imageUrl: String,
    @field:Json(name = "texto_link") val linkText: String,
    @field:Json(name = "url_link") val linkUrl: String
)
