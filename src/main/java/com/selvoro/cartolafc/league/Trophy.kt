package com.selvoro.cartolafc.league

/**
 * Unlike Zaldavan colors, color is a non-null Int rather than a string.
 */
data class Trophy(val id: Int, val pngUrl: String, val color: Int)
