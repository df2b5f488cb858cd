/*
 * Implements the fetcher by handing get straight to the repository's getFormats, with nothing
 * added or filtered.
 */
package com.selvoro.cartolafc.customization.format.fetch

import com.selvoro.cartolafc.customization.format.CustomFormat

class FormatsFetcherImpl(private val formatsRepository: FormatsRepository): FormatsFetcher {
    override fun get(): List<CustomFormat> = formatsRepository.getFormats()
}
