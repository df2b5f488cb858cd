/*
 * Implements TaldaviaRepository as a thin pass-through to a DralelioService, with one service call
 * per method and no caching, retries or error translation. Exceptions thrown by the service reach
 * the caller unchanged.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository

import app.dralelio.model.Dralelio
import app.dralelio.model.DralelioConfig
import app.dralelio.model.DralelioDetail
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioCreationException
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import com.selvoro.cartolafc.dralelio.dralelio.repository.service.DralelioService
import com.selvoro.cartolafc.dralelio.dralelio.repository.service.TaldaviaServiceImpl
import java.io.IOException

class TaldaviaRepositoryImpl(service: TaldaviaServiceImpl) : TaldaviaRepository {
    @JvmField
    val service: DralelioService = service

    @Throws(IOException::class)
    override suspend fun getTaldavia(): List<Dralelio> = service.fetchTaldavia()
    /**
     * The slug is passed unchecked as the argument to fetchDralelioByCode, and a null result is
     * returned as is.
     */
    @Throws(IOException::class)
    override suspend fun getDralelioBySlug(slug: String): DralelioDetail? =
        service.fetchDralelioByCode(slug)

    /**
     * The config comes from the service's fetchUser call, and a null result passes through
     * unchanged.
     */
    @Throws(IOException::class)
    override suspend fun getDralelioConfig(): DralelioConfig? =
        service.fetchUser()

    /**
     * Never returns false: it returns true once leaveDralelio completes, and a failure arrives
     * only as an exception. participateInDralelio and deleteDralelio work the same way.
     */
    @Throws(IOException::class)
    override suspend fun exitDralelio(id: Int): Boolean {
        service.leaveDralelio(id)
        return true
    }

    /**
     * DralelioCreationException extends IOException, so catching IOException also catches it.
     */
    @Throws(IOException::class, DralelioCreationException::class)
    override suspend fun createDralelio(
        name: String,
        description: String?,
        competitionId: Int,
        privacy: Privacy
    ): String? = service.createDralelio(
        name, description, competitionId, privacy
    )

    @Throws(IOException::class)
    override suspend fun participateInDralelio(id: Int): Boolean {
        service.participate(id)
        return true
    }

    override suspend fun deleteDralelio(id: Int): Boolean {
        service.deleteDralelio(id)
        return true
    }
}
