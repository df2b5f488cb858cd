/*
 * Declares a Retrofit call that fetches a named video playlist as VideoPlaylistModel.
 */
package com.selvoro.cartolafc.api.videos.playlist

import com.selvoro.cartolafc.api.videos.playlist.model.VideoPlaylistModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface VideoPlaylistServiceAPI {
    /**
     * The argument fills {playlist}, so "top" requests /videos/top from the host root.
     */
    @GET("/videos/{playlist}")
    fun get(@Path("playlist") playlist: String): Call<VideoPlaylistModel>
}
