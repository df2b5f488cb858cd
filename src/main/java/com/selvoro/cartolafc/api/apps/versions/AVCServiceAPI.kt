package com.selvoro.cartolafc.api.apps.versions

import retrofit2.Call
import retrofit2.http.GET

interface AVCServiceAPI {

    /**
     * Gets the current app versions.
     */
    @GET("/apps/versoes")
    fun get(): Call<GetAvcResponseModel>
}
