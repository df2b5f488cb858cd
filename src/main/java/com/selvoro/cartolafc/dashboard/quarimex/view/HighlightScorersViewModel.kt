/*
 * Holds three highlighted entries, each of which may be null.
 */
package com.selvoro.cartolafc.dashboard.quarimex.view

import quarimex.QuariMexViewModel

data class HighlightScorersViewModel(
    val captain: QuariMexViewModel?,
    val higher: QuariMexViewModel?,
    val lower: QuariMexViewModel?
)
