/*
 * Declares a Retrofit call that fetches the user's list of notices, sending the given token
 * unchanged as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.reports

import com.selvoro.cartolafc.api.auth.reports.model.ReportModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthReportsServiceAPI {
    @GET("/auth/aviso")
    fun get(@Header("Authorization") token: String): Call<List<ReportModel>>
}
