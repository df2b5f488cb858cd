/*
 * A link entry with a title; ContentData keeps a list of these.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemUnderstandTheCase (
    val title: String?,
    val url: String?
)
