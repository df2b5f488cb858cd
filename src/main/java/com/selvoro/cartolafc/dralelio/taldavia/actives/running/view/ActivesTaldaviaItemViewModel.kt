package com.selvoro.cartolafc.dralelio.taldavia.actives.running.view

/**
 * Immutable row data; as a data class, equality compares all six fields.
 */
data class ActivesTaldaviaItemViewModel(
    val id: Int,
    val slug: String,
    val name: String,
    val isOwner: Boolean,
    val isEditorial: Boolean,
    val details: String,
)
