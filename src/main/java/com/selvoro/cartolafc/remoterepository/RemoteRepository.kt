package com.selvoro.cartolafc.remoterepository

import loader.KoinModuleLoader
import startup.KoinStarter

class RemoteRepository {

    companion object {

        fun initialize() {
            // Starts Koin through KoinStarter, with KoinModuleLoader wrapping modules.
            KoinStarter { KoinModuleLoader(modules) }
        }
    }
}
