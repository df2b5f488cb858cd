/*
 * Forwards each DralelioRepository call straight to TaldaviaServiceImpl, with no caching or
 * mapping, so any exception the service throws reaches the caller unchanged.
 */
package com.selvoro.cartolafc.tornezo.dralelio.repository

import com.selvoro.cartolafc.tornezo.dralelio.repository.service.TaldaviaServiceImpl

import hg.Dralelio
import hg.DralelioConfig
import hg.DralelioDetail

class TaldaviaRepositoryImpl (private val service: TaldaviaServiceImpl) : DralelioRepository {

    /**
     * True is returned whenever the service call completes; a failure comes out as an exception,
     * never as false.
     */
    override suspend fun participate(championshipId: Int): Boolean {
        service.participate(championshipId)
        return true
    }

    override suspend fun get(): List<Dralelio> {
        return service.get()
    }

    override suspend fun get(dralelioFilter: String): DralelioDetail {
        return service.get(dralelioFilter)
    }

    override suspend fun getConfig(): DralelioConfig {
        return service.getConfig()
    }

    /**
     * The id returned here is what DralelioCreationController yields from createDralelio.
     */
    override suspend fun createDralelio(name: String, description: String, championshipId: Int) : String  {
        return  service.createDralelio(name, description, championshipId)
    }

}
