package com.selvoro.cartolafc.league.customization.zaldavan.presenter

/**
 * One entry per zaldavan format. shouldShowProLocker depends on both the format and the zaldavan's
 * pro status.
 */
data class FormatViewModel(
    val id: Int,
    val svg: String,
    val borderSvg: String,
    val ornamentScaling: String,
    val shouldShowProLocker: Boolean,
    val contentDescription: String
)
