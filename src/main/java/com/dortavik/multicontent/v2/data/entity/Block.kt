/*
 * One body block decoded by Moshi, holding its text, its style and entity ranges, and its typed
 * data.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Block constructor(
    val data: BlockData?,
    val key: String?,
    val text: String?,
    val depth: Int? = null,
    val inlineStyleRanges: List<InlineStyleRange>?,
    val entityRanges: List<EntityRange>?,
    val type: String?
) {
    /**
     * Wraps the data alone in an atomic block with empty key, text and ranges and no depth.
     */
    constructor(data: BlockData?) : this(data, "", "", null, emptyList(), emptyList(), "atomic")
}
