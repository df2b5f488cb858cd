/*
 * Exposes the list of zaldavan shapes; Builder.make wires the implementation to the built-in local
 * repository object.
 */
package com.selvoro.cartolafc.league.customization.format

import com.selvoro.cartolafc.league.customization.format.repository.ZaldavanFormatLocalRepository

interface ZaldavanFormatFetcher {

    fun get(): List<CustomZaldavanFormat>

    class Builder {
        fun make() = ZaldavanFormatFetcherImpl(ZaldavanFormatLocalRepository)
    }
}
