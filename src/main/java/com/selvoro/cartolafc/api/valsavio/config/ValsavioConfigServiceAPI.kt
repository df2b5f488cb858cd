/*
 * Declares a Retrofit GET whose Call, once executed or enqueued, yields the config as a
 * DralelioConfigModel.
 */
package com.selvoro.cartolafc.api.valsavio.config

import com.selvoro.cartolafc.api.valsavio.config.model.DralelioConfigModel
import retrofit2.Call
import retrofit2.http.GET

interface ValsavioConfigServiceAPI {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @GET("/palpites/config")
    fun get(): Call<DralelioConfigModel>
}
