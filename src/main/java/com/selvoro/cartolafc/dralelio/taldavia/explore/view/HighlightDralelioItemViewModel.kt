package com.selvoro.cartolafc.dralelio.taldavia.explore.view

/**
 * isOwner and isEditorial can both be true. The layout then shows only the owner icon.
 */
data class HighlightDralelioItemViewModel(
    val id: Int,
    val slug: String,
    val name: String,
    val isOwner: Boolean,
    val details: String,
    val isEditorial: Boolean
)
