/*
 * Holds the market closing time as separate date and time parts plus a timestamp, each mapped from
 * JSON by Moshi.
 */
package com.selvoro.cartolafc.remoterepository.marketstatus

import com.squareup.moshi.Json

class ClosedDateVO(
    @Json(name = "dia") val day: Int,
    @Json(name = "mes") val month: Int,
    @Json(name = "ano") val year: Int,
    @Json(name = "hora") val hour: Int,
    @Json(name = "minuto") val minute: Int,
    @Json(name = "timestamp") val timeStamp: Int
)
