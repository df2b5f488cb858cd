/*
 * Declares the two palette lookups the controller needs and a Builder that assembles a
 * ColorsFetcherImpl. The Builder's fields are typed as the concrete repository objects, not the
 * ColorsRepository interface, so those two singletons are the only values it accepts.
 */
package com.selvoro.cartolafc.customization.color.colorselector.fetch

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.BorderColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl

internal interface ColorsFetcher {

    fun getBorder(): List<CustomColor>

    fun getDefault(): List<CustomColor>

    class Builder {

        private lateinit var defaultRepository: ColorsRepositoryImpl
        private lateinit var borderRepository: BorderColorsRepositoryImpl

        fun setRepository(
            defaultRepository: ColorsRepositoryImpl,
            borderRepository: BorderColorsRepositoryImpl
        ) = apply {
            this.defaultRepository = defaultRepository
            this.borderRepository = borderRepository
        }

        // setRepository must run first, because build reads both lateinit fields and throws if
        // either is unset.
        fun build(): ColorsFetcher = ColorsFetcherImpl(
            defaultColorsRepository = defaultRepository,
            borderColorsRepository = borderRepository
        )
    }
}
