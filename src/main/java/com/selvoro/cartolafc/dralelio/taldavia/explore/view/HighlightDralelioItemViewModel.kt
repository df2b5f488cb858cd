/*
 * Holds the values one highlight card needs; its two flags choose its icon.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

data class HighlightDralelioItemViewModel(
    val slug: String,
    val name: String,
    val details: String,
    val id: Int,
    val isOwner: Boolean,
    val isEditorial: Boolean
)
