/*
 * Holds the raffle promotion block: a title, body text, a PNG image URL, and a link label with its
 * target URL.
 */
package com.selvoro.cartolafc.remoterepository.marketstatus

import com.squareup.moshi.Json

class RaffleProVO(
    @Json(name = "titulo") val title: String,
    @Json(name = "texto") val text: String,
    @Json(name = "url_imagem_png") val imageUrl: String,
    @Json(name = "texto_link") val linkText: String,
    @Json(name = "url_link") val linkUrl: String
)
