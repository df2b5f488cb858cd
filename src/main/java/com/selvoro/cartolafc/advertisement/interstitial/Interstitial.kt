/*
 * Loads this package's Koin modules into the global standalone Koin context when initialize is
 * called.
 */
package com.selvoro.cartolafc.advertisement.interstitial

import org.koin.standalone.StandAloneContext

class Interstitial {

    companion object {

        fun initialize() {
            StandAloneContext.loadKoinModules(
                    modules
            )
        }
    }
}
