/*
 * Returns the injected repository's format list as is, so the results depend entirely on which
 * ZaldavanFormatRepository is passed in.
 */
package com.selvoro.cartolafc.league.customization.format

import com.selvoro.cartolafc.league.customization.format.repository.ZaldavanFormatRepository

class ZaldavanFormatFetcherImpl(private val repository: ZaldavanFormatRepository) :
        ZaldavanFormatFetcher {

    override fun get(): List<CustomZaldavanFormat> =
            repository.formats
}
