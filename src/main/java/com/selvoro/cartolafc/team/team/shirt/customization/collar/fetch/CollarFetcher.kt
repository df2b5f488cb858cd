/*
 * Exposes the collar list, with a factory wiring the default implementation to the local
 * repository.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.repository.CollarLocalRepository

interface CollarFetcher {
    fun get(): List<Collar>

    companion object Factory {
        // CollarLocalRepository is passed without construction, so every fetcher made here shares
        // that one instance.
        fun make() : CollarFetcher = CollarFetcherImpl(CollarLocalRepository)
    }
}
