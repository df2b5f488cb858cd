/*
 * Holds ad settings read from JSON by a generated Moshi adapter, which maps each snake_case key to
 * its property.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Commercial (
    @Json(name = "ad_custom_id")
    val adAccountId: String,
    @Json(name = "ad_custom_data")
    val adCustomData: String,
    @Json(name = "ad_unit")
    val adUnit: String,
    @Json(name = "ad_cms_id")
    val adCms: String
) {
    /**
     * Gives an instance without any JSON, with every field set to an empty string.
     */
    constructor(): this(
        "",
        "",
        "",
        "")
}
