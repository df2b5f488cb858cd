/*
 * Forwards each palette request to the matching repository's getColors and returns that result
 * unchanged. The caller picks the two repositories at construction.
 */
package com.selvoro.cartolafc.customization.color.colorselector.fetch

import com.selvoro.cartolafc.customization.color.CustomColor

internal class ColorsFetcherImpl(
    private val defaultColorsRepository: ColorsRepository,
    private val borderColorsRepository: ColorsRepository
) : ColorsFetcher {

    override fun getDefault(): List<CustomColor> = defaultColorsRepository.getColors()

    override fun getBorder(): List<CustomColor> = borderColorsRepository.getColors()
}
