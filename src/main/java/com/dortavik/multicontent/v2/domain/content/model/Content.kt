package com.dortavik.multicontent.v2.domain.content.model

/**
 * What the screen gets of a post: its ad settings.
 */
data class Content(val adInfo: AdInfo)

/**
 * The post's ad account, custom targeting data, ad unit and CMS id.
 */
data class AdInfo(
    val accountId: String,
    val customData: String,
    val adUnit: String,
    val cms: String
)
