/*
 * Pairs the top and bottom signatures of a branded-content logo, both read from snake_case JSON
 * keys.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandedContentLogo(
    @Json(name ="signature_top")
    val signatureTop: BrandedContentLogoSignature,
    @Json(name ="signature_bottom")
    val signatureBottom: BrandedContentLogoSignature
)
