/*
 * Banner text, link text, policy URL and version, with @Keep preserving the field names Gson maps
 * by.
 */
package com.selvoro.nativesdk.data.entity

import androidx.annotation.Keep

@Keep
data class LGPDResponse(
    val lgpdText: String,
    val linkText: String,
    val privacyPoliceUrl: String,
    val version: Float
)
