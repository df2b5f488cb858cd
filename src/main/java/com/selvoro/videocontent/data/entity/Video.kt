/*
 * Describes one video as it arrives in the JSON body, with each property bound to its
 * SerializedName key, including the snake_case keys subscriber_only and exhibited_at.
 */
package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only id, title, thumbnail and urlForConsumption lack defaults, and the repository copies every
 * property into VideoContentDomain.
 */
data class Video(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("urlForConsumption")
    val urlForConsumption: String,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("statusDate")
    val statusDate: String? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("subscriber_only")
    val subscriberOnly: Boolean? = null,

    @SerializedName("exhibited_at")
    val exhibitedAt: String? = null
)
