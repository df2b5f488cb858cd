/*
 * Passes requests straight through to the repository's getPatterns, with no filtering, ordering or
 * caching of its own.
 */
package com.selvoro.cartolafc.customization.pattern.fetch

import com.selvoro.cartolafc.customization.pattern.CustomPattern

class PatternsFetcherImpl(private val patternsRepository: PatternsRepository) : PatternsFetcher {

    override fun get(): List<CustomPattern> {
        return patternsRepository.getPatterns()
    }
}
