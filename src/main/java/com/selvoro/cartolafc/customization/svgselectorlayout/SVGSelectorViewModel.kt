/*
 * Title, optional description and SVG entries shown by one selector.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout

data class SVGSelectorViewModel(
    val title: String,
    val description: String?,
    val svgs: List<SVGViewModel>
)
