/*
 * Moshi model that maps the snake_case keys ext_canal and ext_obra, either of which may be null or
 * absent.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UtagData(
    @Json(name = "ext_canal")
    val extCanal: String?,
    @Json(name = "ext_obra")
    val extObra: String?,
)
