/*
 * Retrofit endpoints for head-to-head competitions: fetching one, creating, updating, deleting,
 * leaving, adding or removing participants, listing finished ones, and accepting or declining
 * invites. Each method only builds a Call; nothing is sent until the caller executes or enqueues
 * it, and a Call runs once. Every write returns DefaultResponseVO.
 */
package com.selvoro.cartolafc.remoterepository.competition

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface HeadToHeadService {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root, dropping
     * any base path; the same holds for every endpoint here.
     */
    @GET("/auth/competicao/mano-a-mano/{id}")
    fun getById(@Path("id") competitionId: Int): Call<HeadToHeadDetailsVO>

    @DELETE("/auth/competicao/mano-a-mano/{id}")
    fun deleteConfrontation(@Path("id") competitionId: Int): Call<DefaultResponseVO>

    @PUT("/auth/competicao/mano-a-mano/{id}/abandonar")
    fun leaveConfrontation(@Path("id") competitionId: Int): Call<DefaultResponseVO>

    /**
     * The team to remove travels in the PUT body as TimeIDVO, not in the path.
     */
    @PUT("/auth/competicao/mano-a-mano/{id}/participante/remover")
    fun removeParticipant(@Path("id") competitionId: Int, @Body oldId: TimeIDVO): Call<DefaultResponseVO>

    @PUT("/auth/competicao/mano-a-mano/{id}/participante/adicionar")
    fun addParticipant(@Path("id") competitionId: Int, @Body addParticipantBodyVO: AddParticipantBodyVO): Call<DefaultResponseVO>

    @POST("/auth/competicao/mano-a-mano")
    fun createConfrontation(@Body headToHeadCreateVO: HeadToHeadCreateVO): Call<DefaultResponseVO>

    @PUT("/auth/competicao/mano-a-mano/{id}")
    fun updateConfrontation(
        @Path("id") id: Int,
        @Body headToHeadVO: HeadToHeadUpdateVO
    ): Call<DefaultResponseVO>

    @GET("/auth/competicoes/finalizadas")
    fun getFinishedHeadToHeads(): Call<List<HeadToHeadDetailsVO>>

    /**
     * The path id here is named as an invite id, not a competition id.
     */
    @POST("/auth/competicao/convite/{id}/aceitar")
    fun acceptInvite(@Path("id") inviteId: Int): Call<DefaultResponseVO>

    @POST("/auth/competicao/convite/{id}/recusar")
    fun declineInvite(@Path("id") inviteId: Int): Call<DefaultResponseVO>
}
