/*
 * Gives a static initialize call that loads the interstitial package's Koin modules into the
 * global standalone Koin context.
 */
package com.selvoro.cartolafc.advertisement

import com.selvoro.cartolafc.advertisement.interstitial.modules
import org.koin.standalone.StandAloneContext

class Interstitial {

    companion object {
        fun initialize() {
            StandAloneContext.loadKoinModules(modules)
        }
    }
}
