/*
 * Moshi model for one trending entry; a missing id parses as an empty string.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trending(
    val id: String = "",
    val content: TrendingContent
)
