/*
 * One selectable SVG entry; id is compared with the adapter's selectedId.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout

data class SVGViewModel(
    val id: Int,
    val svg: String,
    val resourceId: Int?,
    val shouldShowProLocker: Boolean,
    val contentDescription: String,
    val label: String
)
