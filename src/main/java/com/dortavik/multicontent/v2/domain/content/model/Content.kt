package com.dortavik.multicontent.v2.domain.content.model

import com.dortavik.multicontent.v2.data.entity.Block
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity

/**
 * What the screen gets of a post: its ad settings and what it lists.
 */
data class Content(val adInfo: AdInfo, val post: Post? = null)

/**
 * The post's ad account, custom targeting data, ad unit and CMS id.
 */
data class AdInfo(
    val accountId: String,
    val customData: String,
    val adUnit: String,
    val cms: String
)

/**
 * The post as the screen lists it: the header's texts, then one item a block; bodyData holds the
 * entities (links) that the blocks' entity ranges point at, by key.
 */
data class Post(
    val section: String?,
    val title: String?,
    val subtitle: String?,
    val author: String?,
    val authorRole: String?,
    val isSponsored: Boolean?,
    val publishedAt: String?,
    val updatedAt: String?,
    val url: String?,
    val blocks: List<Block>?,
    val bodyData: Map<Int, BodyDataEntity>
)
