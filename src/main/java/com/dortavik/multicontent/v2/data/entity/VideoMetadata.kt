/*
 * Moshi model of a video's details; every field is nullable, so absent keys parse as null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoMetadata(
    val duration: Int?,
    val description: String?,
    @Json(name = "url_for_consumption")
    val urlForConsumption: String?,
    val thumb: String?,
    val contentUrl: BrandedContentLogo?
)
