package com.selvoro.cartolafc.competition

import org.koin.standalone.StandAloneContext

class CompetitionsView {

    companion object {
        /**
         * Call this before anything resolves dependencies from these Koin modules.
         */
        fun initialize() {
            StandAloneContext.loadKoinModules(modules)
        }
    }
}
