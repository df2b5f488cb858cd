/*
 * One playlist video read from JSON keys video_id, titulo and duracao; duration stays text, unlike
 * the integer match duration.
 */
package com.selvoro.cartolafc.api.videos.playlist.model

import com.google.gson.annotations.SerializedName

data class VideoModel(@SerializedName("video_id") val videoId: Int,
                      @SerializedName("titulo") val title: String,
                      @SerializedName("duracao") val duration: String,
                      val thumbnail: String)
