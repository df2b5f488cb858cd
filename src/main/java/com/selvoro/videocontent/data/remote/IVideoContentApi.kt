/*
 * Retrofit interface with two suspending GET calls that each fetch one VideoContentResponse,
 * looked up either by URL or by id placed in the path.
 */
package com.selvoro.videocontent.data.remote

import com.selvoro.videocontent.data.entity.VideoContentResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface IVideoContentApi {

    @GET("video/url/{uri}")
    suspend fun getVideoContentResponse(@Path("uri") uri: String): VideoContentResponse

    @GET("video/id/{id}")
    suspend fun getVideoContentByIdResponse(@Path("id") id: String): VideoContentResponse

}
