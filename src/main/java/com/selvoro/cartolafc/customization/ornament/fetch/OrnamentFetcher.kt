/*
 * Ornament-loading contract, plus a builder that wires a repository into the default
 * implementation.
 */
package com.selvoro.cartolafc.customization.ornament.fetch

import com.selvoro.cartolafc.customization.ornament.CustomOrnament

interface OrnamentFetcher {
    fun get(): List<CustomOrnament>

    class Builder {
        private lateinit var repository: OrnamentRepository

        fun setRepository(repository: OrnamentRepository): Builder {
            this.repository = repository
            return this
        }

        // Call setRepository first; otherwise reading the unset lateinit field throws
        // UninitializedPropertyAccessException.
        fun build(): OrnamentFetcher = OrnamentFetcherImpl(repository)
    }

}
