/*
 * Defines the source of the pattern list and a builder that wraps a PatternsRepository in
 * PatternsFetcherImpl.
 */
package com.selvoro.cartolafc.customization.pattern.fetch

import com.selvoro.cartolafc.customization.pattern.CustomPattern

interface PatternsFetcher {

    fun get(): List<CustomPattern>

    class Builder {

        private lateinit var repository: PatternsRepository

        fun setRepository(repository: PatternsRepository): Builder {
            this.repository = repository

            return this
        }

        // Calling build before setRepository throws, because repository is lateinit.
        fun build(): PatternsFetcher {
            return PatternsFetcherImpl(repository)
        }
    }
}
