/*
 * Match broadcast label and url, both nullable and null by default; the class implements
 * java.io.Serializable.
 */
package com.selvoro.cartolafc.remoterepository.matches

import com.squareup.moshi.Json
import java.io.Serializable

class TransmissionVO(
    @Json(name = "label") val message: String? = null,
    @Json(name = "url") val url: String? = null
) : Serializable
