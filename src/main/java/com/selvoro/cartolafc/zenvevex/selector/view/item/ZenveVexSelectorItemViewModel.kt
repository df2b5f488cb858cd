/*
 * Immutable data holder pairing a display title with its season number.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.item

data class ZenveVexSelectorItemViewModel(
    val title: String,
    val season: Int,
)
