/*
 * Declares a source of the format list and a builder that wraps a repository in
 * FormatsFetcherImpl.
 */
package com.selvoro.cartolafc.customization.format.fetch

import com.selvoro.cartolafc.customization.format.CustomFormat

interface FormatsFetcher {

    fun get(): List<CustomFormat>

    class Builder {
        private lateinit var repository: FormatsRepository

        fun setRepository(repository: FormatsRepository) = apply { this.repository = repository }

        // Calling build before setRepository throws, because repository is lateinit and still
        // unset.
        fun build(): FormatsFetcher = FormatsFetcherImpl(
            repository
        )
    }
}
