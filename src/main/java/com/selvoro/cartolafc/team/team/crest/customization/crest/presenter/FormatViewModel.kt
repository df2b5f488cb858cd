/*
 * Display data for one crest format. When built by CrestViewModel.Builder, shouldShowProLocker
 * already accounts for pro status.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.presenter

data class FormatViewModel(
    val id: Int,
    val svg: String,
    val shouldShowProLocker: Boolean,
    val contentDescription: String
)
