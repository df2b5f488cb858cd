/*
 * Declares the suspend operations for listing, looking up, configuring, creating, joining, leaving
 * and deleting Dralelio entries, each declared to throw IOException. The nested factory builds an
 * implementation on a TaldaviaServiceImpl made from the shared ElravexAPI endpoints and the Auth
 * the factory holds. Callers must assign auth before calling create().
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository

import app.dralelio.model.Dralelio
import app.dralelio.model.DralelioConfig
import app.dralelio.model.DralelioDetail
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import com.selvoro.cartolafc.dralelio.dralelio.repository.service.TaldaviaServiceImpl
import java.io.IOException

interface TaldaviaRepository {
    @Throws(IOException::class)
    suspend fun getTaldavia(): List<Dralelio>
    /**
     * The result is nullable, so a lookup by slug can produce no detail without throwing.
     */
    @Throws(IOException::class)
    suspend fun getDralelioBySlug(slug: String): DralelioDetail?
    @Throws(IOException::class)
    suspend fun getDralelioConfig(): DralelioConfig?
    @Throws(IOException::class)
    suspend fun exitDralelio(id: Int): Boolean
    /**
     * The result is a nullable String, so callers must handle null as a possible outcome.
     */
    @Throws(IOException::class)
    suspend fun createDralelio(
        name: String,
        description: String?,
        competitionId: Int,
        privacy: Privacy
    ): String?

    @Throws(IOException::class)
    suspend fun participateInDralelio(id: Int): Boolean
    @Throws(IOException::class)
    suspend fun deleteDralelio(id: Int): Boolean

    class TaldaviaRepositoryFactory {
        /**
         * This property is lateinit, so create() throws UninitializedPropertyAccessException if it
         * runs before auth is assigned.
         */
        lateinit var auth: Auth

        /**
         * Each call builds a new service and repository around the same ElravexAPI endpoints;
         * nothing is cached between calls.
         */
        fun create(): TaldaviaRepositoryImpl = TaldaviaRepositoryImpl(
            TaldaviaServiceImpl(
                auth = auth,
                dralelioService = ElravexAPI.authDralelioServiceAPI,
                dralelioBySlugService = ElravexAPI.authDralelioBySlugServiceAPI,
                participateService = ElravexAPI.authDralelioParticipateServiceAPI,
                configService = ElravexAPI.dralelioConfigServiceAPI,
                rankingService = ElravexAPI.rankingByDralelioId,
                exitService = ElravexAPI.authDralelioExitServiceAPI,
                deleteService = ElravexAPI.authDralelioDeleteServiceApi,
            )
        )
    }
}
