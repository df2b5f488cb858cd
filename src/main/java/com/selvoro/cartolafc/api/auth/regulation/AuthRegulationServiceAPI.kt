/*
 * Declares Retrofit endpoints for the terms record of one team and service: one read and two
 * writes. The two writes share a path and differ only in HTTP method. Each method takes the
 * Authorization header value exactly as given and returns an unexecuted Call.
 */
package com.selvoro.cartolafc.api.auth.regulation

import com.selvoro.cartolafc.api.auth.regulation.model.UserTermsModel
import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthRegulationServiceAPI {
    /**
     * Puts teamId and serviceId into the path and parses the response body into UserTermsModel.
     */
    @GET("/auth/termodeuso/time/{teamId}/servico/{serviceId}")
    fun get(
        @Header("Authorization") token: String,
        @Path("teamId") teamId: Int,
        @Path("serviceId") serviceId: Int
    ): Call<UserTermsModel>

    /**
     * The action string becomes a path segment and is URL-encoded by default. The response body is
     * read as DefaultErrorResponseModel.
     */
    @POST("/auth/termodeuso/time/{teamId}/servico/{serviceId}/acao/{action}")
    fun post(
        @Header("Authorization") token: String,
        @Path("teamId") teamId: Int,
        @Path("serviceId") serviceId: Int,
        @Path("action") action: String
    ): Call<DefaultErrorResponseModel>

    /**
     * Uses the same path and parameters as post, but sends them with PUT.
     */
    @PUT("/auth/termodeuso/time/{teamId}/servico/{serviceId}/acao/{action}")
    fun put(
        @Header("Authorization") token: String,
        @Path("teamId") teamId: Int,
        @Path("serviceId") serviceId: Int,
        @Path("action") action: String
    ): Call<DefaultErrorResponseModel>
}
