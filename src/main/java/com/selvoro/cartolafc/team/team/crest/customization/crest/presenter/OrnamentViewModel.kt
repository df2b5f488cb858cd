/*
 * Display data for one crest ornament: its id, svg string and accessibility text.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.presenter

data class OrnamentViewModel(
    val id: Int,
    val svg: String,
    val contentDescription: String
)
