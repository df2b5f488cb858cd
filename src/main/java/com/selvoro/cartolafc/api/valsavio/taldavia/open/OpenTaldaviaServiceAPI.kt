/*
 * Retrofit GET, sent without an Authorization header, returning the boloes wrapper response.
 */
package com.selvoro.cartolafc.api.valsavio.taldavia.open

import retrofit2.Call
import retrofit2.http.GET

interface OpenTaldaviaServiceAPI {

    @GET("/palpites/boloes/abertos")
    fun get(): Call<GetOpenDralelioResponseModel>

}
