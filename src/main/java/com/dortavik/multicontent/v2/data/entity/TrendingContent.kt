/*
 * Trending entry payload; a missing url becomes empty, but a missing section or title fails
 * parsing.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingContent(
    val url: String = "",
    val section: String,
    val title: String
)
