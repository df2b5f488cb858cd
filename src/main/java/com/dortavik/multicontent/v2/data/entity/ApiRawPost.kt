/*
 * Raw post as read from JSON by Moshi's generated adapter; each of its seven sections is nullable,
 * and three of them use snake_case JSON keys.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRawPost(
    val colors: Colors?,
    val resource: Resource?,
    val header: Header?,
    val commercial: Commercial?,
    @Json(name = "data_layer")
    val dataLayer: DataLayer?,
    @Json(name = "branded_content")
    val brandedContent: BrandedContent?,
    @Json(name = "utag_data")
    val utagData: UtagData?
)
