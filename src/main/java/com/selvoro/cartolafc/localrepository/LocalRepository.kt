package com.selvoro.cartolafc.localrepository

import org.koin.standalone.StandAloneContext

class LocalRepository {
    companion object {
        /**
         * Registers this module's Koin definitions. Call this before resolving any of them.
         */
        fun initialize() {
            StandAloneContext.loadKoinModules(getModules())
        }
    }
}
