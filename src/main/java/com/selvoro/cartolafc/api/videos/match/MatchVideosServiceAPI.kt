/*
 * Retrofit interface that fetches the videos of one match, whose id fills the path, as a list of
 * response models.
 */
package com.selvoro.cartolafc.api.videos.match

import com.selvoro.cartolafc.api.videos.match.model.MatchVideoResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MatchVideosServiceAPI {

    @GET(value = "/confronto/videos/{confronto_id}")
    fun get(@Path(value = "confronto_id") matchId: Int) : Call<List<MatchVideoResponseModel>>

}
