/*
 * Moshi maps the round JSON fields onto these properties; dates stay raw strings.
 */
package com.selvoro.cartolafc.remoterepository.round

import com.squareup.moshi.Json

class RoundVO(
        @Json(name = "rodada_id") val id: Int,
        @Json(name = "inicio") val startDate: String,
        @Json(name = "fim") val endDate: String
)
