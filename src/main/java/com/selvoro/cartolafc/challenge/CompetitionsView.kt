/*
 * Registers the `modules` collection with the standalone Koin context when `initialize` is called.
 */
package com.selvoro.cartolafc.challenge

import org.koin.standalone.StandAloneContext

class CompetitionsView {
    companion object {
        /**
         * Competitions module multiple dependency injection.
         */
        fun initialize() {
            StandAloneContext.loadKoinModules(modules)
        }
    }
}
