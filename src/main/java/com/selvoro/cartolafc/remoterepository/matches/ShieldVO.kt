/*
 * Maps only the 60x60 JSON key, which cannot be a Kotlin property name, hence @Json.
 */
package com.selvoro.cartolafc.remoterepository.matches

import com.squareup.moshi.Json

class ShieldVO (
    @Json(name = "60x60") val size60: String
)
