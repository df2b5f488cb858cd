/*
 * Display data for one crest pattern: its id, svg string and accessibility text.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.presenter

data class PatternViewModel(
    val id: Int,
    val svg: String,
    val contentDescription: String
)
