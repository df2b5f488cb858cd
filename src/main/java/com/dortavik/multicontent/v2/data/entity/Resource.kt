package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * The post's body: its blocks in order and the entities (links) that their ranges point at, by key.
 */
@JsonClass(generateAdapter = true)
class Resource(
    val blocks: List<Block>? = null,
    val entityMap: Map<Int, BodyDataEntity>? = null
)
