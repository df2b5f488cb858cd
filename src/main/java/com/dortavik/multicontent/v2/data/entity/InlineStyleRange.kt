/*
 * Pairs a named style with a text span given by an offset and a length.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineStyleRange (
    val offset: Int?,
    val length: Int?,
    val style: String?
)
