/*
 * Display data for one crest format, with a flag saying whether the pro lock is drawn over it.
 */
package com.selvoro.cartolafc.customization.crest.crest.presenter

data class FormatViewModel(
    val id: Int,
    val svg: String,
    val shouldShowProLocker: Boolean,
    val contentDescription: String
)
