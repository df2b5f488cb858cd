/*
 * Describes a video page as Gson reads it from JSON, binding each property to the key in its
 * SerializedName, with the header link and the ad identifiers held in nested classes.
 */
package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName

data class VideoPage(
    @SerializedName("header")
    val header: PageHeader,
    @SerializedName("commercial")
    val commercial: CommercialPage,
    @SerializedName("mainTitle")
    val mainTitle: String,
    @SerializedName("mainUrl")
    val mainUrl: String,
    @SerializedName("videoFeedTitle")
    val videoFeedTitle: String? = null
) {

    /**
     * Header link for the page; label is nullable and may be left out.
     */
    data class PageHeader(
        @SerializedName("url")
        val url: String,
        @SerializedName("label")
        val label: String? = null
    )

    data class CommercialPage(
        @SerializedName("adUnit")
        val adUnit: String,
        @SerializedName("adAccountId")
        val adAccountId: String,
        @SerializedName("adCmsId")
        val adCmsId: String
    )
}
