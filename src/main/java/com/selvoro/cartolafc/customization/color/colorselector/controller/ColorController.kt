/*
 * Picks which palette to show and hands it to the presenter. getColors asks the fetcher for the
 * border list when given a BorderColorOption and for the default list otherwise, then passes the
 * result to ColorPresenter.present. The Builder always wires a fetcher backed by the two built-in
 * repository objects, so only the presenter can be configured.
 */
package com.selvoro.cartolafc.customization.color.colorselector.controller

import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsFetcher
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsFetcherImpl
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.BorderColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorview.BorderColorOption
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption

internal class ColorController(
    private val fetcher: ColorsFetcher,
    private val presenter: ColorPresenter
) {

    class Builder {

        /**
         * setPresenter must be called before build, or reading this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var presenter: ColorPresenter
        private val fetcher: ColorsFetcher = ColorsFetcherImpl(
            defaultColorsRepository = ColorsRepositoryImpl,
            borderColorsRepository = BorderColorsRepositoryImpl
        )

        fun setPresenter(presenter: ColorPresenter) = apply { this.presenter = presenter }

        fun build() = ColorController(fetcher = fetcher, presenter = presenter)
    }

    fun getColors(defaultColorOption: DefaultColorOption) {
        // This is a type check, so every DefaultColorOption that is not a BorderColorOption gets
        // the default list.
        val list = when (defaultColorOption) {
            is BorderColorOption -> fetchBorderColors()
            else -> fetchDefaultColors()
        }

        presenter.present(list)
    }

    private fun fetchDefaultColors() = fetcher.getDefault()

    private fun fetchBorderColors() = fetcher.getBorder()
}
