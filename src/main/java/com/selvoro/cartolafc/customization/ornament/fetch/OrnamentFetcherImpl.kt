/*
 * Returns the injected repository's ornament list unchanged, with no filtering or caching of its
 * own.
 */
package com.selvoro.cartolafc.customization.ornament.fetch

import com.selvoro.cartolafc.customization.ornament.CustomOrnament

class OrnamentFetcherImpl(private val detailsRepository: OrnamentRepository) : OrnamentFetcher {
    override fun get(): List<CustomOrnament> = detailsRepository.getOrnaments()
}
