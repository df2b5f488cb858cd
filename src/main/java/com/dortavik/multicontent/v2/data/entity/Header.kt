package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * The post's header: its section, texts, author, dates and address.
 */
@JsonClass(generateAdapter = true)
class Header(
    val section: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val author: String? = null,
    val authorRole: String? = null,
    val isSponsored: Boolean? = null,
    val publishedAt: String? = null,
    val updatedAt: String? = null,
    val url: String? = null
)
