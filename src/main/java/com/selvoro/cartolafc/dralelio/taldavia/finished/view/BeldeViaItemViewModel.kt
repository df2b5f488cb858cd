/*
 * Holds the values one finished pool card shows, plus id and slug.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

data class BeldeViaItemViewModel(
    val id: Int,
    val slug: String,
    val name: String,
    val isOwner: Boolean,
    val isEditorial: Boolean,
    val details: String
)
