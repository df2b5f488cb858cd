/*
 * Sets up the remote data layer, then the local one, and then loads the Koin dependency modules.
 */
package com.selvoro.cartolafc.repository

import com.selvoro.cartolafc.remoterepository.RemoteRepository
import com.selvoro.cartolafc.room.LocalRepository
import org.koin.standalone.StandAloneContext

class Repository {
    companion object {
        fun initialize() {
            RemoteRepository.initialize()
            LocalRepository.initialize()

            StandAloneContext.loadKoinModules(modules)
        }
    }
}
