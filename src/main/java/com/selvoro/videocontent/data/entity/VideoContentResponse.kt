/*
 * Top-level JSON body holding the page metadata and the returned videos.
 */
package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName

data class VideoContentResponse(
    @SerializedName("page")
    val page: VideoPage,

    @SerializedName("videos")
    val videos: List<Video>
)
